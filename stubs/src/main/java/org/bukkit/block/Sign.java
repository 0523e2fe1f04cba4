// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit.block;

public class Sign extends BlockState {
    private final String[] lines;

    Sign(Block block) {
        super(block);
        lines = block.lines.clone();
    }

    public String getLine(int index) {
        return lines[index];
    }

    public void setLine(int index, String line) {
        lines[index] = line;
    }

    public String[] getLines() {
        return lines.clone();
    }

    /** Writes the lines to the sign in the world. */
    @Override
    public boolean update() {
        if (!super.update()) {
            return false;
        }
        System.arraycopy(lines, 0, block.lines, 0, 4);
        return true;
    }
}
