package com.gardatix.easyelevators;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Instant magic - break kelp and fill the whole column!
 */
@Mod.EventBusSubscriber(modid = EasyElevators.MOD_ID)
public class KelpPlacementHandler {
    
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Check if our magic is active and auto-kelp is enabled

        if (!Config.ENABLED.get() || !Config.AUTO_KELP_COLUMN.get()) return;
        
        BlockState brokenBlock = event.getState();
        Level level = (Level)event.getLevel();
        BlockPos pos = event.getPos();
        
        // Only trigger when breaking kelp or kelp plant - the green magic
        if (!brokenBlock.m_60713_(Blocks.f_50575_) && !brokenBlock.m_60713_(Blocks.f_50576_)) {
            return;
        }
        
        // Find the bottom of the kelp/water stack
        BlockPos checkPos = pos.m_7495_();
        BlockState checkState = level.m_8055_(checkPos);
        
        // Keep looking down past kelp and water
        while (checkState.m_60713_(Blocks.f_50575_) || checkState.m_60713_(Blocks.f_50576_) || checkState.m_60713_(Blocks.f_49990_)) {
            checkPos = checkPos.m_7495_();
            checkState = level.m_8055_(checkPos);
        }
        
        // checkPos now holds the first block that is none of the three. The column starts directly
        // above it.
        if (checkState.m_60713_(Blocks.f_50135_)) {
            // Soul sand at bottom means we're in the depths - bubble column time!
            createBubbleColumn(level, checkPos.m_7494_());
        }
    }
    
    /**
     * Create an instant bubble column - filling the void with magic!
     */
    private static void createBubbleColumn(Level level, BlockPos startPos) {
        BlockPos currentPos = startPos;
        int maxHeight = Config.MAX_HEIGHT.get();
        
        // At most MAX_HEIGHT placements, which the config caps at 320. The loop also ends at the
        // first block that is not kelp or water.
        for (int i = 0; i < maxHeight; i++) {
            BlockState currentState = level.m_8055_(currentPos);
            
            // Only replace kelp, kelp plant or water
            if (currentState.m_60713_(Blocks.f_50575_) || currentState.m_60713_(Blocks.f_50576_) || currentState.m_60713_(Blocks.f_49990_)) {
                // Place that bubble!
                level.m_7731_(currentPos, Blocks.f_50628_.m_49966_(), 3);
            } else {
                // Hit something else - stop the growth
                break;
            }
            
            // Move up - rising to the heavens
            currentPos = currentPos.m_7494_();
        }
    }
}
