// Plain stand-in for the game's BlockPos.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {

    /** n blocks above. */
    public BlockPos m_6630_(int n) {
        return new BlockPos(x, y + n, z);
    }

    /** One block above. */
    public BlockPos m_7494_() {
        return m_6630_(1);
    }

    /** One block below. */
    public BlockPos m_7495_() {
        return m_6630_(-1);
    }
}
