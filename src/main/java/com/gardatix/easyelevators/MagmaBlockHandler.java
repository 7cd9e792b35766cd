package com.gardatix.easyelevators;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Fire prevention spells - shielding from flames
 */
@Mod.EventBusSubscriber(modid = EasyElevators.MOD_ID)
public class MagmaBlockHandler {
    
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Check if our magic is active and magma protection is enabled

        if (!Config.ENABLED.get() || !Config.DISABLE_MAGMA_DAMAGE.get()) return;
        
        LivingEntity entity = event.getEntity();
        
        // Only protect from hot floor damage - the burning ground
        if (event.getSource().m_19385_().equals("hotFloor")) {
            // Check if they're standing on magma in a bubble column
            BlockPos pos = entity.m_20183_().m_7495_();
            BlockState state = entity.m_9236_().m_8055_(pos);
            
            if (state.m_60713_(Blocks.f_50450_)) {
                // Check if bubble column is above
                for (int i = 0; i <= 2; i++) {
                    BlockPos checkPos = pos.m_6630_(i);
                    if (entity.m_9236_().m_8055_(checkPos).m_60713_(Blocks.f_50628_)) {
                        // Block the damage
                        event.setCanceled(true);
                        return;
                    }
                }
            }
        }
    }
}
