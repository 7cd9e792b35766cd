// Plain stand-in for the game's mod loader: starts one mod as the game does.
package net.minecraftforge.fml;

import java.nio.file.Path;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class ModLoader {

    /** Constructs the mod, registers its subscribers, reads its configs from gameDir/config/ and posts the setup event. */
    public static void load(Path gameDir, Class<?> modClass, Class<?>... subscriberClasses) throws ReflectiveOperationException {
        String modId = modClass.getAnnotation(Mod.class).value();
        ModLoadingContext context = ModLoadingContext.current = new ModLoadingContext();
        modClass.getConstructor().newInstance();
        for (Class<?> subscriber : subscriberClasses) {
            Mod.EventBusSubscriber marked = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (marked != null && marked.modid().equals(modId)) {
                MinecraftForge.EVENT_BUS.register(subscriber);
            }
        }
        context.configs.forEach((spec, type) ->
                spec.load(gameDir.resolve("config/" + modId + "-" + type.name().toLowerCase() + ".toml")));
        context.modEventBus.post(new FMLCommonSetupEvent());
    }
}
