/*
 * Reads one JSON object into a DocumentData. Each known key's position in SHAPE_NAMES picks the
 * field it fills, and unknown keys are skipped. Absent keys keep their defaults, such as zero
 * sizes and colors, justification 3 and strokeOverFill true.
 */
package com.raltevo.simple;

public class TextDocumentParser implements ValueEvaluator {
    public static final TextDocumentParser INSTANCE = new TextDocumentParser();
    /**
     * The switch cases are these positions, 0 for "t" through 10 for "of", so reordering this list
     * changes which field each key sets.
     */
    public static final JsonReader.Options SHAPE_NAMES =
            JsonReader.Options.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");

    @Override
    public Object evaluate(
            JsonReader reader, float scale)
            throws WavWriteException {
        // The reader must be positioned at the start of an object; endObject below consumes its
        // close.
        reader.beginObject();
        String text = null;
        String fontName = null;
        float size = 0f;
        int justification = 3;
        int tracking = 0;
        float lineHeight = 0f;
        float baselineShift = 0f;
        int fillColor = 0;
        int strokeColor = 0;
        float strokeWidth = 0f;
        boolean strokeOverFill = true;

        while (reader.hasNext()) {
            switch (reader.selectName(SHAPE_NAMES)) {
                case 0:
                    text = reader.nextString();
                    break;
                case 1:
                    fontName = reader.nextString();
                    break;
                case 2:
                    size = (float) reader.nextDouble();
                    break;
                case 3:
                    int j = reader.nextInt();
                    // Only codes 0 to 2 index the helper array; anything else, such as -1 or 5,
                    // becomes 3, the same as when the key is absent.
                    justification =
                            j <= 2 && j >= 0
                                    ? com.airbnb.lottie.a.com$airbnb$lottie$model$DocumentData$Justification$s$values()[j]
                                    : 3;
                    break;
                case 4:
                    tracking = reader.nextInt();
                    break;
                case 5:
                    lineHeight = (float) reader.nextDouble();
                    break;
                case 6:
                    baselineShift = (float) reader.nextDouble();
                    break;
                case 7:
                    // Both color keys are read through JsonUtils.jsonToColor into ints.
                    fillColor = JsonUtils.jsonToColor(reader);
                    break;
                case 8:
                    strokeColor = JsonUtils.jsonToColor(reader);
                    break;
                case 9:
                    strokeWidth = (float) reader.nextDouble();
                    break;
                case 10:
                    strokeOverFill = reader.nextBoolean();
                    break;
                default:
                    // selectName does not consume an unmatched name, so the name and then its
                    // value are skipped to keep the reader aligned.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        return new DocumentData(
            text, fontName, size, justification, tracking, lineHeight, baselineShift, fillColor, strokeColor, strokeWidth, strokeOverFill);
    }
}
