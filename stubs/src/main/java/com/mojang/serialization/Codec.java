// Stand-in for Mojang's Codec: turns a value into plain data (strings, numbers, maps) and back.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    /**
     * A non-number throws ClassCastException here; the library's Codec.INT returns an error result
     * instead.
     */
    Codec<Integer> INT = of(data -> ((Number) data).intValue(), value -> value);

    A decode(Object data);

    Object encode(A value);

    default MapCodec<A> fieldOf(String name) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            @Override
            public A decode(java.util.Map<String, Object> data) { return codec.decode(data.get(name)); }

            @Override
            public void encode(A value, java.util.Map<String, Object> data) { data.put(name, codec.encode(value)); }
        };
    }

    static <A> Codec<A> of(Function<Object, A> decoder, Function<A, Object> encoder) {
        return new Codec<>() {
            @Override
            public A decode(Object data) { return decoder.apply(data); }

            @Override
            public Object encode(A value) { return encoder.apply(value); }
        };
    }
}
