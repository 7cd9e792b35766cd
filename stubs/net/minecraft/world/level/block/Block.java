// Plain stand-in for the game's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String label;
    /**
     * One state per block here, unlike the game's blocks with property-based states.
     */
    private final BlockState defaultState = new BlockState(this);

    public Block(String label) {
        this.label = label;
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    @Override
    public String toString() {
        return label;
    }
}
