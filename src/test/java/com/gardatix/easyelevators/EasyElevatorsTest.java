/*
 * Loads the mod once, with a config written into a temporary game folder, then drives it by
 * posting events on the shared MinecraftForge bus and checking blocks, sounds, messages, motion
 * and each post's canceled result. JUnit makes a new instance per test, so every test starts with
 * a fresh server-side Level. The mod, its listeners and its loaded Config are shared across all
 * tests, so a test that reloads the config must restore it. Helpers place blocks, build a player
 * standing in a bubble column over BASE, and post clicks, ticks, hurts and breaks.
 */
package com.gardatix.easyelevators;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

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
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod as the loader starts it, driven by events posted as the game posts them. */
class EasyElevatorsTest {
    /**
     * The block under the column; columns and players sit above it.
     */
    static final BlockPos BASE = new BlockPos(0, 60, 0);
    /**
     * Static so writeConfig can rewrite the same file for a reload after loading.
     */
    static Path configFile;
    /**
     * Not final: the client-side test swaps in a Level of its own.
     */
    Level level = new Level(false);

    @BeforeAll
    static void loadMod(@TempDir Path gameDir) throws IOException, ReflectiveOperationException {
        configFile = Files.createDirectories(gameDir.resolve("config")).resolve("easyelevators-common.toml");
        // 999 is out of range and "no" is a string, not a boolean, so the test below expects both
        // to load as defaults (256 and true); the keys left out also take their defaults.
        writeConfig("maxHeight = 999\ndisableMagmaDamage = \"no\"");
        // Must follow the write, because the loader reads each registered config once during load.
        ModLoader.load(gameDir, EasyElevators.class, KelpPlacementHandler.class, MagmaBlockHandler.class);
    }

    static void writeConfig(String lines) throws IOException {
        // Values are looked up by their full path, section included, so the keys must sit under
        // this table header to be found.
        Files.writeString(configFile, "[\"Easy Elevators Configuration\"]\n" + lines);
    }

    void set(BlockPos pos, Block block) {
        level.m_7731_(pos, block.m_49966_(), 3);
    }

    boolean is(BlockPos pos, Block block) {
        // True only if the state at pos belongs to exactly this block object.
        return level.m_8055_(pos).m_60713_(block);
    }

    /** BASE of the given block with a bubble column above, and a player in the column. */
    Player playerOver(Block block, boolean sneaking) {
        set(BASE, block);
        set(BASE.m_7494_(), Blocks.f_50628_);
        // The player stands one block above BASE, inside the column.
        Player player = new Player(level, BASE.m_7494_());
        player.setSneaking(sneaking);
        return player;
    }

