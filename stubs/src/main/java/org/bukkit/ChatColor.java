// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit;

/**
 * Only twelve colours are defined. Bukkit's ChatColor also has the rest, such as BLACK, and
 * formats such as BOLD.
 */
public enum ChatColor {
    DARK_BLUE('1'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), BLUE('9'), GREEN('a'), AQUA('b'),
    RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)\u00A7[0-9A-FK-OR]", "");
    }
}
