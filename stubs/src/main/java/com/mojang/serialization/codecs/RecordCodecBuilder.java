// Stand-in for Mojang's RecordCodecBuilder: one field of a record (its map codec and getter), and mapCodec(...).
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> codec, Function<O, F> getter) {
    /** builder gets an Instance and returns the record's codec (group(...).and(...).apply(instance, constructor)). */
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public void encode(O record, JsonObject into) { codec.encode(getter.apply(record), into); }

    public F decode(JsonObject from) { return codec.decode(from); }

    public static final class Instance<O> {
        /**
         * Takes one field; Mojang's group takes up to sixteen.
         */
        public <T1> Products.P1<O, T1> group(RecordCodecBuilder<O, T1> t1) { return new Products.P1<>(t1); }
    }
}
