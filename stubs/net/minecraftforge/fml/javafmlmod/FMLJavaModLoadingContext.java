// Plain stand-in for Forge's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext {

    /**
     * Returns the shared context, not a Java-mod-specific one.
     */
    public static ModLoadingContext get() {
        return ModLoadingContext.get();
    }
}
