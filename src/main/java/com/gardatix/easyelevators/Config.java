package com.gardatix.easyelevators;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The sacred configuration scrolls of Easy Elevators
 * Where power lies in customization and control
 */
public class Config {
    
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    
    // Enable/disable the entire mod - the ultimate on/off switch
    public static final ForgeConfigSpec.BooleanValue ENABLED;
    
    // Maximum bubble column height - how high can the magic reach?
    public static final ForgeConfigSpec.IntValue MAX_HEIGHT;
    
    // Speed multiplier when boost is active - how fast can you go?
    public static final ForgeConfigSpec.DoubleValue SPEED_MULTIPLIER;
    
    // Magma damage settings - protect thyself from the hot floor
    public static final ForgeConfigSpec.BooleanValue DISABLE_MAGMA_DAMAGE;
    
    // Auto-fill bubble column when breaking kelp - convenience magic!
    public static final ForgeConfigSpec.BooleanValue AUTO_KELP_COLUMN;

    
    static {
        // Every value defined between here and pop() is nested under this section name in the
        // config file.
        BUILDER.push("Easy Elevators Configuration");
        
        ENABLED = BUILDER
                .comment("Enable or disable the Easy Elevators mod")
                .define("enabled", true);
        
        // Default 256 must stay within 1 to 320. The spec rejects file values outside that range.
        MAX_HEIGHT = BUILDER
                .comment("Maximum height for bubble columns (in blocks)")
                .defineInRange("maxHeight", 256, 1, 320);
        
        SPEED_MULTIPLIER = BUILDER
                .comment("Speed multiplier when boost is active (2.0 = double speed)")
                .defineInRange("speedMultiplier", 2.0, 1.0, 10.0);
        
        DISABLE_MAGMA_DAMAGE = BUILDER
                .comment("Disable magma block damage when used in bubble columns")
                .define("disableMagmaDamage", true);
        
        AUTO_KELP_COLUMN = BUILDER
                .comment("Automatically create full bubble columns when placing kelp on soul sand")
                .define("autoKelpColumn", true);

        BUILDER.pop();
        
        // Build only after the section is popped. The .get() calls on these values depend on SPEC
        // being registered and loaded.
        SPEC = BUILDER.build();
    }
}
