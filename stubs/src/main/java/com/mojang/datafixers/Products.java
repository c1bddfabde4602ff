// Stand-in for Mojang's Products: the fields gathered for a RecordCodecBuilder (only the arities used).
package com.mojang.datafixers;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class Products {
    public record P1<O, T1>(RecordCodecBuilder<O, T1> t1) {
        public <T2> P2<O, T1, T2> and(RecordCodecBuilder<O, T2> t2) { return new P2<>(t1, t2); }

        /**
         * The instance argument is ignored here, whereas DataFixerUpper uses it to map the
         * constructor over the fields.
         */
        public MapCodec<O> apply(RecordCodecBuilder.Instance<O> instance, Function<T1, O> constructor) {
            return MapCodec.of(t1::encode, json -> constructor.apply(t1.decode(json)));
        }
    }

    public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
        public MapCodec<O> apply(RecordCodecBuilder.Instance<O> instance, BiFunction<T1, T2, O> constructor) {
            return MapCodec.of((record, json) -> { t1.encode(record, json); t2.encode(record, json); },
                    json -> constructor.apply(t1.decode(json), t2.decode(json)));
        }
    }
}
