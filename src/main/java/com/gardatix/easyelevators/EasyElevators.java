package com.gardatix.easyelevators;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Easy Elevators - The realm of bubble column magic and soul-powered navigation
 * 
 * Where hearts beat to the rhythm of rising waters and souls dance with elevators
 */
@Mod(EasyElevators.MOD_ID)
public class EasyElevators {
    
    public static final String MOD_ID = "easyelevators";

    public EasyElevators() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        // The setup ritual - register our magical intentions
        modEventBus.addListener(this::setup);
        
        // Summon the configuration spirits
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        
        // Enable event listening - we need to feel the mod's will
        MinecraftForge.EVENT_BUS.register(this);
        
        // Register speed boost magic
        MinecraftForge.EVENT_BUS.register(new BubbleSpeedHandler());
    }

    private void setup(final FMLCommonSetupEvent event) {
    }
    
    /**
     * The magical ritual - when player and block unite in cosmic harmony
     */
    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Check if our magic is active in this realm

        if (!Config.ENABLED.get()) return;
        
        Player player = event.getEntity();
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);
        InteractionHand hand = event.getHand();
        
        // Only work with main hand - off hand magic is for lesser spirits
        if (hand != InteractionHand.MAIN_HAND) {
            return;
        }
        
        // Only work with soul sand and magma blocks - the chosen elements

        if (!state.m_60713_(Blocks.f_50135_) && !state.m_60713_(Blocks.f_50450_)) {
            return;
        }
        
        // The spirits reveal the bubble column in the vertical void

        BlockPos bubblePos = findBubbleColumn(level, pos);
        // With no f_50628_ block in the five above, the event is left uncancelled and the click
        // behaves as normal.
        if (bubblePos != null) {
            // The universe whispers your heart's desire

            if (player.m_6144_()) {
                // Shift + right-click: cycle through speed modes!
                BubbleSpeedHandler.toggleSpeedBoost(player);
                // Cancelling stops the normal use of the clicked block and held item for this
                // click.
                event.setCanceled(true);
                return;
            } else {
                // Regular right-click: flip the direction
                switchBubbleDirection(level, pos);
                event.setCanceled(true);
                return;
            }
        }
    }
    
    /**
     * Scry the depths to find the bubble column's location
     */
    private BlockPos findBubbleColumn(Level level, BlockPos blockPos) {
        // Scans offsets 1 to 5 and skips the clicked block itself. The nearest match wins, and
        // null means none was found.
        for (int i = 1; i <= 5; i++) { // Peek up to 5 blocks above - the gaze reaches far
            BlockPos checkPos = blockPos.m_6630_(i);
            BlockState checkState = level.m_8055_(checkPos);
            if (checkState.m_60713_(Blocks.f_50628_)) {
                return checkPos;
            }
        }
        return null;
    }
    
    /**
     * The alchemy transformation - flip the flow like shaping reality
     */
    private void switchBubbleDirection(Level level, BlockPos blockPos) {
        // Reads the state again instead of taking it from the caller, so the swap acts on the
        // block present now.
        BlockState currentState = level.m_8055_(blockPos);
        
        if (currentState.m_60713_(Blocks.f_50135_)) {
            // Transform to magma block (downward flow) - lifting to diving

            level.m_7731_(blockPos, Blocks.f_50450_.m_49966_(), 3);
            // The block is swapped on both sides, but the sound plays only where f_46443_ is
            // false.
            if (!level.f_46443_) {
                level.m_5594_(null, blockPos, SoundEvents.f_12275_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
        } else if (currentState.m_60713_(Blocks.f_50450_)) {
            // Transform to soul sand (upward flow) - diving to lifting

            level.m_7731_(blockPos, Blocks.f_50135_.m_49966_(), 3);
            if (!level.f_46443_) {
                level.m_5594_(null, blockPos, SoundEvents.f_12275_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
        }
    }
}
