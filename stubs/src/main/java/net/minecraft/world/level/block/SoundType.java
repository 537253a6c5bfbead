// Stand-in for the game's SoundType: names the sound set a block uses.
package net.minecraft.world.level.block;

public record SoundType(String name) {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType WOOD = new SoundType("wood");
    public static final SoundType GLASS = new SoundType("glass");
    public static final SoundType AMETHYST = new SoundType("amethyst");
}
