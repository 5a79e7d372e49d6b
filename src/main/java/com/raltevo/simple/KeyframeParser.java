/*
 * Reads an animated property from a Lottie JSON object into a list of keyframes. parseKeyframes
 * looks only at the "k" key, skips every other key, and hands each value to
 * KeyframeValueParser.parse. fixEndValues then links neighbouring keyframes so each one knows
 * where it ends. A string in place of the object is treated as an expression: it is logged as a
 * warning on the composition and yields an empty list.
 */
package com.raltevo.simple;

import java.util.ArrayList;
import java.util.List;

public class KeyframeParser {
    /**
     * selectName recognises only name index 0, which is "k".
     */
    public static JsonReader.Options keyOptions = JsonReader.Options.of("k");

    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader jsonReader, LottieComposition lottieComposition, float f, ValueEvaluator<T> valueEvaluator, boolean z) throws WavWriteException {
        ArrayList arrayList = new ArrayList();
        if (jsonReader.peek() == JsonReader.Token.STRING) {
            lottieComposition.addWarning("Lottie doesn't support expressions.");
            return arrayList;
        }
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            if (jsonReader.selectName(keyOptions) == 0) {
                if (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                    jsonReader.beginArray();
                    // A number first inside the array means the array itself is one static value,
                    // parsed once with false; otherwise every element is parsed as a keyframe with
                    // true.
                    if (jsonReader.peek() == JsonReader.Token.NUMBER) {
                        arrayList.add(KeyframeValueParser.parse(jsonReader, lottieComposition, f, valueEvaluator, false, z));
                    } else {
                        while (jsonReader.hasNext()) {
                            arrayList.add(KeyframeValueParser.parse(jsonReader, lottieComposition, f, valueEvaluator, true, z));
                        }
                    }
                    jsonReader.endArray();
                } else {
                    // A non-array value under "k" is also parsed as a single entry with false.
                    arrayList.add(KeyframeValueParser.parse(jsonReader, lottieComposition, f, valueEvaluator, false, z));
                }
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        fixEndValues(arrayList);
        return arrayList;
    }

    // Each keyframe ends where the next one starts; a trailing keyframe without values is dropped.
    public static <T> void fixEndValues(List<? extends Keyframe<T>> list) {
        int i;
        int size = list.size();
        // An empty list is left as it is.
        if (size == 0) {
            return;
        }
        int i2 = 0;
        while (true) {
            i = size - 1;
            if (i2 >= i) {
                break;
            }
            Keyframe keyframe = list.get(i2);
            i2++;
            Keyframe keyframe2 = list.get(i2);
            // Only neighbouring pairs are linked: with start frames 0, 10 and 20, the first
            // keyframe gets end frame 10 and the second gets 20, and the last is not changed here.
            keyframe.endFrame = keyframe2.startFrame;
            // An existing endValue is kept. When one is copied in from the next keyframe, a
            // PathKeyframe rebuilds its path to match the new end.
            if (keyframe.endValue == null && keyframe2.startValue != null) {
                keyframe.endValue = keyframe2.startValue;
                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe).createPath();
                }
            }
        }
        Keyframe<T> keyframe3 = list.get(i);
        // The size check keeps a lone keyframe even when it lacks a start or end value.
        if ((keyframe3.startValue == null || keyframe3.endValue == null) && list.size() > 1) {
            list.remove(keyframe3);
        }
    }
}
