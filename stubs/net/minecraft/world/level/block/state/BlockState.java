// Plain stand-in for the game's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    /** Whether this is a state of the given block. */
    public boolean m_60713_(Block other) {
        return block == other;
    }

    @Override
    public String toString() {
        return block.toString();
    }
}
