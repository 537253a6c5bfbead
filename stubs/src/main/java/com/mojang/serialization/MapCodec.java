// Stand-in for Mojang's MapCodec: reads and writes a value as fields of a map.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public abstract class MapCodec<A> {
    public abstract A decode(Map<String, Object> data);

    public abstract void encode(A value, Map<String, Object> data);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}
