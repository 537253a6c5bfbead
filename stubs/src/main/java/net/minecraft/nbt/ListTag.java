// Stand-in for the game's ListTag: a list of compound tags.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<CompoundTag> implements Tag {
    @Override
    public byte getId() { return 9; }
}
