// Plain stand-in for the game's Player, with the messages shown to it kept so a run can show them.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    private final UUID id = UUID.randomUUID();
    private boolean sneaking;
    private Vec3 motion = new Vec3(0, 0, 0);
    public final List<String> messages = new ArrayList<>();

    public Player(Level level, BlockPos pos) {
        super(level, pos);
    }

    public UUID m_20148_() {
        return id;
    }

    public boolean m_6144_() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public Vec3 m_20184_() {
        return motion;
    }

    public void m_20334_(double x, double y, double z) {
        motion = new Vec3(x, y, z);
    }

    /** Shows a message, in the action bar or the chat. */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message.text());
    }
}
