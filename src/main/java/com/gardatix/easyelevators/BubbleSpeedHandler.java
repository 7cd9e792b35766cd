package com.gardatix.easyelevators;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Handles bubble column speed modifications.
 * Shift + right-click to cycle through speeds like magic wands!
 */
public class BubbleSpeedHandler {
    
    // Magical speed modes with enchanting names
    public enum SpeedMode {
        /**
         * Declaration order sets the cycle order used by next(), so reordering these changes what
         * each click shows.
         */
        NORMAL(1.0, "§7Normal Speed"),
        BOOST(1.25, "§aSpeed Boost: 1.25x"),
        TURBO(2.0, "§6TURBO MODE: 2x");
        
        private final double multiplier;
        private final String displayName;
        
        SpeedMode(double multiplier, String displayName) {
            this.multiplier = multiplier;
            this.displayName = displayName;
        }
        
        public double getMultiplier() {
            return multiplier;
        }
        
        public String getDisplayName() {
            return displayName;
        }
        
        // Cycle to next speed - circle of magic!
        public SpeedMode next() {
            // Wraps past the last constant back to the first: TURBO has ordinal 2, so (2 + 1) % 3
            // = 0 gives NORMAL. A new constant joins the cycle without changing this line.
            return values()[(ordinal() + 1) % values().length];
        }
    }
    
    // Track player speed preferences with their magical powers
    private static final Map<UUID, SpeedMode> playerSpeedModes = new ConcurrentHashMap<>();
    
    /**
     * Toggle speed modes when shift + right-clicking bubble columns
     * Each cast reveals the new power level!
     */
    public static void toggleSpeedBoost(Player player) {
        // Only work on server side
        if (player.f_19853_.f_46443_) {
            return;
        }
        
        UUID playerId = player.m_20148_();
        // A player with no entry counts as NORMAL, so the first toggle always gives BOOST.
        SpeedMode currentMode = playerSpeedModes.getOrDefault(playerId, SpeedMode.NORMAL);
        SpeedMode newMode = currentMode.next();
        
        playerSpeedModes.put(playerId, newMode);
        
        // Show the power level in action bar
        player.m_5661_(
            Component.m_237113_(newMode.getDisplayName()),
            true // Action bar - cast upon thy eyes!
        );
    }
    
    /**
     * Get current speed mode for player - knowledge is power!
     */
    public static SpeedMode getSpeedMode(Player player) {
        return playerSpeedModes.getOrDefault(player.m_20148_(), SpeedMode.NORMAL); // Normal unless toggled
    }
    
    /**
     * Apply speed boost in bubble columns - the magic flows!
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (!Config.ENABLED.get()) return;
        
        // PlayerTickEvent fires in both the START and END phases. Without this check the velocity
        // would be scaled twice per tick, so TURBO would give 4x instead of 2x.
        if (event.phase != TickEvent.Phase.START) return;
        
        Player player = event.player;
        SpeedMode mode = getSpeedMode(player);
        
        // Skip if normal mode - why cast a spell that does nothing?
        if (mode == SpeedMode.NORMAL) {
            return;
        }
        
        // Check if player is actually in a bubble column - no wasted magic!
        BlockPos playerPos = player.m_20183_();
        boolean inBubbleColumn = false;
        
        // Check block at player position and one above
        for (int y = 0; y <= 1; y++) {
            // Looks at offsets 0 and 1 from the player's block position. A match at either one
            // counts.
            BlockPos checkPos = playerPos.m_6630_(y);
            BlockState blockAtPos = player.f_19853_.m_8055_(checkPos);
            if (blockAtPos.m_60713_(Blocks.f_50628_)) {
                inBubbleColumn = true;
                break;
            }
        }
        
        if (inBubbleColumn) {
            // Apply speed modification to Y velocity - the magic takes effect!
            Vec3 motion = player.m_20184_();
            
            // Only modify when actually moving vertically - no false casts!
            if (Math.abs(motion.f_82480_) > 0.01) {
                // Only Y is scaled, and X and Z are passed back unchanged. Example: Y 0.4 in TURBO
                // becomes 0.8.
                double newY = motion.f_82480_ * mode.getMultiplier();
                
                player.m_20334_(
                    motion.f_82479_,
                    newY,
                    motion.f_82481_
                );
                // The client moves the player, so send it the new motion.
                player.f_19864_ = true;
            }
        }
    }
    
    /**
     * Forget the speed mode of a player who logs out.
     */
    @SubscribeEvent
    public void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        cleanup(event.getEntity());
    }
    
    /**
     * Forget the player's speed mode.
     */
    public static void cleanup(Player player) {
        // With the entry gone, later lookups fall back to NORMAL through getOrDefault.
        playerSpeedModes.remove(player.m_20148_());
    }
}
