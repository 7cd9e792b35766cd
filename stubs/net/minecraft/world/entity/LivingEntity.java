// Plain stand-in for the game's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class LivingEntity {
    public final Level f_19853_;
    public boolean f_19864_;
    private final BlockPos pos;

    public LivingEntity(Level level, BlockPos pos) {
        this.f_19853_ = level;
        this.pos = pos;
    }

    /**
     * Fixed at construction here; the game's entity position follows its movement.
     */
    public BlockPos m_20183_() {
        return pos;
    }

    public Level m_9236_() {
        return f_19853_;
    }
}
