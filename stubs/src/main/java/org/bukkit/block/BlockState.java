// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit.block;

import java.util.Objects;

import org.bukkit.Material;

public class BlockState {
    protected final Block block;
    private final Material type;

    BlockState(Block block) {
        this.block = block;
        this.type = block.getType();
    }

    public Block getBlock() {
        return block;
    }

    public Material getType() {
        return type;
    }

    /**
     * Writes nothing back for a plain state and only reports whether the type still matches.
     * Bukkit instead sets the block to this state's type.
     */
    public boolean update() {
        return block.getType() == type;
    }

    /** As Bukkit's: two states are equal when they stand for the same block and type. */
    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState && ((BlockState) o).block == block && ((BlockState) o).type == type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(block, type);
    }
}
