// Stand-in for Mojang's Codec: a plain two-way JSON (Gson) codec with the call shapes this mod and its host part use.
package com.mojang.serialization;

import com.google.common.base.Suppliers;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

public interface Codec<A> {
    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);
    Codec<Float> FLOAT = of(JsonPrimitive::new, JsonElement::getAsFloat);

    JsonElement encode(A value);

    /** Throws (JsonParseException or the Gson accessor's exception) when the JSON does not fit. */
    A decode(JsonElement json);

    static <A> Codec<A> of(Function<? super A, ? extends JsonElement> encoder, Function<JsonElement, ? extends A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A value) { return encoder.apply(value); }
            public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    /** A codec built on first use, for codecs over registries that fill later. */
    static <A> Codec<A> lazyInitialized(Supplier<Codec<A>> supplier) {
        Supplier<Codec<A>> codec = Suppliers.memoize(supplier::get);
        return of(value -> codec.get().encode(value), json -> codec.get().decode(json));
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(value -> encode(from.apply(value)), json -> to.apply(decode(json)));
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            JsonArray array = new JsonArray();
            list.forEach(value -> array.add(encode(value)));
            return array;
        }, json -> {
            List<A> list = new ArrayList<>();
            json.getAsJsonArray().forEach(element -> list.add(decode(element)));
            return List.copyOf(list);
        });
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of((value, json) -> json.add(name, encode(value)), json -> {
            // Missing keys throw; in Mojang's library fieldOf reports them as an error result, not
            // an exception.
            if (!json.has(name)) throw new JsonParseException("No key " + name + " in " + json);
            return decode(json.get(name));
        });
    }

    /** An object codec whose typeKey field (this codec) picks the map codec of the rest of the object. */
    @SuppressWarnings("unchecked")
    default <V> Codec<V> dispatch(String typeKey, Function<? super V, ? extends A> type, Function<? super A, ? extends MapCodec<? extends V>> codec) {
        return of(value -> {
            JsonObject json = new JsonObject();
            A t = type.apply(value);
            json.add(typeKey, encode(t));
            ((MapCodec<V>) codec.apply(t)).encode(value, json);
            return json;
        }, json -> {
            JsonElement typeJson = json.getAsJsonObject().get(typeKey);
            MapCodec<? extends V> mapCodec = typeJson == null ? null : codec.apply(decode(typeJson));
            if (mapCodec == null) throw new JsonParseException("Unknown " + typeKey + " " + typeJson);
            return mapCodec.decode(json.getAsJsonObject());
        });
    }
}
