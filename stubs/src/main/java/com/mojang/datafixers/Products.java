// Stand-in for Mojang's Products: the fields of a record codec as they are joined one by one.
package com.mojang.datafixers;

import java.util.List;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class Products {
    public record P1<F, T1>(App<F, T1> t1) {
        public <T2> P2<F, T1, T2> and(App<F, T2> t2) { return new P2<>(t1, t2); }
    }

    public record P2<F, T1, T2>(App<F, T1> t1, App<F, T2> t2) {
        public <T3> P3<F, T1, T2, T3> and(App<F, T3> t3) { return new P3<>(t1, t2, t3); }
    }

    public record P3<F, T1, T2, T3>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3) {
        /**
         * Ignores instance; the library's P3.apply combines the three fields through that
         * Applicative.
         */
        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(Object instance, Function3<T1, T2, T3, R> function) {
            return (App<F, R>) RecordCodecBuilder.build(List.of(t1, t2, t3), a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2]));
        }
    }
}