    /**
     * Always clicks BASE; returns whether a listener canceled the click.
     */
    static boolean click(Player player, InteractionHand hand) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, BASE));
    }

    static double risingAfterTick(Player player, double y, TickEvent.Phase phase) {
        // X is set to 0.1 so a test can check that the tick leaves X alone.
        player.m_20334_(0.1, y, 0);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player));
        return player.m_20184_().f_82480_;
    }

    static boolean hurt(Player player, String damage) {
        return MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(player, new DamageSource(damage)));
    }

    void breakAt(BlockPos pos) {
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos)));
    }

    @Test
    void modLoadsItsConfigWithDefaultsForMissingWrongAndOutOfRangeValues() {
        assertTrue(Config.ENABLED.get());
        assertTrue(Config.AUTO_KELP_COLUMN.get());
        assertTrue(Config.DISABLE_MAGMA_DAMAGE.get());
        assertEquals(256, Config.MAX_HEIGHT.get());
    }

    @Test
    void rightClickFlipsSoulSandAndMagma() {
        Player player = playerOver(Blocks.f_50135_, false);
        // A canceled click means the mod took it: soul sand becomes magma, then soul sand again,
        // with one sound for each flip.
        assertTrue(click(player, InteractionHand.MAIN_HAND));
        assertTrue(is(BASE, Blocks.f_50450_));
        assertTrue(click(player, InteractionHand.MAIN_HAND));
        assertTrue(is(BASE, Blocks.f_50135_));
        assertEquals(2, level.sounds.size());
    }

    @Test
    void offHandAndNoColumnWithinFiveAreLeftAlone() {
        Player player = playerOver(Blocks.f_50135_, false);
        set(BASE.m_7494_(), Blocks.f_49990_);
        set(BASE.m_6630_(6), Blocks.f_50628_);
        // Water at +1 and a column only at +6: nothing within five blocks above counts, so the
        // click is not canceled.
        assertFalse(click(player, InteractionHand.MAIN_HAND));
        set(BASE.m_6630_(5), Blocks.f_50628_);
        // With a column at +5, the off hand is still ignored and the block stays soul sand, while
        // the main hand then works.
        assertFalse(click(player, InteractionHand.OFF_HAND));
        assertTrue(is(BASE, Blocks.f_50135_));
        assertTrue(click(player, InteractionHand.MAIN_HAND));
    }

    @Test
    void onTheClientTheFlipPlaysNoSoundAndTheModeStays() {
        // A client-side level: the flip still happens and cancels, but no sound plays, and a sneak
        // click shows no message.
        level = new Level(true);
        Player player = playerOver(Blocks.f_50135_, false);
        assertTrue(click(player, InteractionHand.MAIN_HAND));
        assertTrue(is(BASE, Blocks.f_50450_));
        assertTrue(level.sounds.isEmpty());
        player.setSneaking(true);
        assertTrue(click(player, InteractionHand.MAIN_HAND));
        assertTrue(player.messages.isEmpty());
    }

    @Test
    void sneakRightClickCyclesTheSpeedMode() {
        Player player = playerOver(Blocks.f_50135_, true);
        for (int i = 0; i < 3; i++) {
            assertTrue(click(player, InteractionHand.MAIN_HAND));
        }
        // Three sneak clicks step Speed Boost, TURBO, then back to Normal, and never flip the
        // block.
        assertEquals(List.of("§aSpeed Boost: 1.25x", "§6TURBO MODE: 2x", "§7Normal Speed"), player.messages);
        assertTrue(is(BASE, Blocks.f_50135_));
    }

    @Test
    void loggingOutForgetsTheSpeedMode() {
        Player player = playerOver(Blocks.f_50135_, true);
        click(player, InteractionHand.MAIN_HAND);
        click(player, InteractionHand.MAIN_HAND);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        click(player, InteractionHand.MAIN_HAND);
        // Two clicks reached TURBO; after logout the third click starts the cycle again at Speed
        // Boost.
        assertEquals("§aSpeed Boost: 1.25x", player.messages.get(2));
    }

    @Test
    void aTickInTurboDoublesTheRiseAtStartOnly() {
        Player player = playerOver(Blocks.f_50135_, true);
        click(player, InteractionHand.MAIN_HAND);
        click(player, InteractionHand.MAIN_HAND);
        // TURBO doubles a 0.4 rise to 0.8 at START, keeps X at 0.1 and sets f_19864_.
        assertEquals(0.8, risingAfterTick(player, 0.4, TickEvent.Phase.START));
        assertEquals(0.1, player.m_20184_().f_82479_);
        assertTrue(player.f_19864_);
        // END leaves the rise as it is.
        assertEquals(0.4, risingAfterTick(player, 0.4, TickEvent.Phase.END));
        // A rise as small as 0.005 is not doubled.
        assertEquals(0.005, risingAfterTick(player, 0.005, TickEvent.Phase.START));
        // A new player that is not sneaking has no mode, so 0.4 stays.
        assertEquals(0.4, risingAfterTick(playerOver(Blocks.f_50135_, false), 0.4, TickEvent.Phase.START));
    }

    @Test
    void breakingKelpFillsTheColumnUpToTheFirstOtherBlock() {
        set(BASE, Blocks.f_50135_);
        set(BASE.m_6630_(1), Blocks.f_49990_);
        set(BASE.m_6630_(2), Blocks.f_50576_);
        set(BASE.m_6630_(3), Blocks.f_50575_);
        set(BASE.m_6630_(5), Blocks.f_49990_);
        // From the kelp at +3 the mod fills +1 to +3; the empty +4 stops it, so the water at +5
        // stays water.
        breakAt(BASE.m_6630_(3));
        for (int y = 1; y <= 3; y++) {
            assertTrue(is(BASE.m_6630_(y), Blocks.f_50628_));
        }
        assertTrue(is(BASE.m_6630_(5), Blocks.f_49990_));
    }

    @Test
    void theColumnStopsAtMaxHeightAndNeedsSoulSand() {
        set(BASE, Blocks.f_50135_);
        for (int y = 1; y <= 300; y++) {
            set(BASE.m_6630_(y), Blocks.f_50575_);
        }
        // 300 kelp above soul sand: only +1 to +256, the default MAX_HEIGHT, become column, and
        // +257 stays kelp.
        breakAt(BASE.m_6630_(300));
        assertTrue(is(BASE.m_6630_(256), Blocks.f_50628_));
        assertTrue(is(BASE.m_6630_(257), Blocks.f_50575_));
        set(BASE, Blocks.f_50450_);
        set(BASE.m_7494_(), Blocks.f_50575_);
        // Over magma instead of soul sand, breaking the kelp at +1 makes no column.
        breakAt(BASE.m_7494_());
        assertTrue(is(BASE.m_7494_(), Blocks.f_50575_));
    }

    @Test
    void hotFloorDamageOnMagmaUnderAColumnIsCanceled() {
        // Magma with a column above: hot-floor damage is canceled, since disableMagmaDamage loaded
        // as true.
        assertTrue(hurt(playerOver(Blocks.f_50450_, false), "hotFloor"));
    }

    @Test
    void otherDamageAndMagmaWithNoColumnAreNotCanceled() {
        Player player = playerOver(Blocks.f_50450_, false);
        // Only hot-floor damage is canceled; drowning is not.
        assertFalse(hurt(player, "drown"));
        set(BASE.m_7494_(), Blocks.f_49990_);
        // With water at +1 in place of the column, hot-floor damage goes through.
        assertFalse(hurt(player, "hotFloor"));
    }

    @Test
    void aConfigFileWithEnabledFalseTurnsEveryJobOff() throws IOException {
        writeConfig("enabled = false");
        // Reloads the shared spec directly; every key not in the file takes its default.
        Config.SPEC.load(configFile);
        try {
            Player player = playerOver(Blocks.f_50450_, false);
            assertFalse(click(player, InteractionHand.MAIN_HAND));
            assertFalse(hurt(player, "hotFloor"));
            set(BASE, Blocks.f_50135_);
            set(BASE.m_7494_(), Blocks.f_50575_);
            breakAt(BASE.m_7494_());
            assertTrue(is(BASE.m_7494_(), Blocks.f_50575_));
            player.setSneaking(true);
            assertFalse(click(player, InteractionHand.MAIN_HAND));
            assertTrue(player.messages.isEmpty());
            assertEquals(0.4, risingAfterTick(player, 0.4, TickEvent.Phase.START));
        } finally {
            // An empty file gives every value its default, enabled included, so the tests that
            // follow see the mod switched on again.
            writeConfig("");
            Config.SPEC.load(configFile);
        }
    }
}
