// Stands in for the DataFixerUpper interface com.mojang.serialization.Codec (here over Gson's JsonElement only).
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {

    /** Encodes a value to JSON. */
    DataResult<JsonElement> encodeStart(A input);

    /** Decodes a value from JSON; a value that can't be read gives an error result. */
    DataResult<A> parse(JsonElement input);

    /** This codec as the named field of a JSON object. */
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
