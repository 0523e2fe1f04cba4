// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit;

/**
 * Only a few materials are defined. Bukkit's enum has many more.
 */
public enum Material {
    AIR(0), STONE(1), TNT(46), SIGN_POST(63), WALL_SIGN(68), IRON_DOOR_BLOCK(71), CACTUS(81), BEACON(138),
    QUARTZ_STAIRS(156), STICK(280), IRON_BOOTS(309), SADDLE(329), GHAST_TEAR(370), WRITTEN_BOOK(387), EMERALD(388),
    POTATO_ITEM(392), HOPPER_MINECART(408);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
