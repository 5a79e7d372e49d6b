/*
 * Gson deserializer that turns every JSON string value into null, whatever its content. Numbers,
 * booleans, objects and arrays go to the context for the requested type.
 */
package com.youdao.ydasr.asrengine.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class StringAsNullTypeAdapter<T> implements JsonDeserializer<T> {

    @Override
    public T deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(jsonElement, "jsonElement");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(context, "context");
        if (jsonElement.isJsonPrimitive()) {
            JsonPrimitive jsonPrimitive = jsonElement.getAsJsonPrimitive();
            Intrinsics.checkNotNullExpressionValue(jsonPrimitive, "jsonPrimitive");
            // Contents are not checked: both "abc" and "" yield null here, while a number such as
            // 5 falls through to the context.
            if (jsonPrimitive.isString()) {
                return null;
            }
        }
        return context.deserialize(jsonElement, type);
    }
}
