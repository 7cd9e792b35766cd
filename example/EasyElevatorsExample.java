// Plays the game's part: posts the events the game would post and prints what came back.

import java.nio.file.Path;

import com.gardatix.easyelevators.EasyElevators;
import com.gardatix.easyelevators.KelpPlacementHandler;
import com.gardatix.easyelevators.MagmaBlockHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoader;

public class EasyElevatorsExample {
    private static final Level level = new Level(false);
    private static final BlockPos soulSand = new BlockPos(0, 60, 0);
    private static final Player player = new Player(level, soulSand.m_7494_());

    public static void main(String[] args) throws ReflectiveOperationException {
        // With an empty game path the loader reads config/ under the working directory; when no
        // file is there, the spec reads nothing and every value takes its default.
        ModLoader.load(Path.of(""), EasyElevators.class, KelpPlacementHandler.class, MagmaBlockHandler.class);
        // Bottom to top from Y 60: soul sand, two water blocks, kelp plant, then kelp at Y 64.
        Block[] stack = {Blocks.f_50135_, Blocks.f_49990_, Blocks.f_49990_, Blocks.f_50576_, Blocks.f_50575_};
        for (int y = 0; y < stack.length; y++) {
            level.m_7731_(soulSand.m_6630_(y), stack[y].m_49966_(), 3);
        }

        // Breaks the top kelp at Y 64; by what the test checks, the mod then turns Y 61 to 64 into
        // bubble column.
        post("Break the kelp", new BlockEvent.BreakEvent(level, soulSand.m_6630_(4), level.m_8055_(soulSand.m_6630_(4))));
        // Prints from Y 65 down, so the top comes first; Y 65 was never set and shows the level's
        // empty block, printed as air.
        for (int y = 5; y >= 0; y--) {
            System.out.println("  y " + (60 + y) + ": " + level.m_8055_(soulSand.m_6630_(y)));
        }
        // Two plain clicks flip soul sand to magma and back, each playing a sound, since this
        // level is not client-side.
        click();
        click();
        player.setSneaking(true);
        // Sneaking, five clicks walk the three-mode cycle: Speed Boost, TURBO, Normal, Speed
        // Boost, TURBO, so the player ends in TURBO.
        for (int i = 0; i < 5; i++) {
            click();
        }
        player.m_20334_(0, 0.4, 0);
        // The motion is set only once, before the loop: START doubles 0.4 to 0.8 in TURBO and END
        // leaves it, so both lines print 0.8.
        for (TickEvent.Phase phase : TickEvent.Phase.values()) {
            post("Tick " + phase + " rising at Y 0.4", new TickEvent.PlayerTickEvent(phase, player));
            System.out.println("  Y motion " + player.m_20184_().f_82480_);
        }
        // Logging out drops the mode, so the sneak click that follows shows Speed Boost again
        // rather than Normal.
        post("Log out in TURBO", new PlayerEvent.PlayerLoggedOutEvent(player));
        click();
        player.setSneaking(false);
        // After the first two clicks the block is soul sand again, so this click makes it magma
        // under the column, which the hot-floor damage below needs in order to be canceled.
        click();
        post("Hot-floor damage on the magma block", new LivingHurtEvent(player, new DamageSource("hotFloor")));
        post("Drowning damage", new LivingHurtEvent(player, new DamageSource("drown")));
    }

    /** Right-clicks the block under the column, sneaking or not, and prints what came of it. */
    private static void click() {
        // The label reads the block before the post, so it names the block that was clicked, not
        // the result.
        post((player.m_6144_() ? "Sneak-right-click " : "Right-click ") + level.m_8055_(soulSand),
                new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, soulSand));
        // Sneaking prints the newest action bar message; otherwise it prints the block after the
        // flip and the running count of sounds on the level.
        System.out.println(player.m_6144_() ? "  action bar: " + player.messages.get(player.messages.size() - 1)
                : "  now " + level.m_8055_(soulSand) + ", sounds played: " + level.sounds.size());
    }

    /** Posts an event as the game would, and prints whether the mod canceled it. */
    private static void post(String what, Event event) {
        System.out.println(what + ": " + (MinecraftForge.EVENT_BUS.post(event) ? "canceled" : "not canceled"));
    }
}
