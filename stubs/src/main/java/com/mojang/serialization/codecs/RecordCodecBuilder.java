// Stands in for the DataFixerUpper class com.mojang.serialization.codecs.RecordCodecBuilder (records of one or two fields; its P1/P2 stand in for DataFixerUpper's Products).
package com.mojang.serialization.codecs;

import java.util.function.BiFunction;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

/** One field of a record type O: its named codec and its getter. */
public final class RecordCodecBuilder<O, F> {

    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    /** Builds a codec for O from the fields the builder function groups and applies. */
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    /** Writes this field of the value into the object. */
    DataResult<JsonObject> encodeInto(O value, JsonObject object) {
        return field.codec.encodeStart(getter.apply(value)).map(json -> {
            object.add(field.name, json);
            return object;
        });
    }

    /** Reads this field from the object. */
    DataResult<F> decodeFrom(JsonElement json) {
        if (!json.isJsonObject()) {
            return DataResult.error("Not a JSON object: " + json);
        }
        JsonElement value = json.getAsJsonObject().get(field.name);
        if (value == null) {
            return DataResult.error("No key " + field.name + " in " + json);
        }
        return field.codec.parse(value);
    }

    public static final class Instance<O> {

        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> first) {
            return new P1<>(first);
        }
    }

    public static final class P1<O, F1> {

        private final RecordCodecBuilder<O, F1> first;

        P1(RecordCodecBuilder<O, F1> first) {
            this.first = first;
        }

        public <F2> P2<O, F1, F2> and(RecordCodecBuilder<O, F2> second) {
            return new P2<>(first, second);
        }
    }

    public static final class P2<O, F1, F2> {

        private final RecordCodecBuilder<O, F1> first;
        private final RecordCodecBuilder<O, F2> second;

        P2(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
            this.first = first;
            this.second = second;
        }

        /** The codec of a JSON object holding both fields, decoded through the constructor. */
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return new Codec<>() {
                @Override
                public DataResult<JsonElement> encodeStart(O input) {
                    return first.encodeInto(input, new JsonObject())
                            .flatMap(object -> second.encodeInto(input, object))
                            .map(object -> (JsonElement) object);
                }

                @Override
                public DataResult<O> parse(JsonElement input) {
                    return first.decodeFrom(input).flatMap(a -> second.decodeFrom(input).map(b -> constructor.apply(a, b)));
                }
            };
        }
    }
}
