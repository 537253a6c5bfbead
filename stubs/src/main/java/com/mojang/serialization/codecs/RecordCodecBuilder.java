// Stand-in for Mojang's RecordCodecBuilder: one field of a record codec, and the builder of the whole.
package com.mojang.serialization.codecs;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    public static final class Mu<O> {}

    public static final class Instance<O> {
        /**
         * Only a one-field group here; the library's Instance also has group overloads taking many
         * fields at once.
         */
        public <T1> Products.P1<Mu<O>, T1> group(App<Mu<O>, T1> t1) { return new Products.P1<>(t1); }
    }

    // Builds the record codec from its fields and the constructor that takes their values.
    @SuppressWarnings("unchecked")
    public static <O> RecordCodecBuilder<O, O> build(List<? extends App<?, ?>> fields, Function<Object[], O> constructor) {
        List<RecordCodecBuilder<O, Object>> parts = (List<RecordCodecBuilder<O, Object>>) (List<?>) fields;
        return new RecordCodecBuilder<>(new MapCodec<>() {
            @Override
            public O decode(Map<String, Object> data) {
                return constructor.apply(parts.stream().map(p -> p.codec.decode(data)).toArray());
            }

            @Override
            public void encode(O value, Map<String, Object> data) {
                parts.forEach(p -> p.codec.encode(p.getter.apply(value), data));
            }
        }, Function.identity());
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return ((RecordCodecBuilder<O, O>) builder.apply(new Instance<>())).codec;
    }
}
