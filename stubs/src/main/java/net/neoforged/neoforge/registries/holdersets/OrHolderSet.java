// Stand-in for NeoForge's OrHolderSet: the holders that are in any of its sets.
package net.neoforged.neoforge.registries.holdersets;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;

public class OrHolderSet<T> implements HolderSet<T> {
    private final List<HolderSet<T>> values;

    public OrHolderSet(List<HolderSet<T>> values) {
        this.values = values;
    }

    @Override
    public Stream<Holder<T>> stream() { return values.stream().flatMap(HolderSet::stream).distinct(); }
}
