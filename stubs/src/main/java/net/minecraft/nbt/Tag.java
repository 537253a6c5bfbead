// Stand-in for the game's Tag: a node of NBT data.
package net.minecraft.nbt;

public interface Tag {
    int TAG_STRING = 8;

    byte getId();
}
