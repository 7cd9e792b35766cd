// Plain stand-in for the game's Blocks.
package net.minecraft.world.level.block;

/**
 * Plain instances, not entries in the game's block registry.
 */
public class Blocks {
    public static final Block f_50628_ = new Block("bubble column");
    public static final Block f_50135_ = new Block("soul sand");
    public static final Block f_50450_ = new Block("magma block");
    public static final Block f_50575_ = new Block("kelp");
    public static final Block f_50576_ = new Block("kelp plant");
    public static final Block f_49990_ = new Block("water");
}
