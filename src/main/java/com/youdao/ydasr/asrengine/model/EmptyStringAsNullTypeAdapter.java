/*
 * Gson deserializer that reads an empty JSON string as null and hands every other element to the
 * context for the requested type.
 */
package com.youdao.ydasr.asrengine.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class EmptyStringAsNullTypeAdapter<T> implements JsonDeserializer<T> {

    @Override
    public T deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(jsonElement, "jsonElement");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(context, "context");
        if (jsonElement.isJsonPrimitive()) {
            JsonPrimitive jsonPrimitive = jsonElement.getAsJsonPrimitive();
            Intrinsics.checkNotNullExpressionValue(jsonPrimitive, "jsonPrimitive");
            // Only a string of length zero counts as empty. A blank " " still goes on to the
            // context, and so do numbers such as 0 and JSON null.
            if (jsonPrimitive.isString() && jsonPrimitive.getAsString().length() == 0) {
                return null;
            }
        }
        return context.deserialize(jsonElement, type);
    }
}
