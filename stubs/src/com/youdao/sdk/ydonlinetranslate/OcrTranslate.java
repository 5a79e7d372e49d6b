// Stand-in for the Youdao SDK (com.youdao.sdk, not served): OCR translation done on this machine.
// lookup hands the picture to Debian's tesseract (the command is the system property
// "ocr.tesseract", else "tesseract"; language chi_sim for a Chinese source, eng for others, both
// for auto), makes one region per text line it finds, translates each line through the app's own
// translation API (base URL from the system property "app.api.base"), draws each translation over
// its line and answers the listener on a worker thread.
package com.youdao.sdk.ydonlinetranslate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.youdao.sdk.app.EncryptHelper;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Recognition and translation both happen away from Youdao here, where the Youdao SDK sends the
 * base64 picture to Youdao's OCR translation service and gets the regions and rendered picture
 * back; this class instead needs a tesseract binary and the app's translation server, and reports
 * RECOGNIZE_ERROR when tesseract cannot start and NETWORK_ERROR when app.api.base is unset.
 */
public class OcrTranslate {
    private static final Gson GSON = new Gson();
    private final OcrTranslateParameters parameters;

    private OcrTranslate(OcrTranslateParameters parameters) {
        this.parameters = parameters;
    }

    public static OcrTranslate getInstance(OcrTranslateParameters parameters) {
        return new OcrTranslate(parameters);
    }

    /** Returns at once; the answer comes to the listener from a worker thread. */
    public void lookup(String base64Image, String extra, OcrTranslateListener listener) {
        Thread worker = new Thread(() -> translate(base64Image, listener), "youdao-ocr");
        worker.setDaemon(true);
        worker.start();
    }

    private void translate(String base64Image, OcrTranslateListener listener) {
        Bitmap picture;
        Map<String, Region> lines;
        try {
            byte[] image = Base64.getDecoder().decode(base64Image);
            picture = BitmapFactory.decodeByteArray(image, 0, image.length);
            if (picture == null) {
                throw new IOException("not a picture");
            }
            lines = recognise(image);
        } catch (IOException | InterruptedException | IllegalArgumentException e) {
            listener.onError(TranslateErrorCode.RECOGNIZE_ERROR, e.getMessage());
            return;
        }
        List<Region> regions = new ArrayList<>();
        StringBuilder translations = new StringBuilder();
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .callTimeout(parameters.timeout, TimeUnit.MILLISECONDS).build();
            for (Region line : lines.values()) {
                String translation = translateLine(client, line.getContext());
                regions.add(new Region(line.getContext(), translation, line.boundingBox));
                translations.append(translation).append('\n');
            }
        } catch (IOException | RuntimeException e) {
            listener.onError(TranslateErrorCode.NETWORK_ERROR, e.getMessage());
            return;
        }
        String render = parameters.serverRender ? render(picture, regions) : null;
        listener.onResult(new OCRTranslateResult(regions, render), translations.toString(),
                parameters.from.getCode() + "2" + parameters.to.getCode());
    }

    /** Runs tesseract over the picture; one region (text and box, no translation) per line. */
    private Map<String, Region> recognise(byte[] image) throws IOException, InterruptedException {
        File input = File.createTempFile("ocr", ".jpg");
        File output = new File(input.getPath() + "-out");
        try {
            Files.write(input.toPath(), image);
            String language = parameters.from == Language.CHINESE ? "chi_sim"
                    : parameters.from == Language.AUTO ? "eng+chi_sim" : "eng";
            ProcessBuilder command = new ProcessBuilder(System.getProperty("ocr.tesseract", "tesseract"),
                    input.getPath(), output.getPath(), "-l", language, "tsv")
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD);
            // One thread: tesseract's thread pool only slows a small picture down, badly so on a
            // busy machine.
            command.environment().put("OMP_THREAD_LIMIT", "1");
            Process process = command.start();
            if (!process.waitFor(Math.max(parameters.timeout, 1000), TimeUnit.MILLISECONDS)) {
                process.destroyForcibly();
                throw new IOException("tesseract timed out");
            }
            File tsv = new File(output.getPath() + ".tsv");
            if (process.exitValue() != 0 || !tsv.isFile()) {
                throw new IOException("tesseract failed");
            }
            List<String> rows = Files.readAllLines(tsv.toPath(), StandardCharsets.UTF_8);
            tsv.delete();
            // Columns: level page block par line word left top width height conf text; words are
            // level 5, and the words of one line share block, paragraph and line numbers.
            String separator = parameters.from == Language.CHINESE ? "" : " ";
            Map<String, Region> lines = new LinkedHashMap<>();
            for (String row : rows.subList(Math.min(1, rows.size()), rows.size())) {
                String[] cells = row.split("\t", -1);
                if (cells.length < 12 || !"5".equals(cells[0]) || cells[11].trim().isEmpty()) {
                    continue;
                }
                String key = cells[2] + "/" + cells[3] + "/" + cells[4];
                int left = Integer.parseInt(cells[6]);
                int top = Integer.parseInt(cells[7]);
                Rect box = new Rect(left, top, left + Integer.parseInt(cells[8]), top + Integer.parseInt(cells[9]));
                Region line = lines.get(key);
                if (line != null) {
                    box.union(line.boundingBox);
                }
                String text = line == null ? cells[11].trim() : line.getContext() + separator + cells[11].trim();
                lines.put(key, new Region(text, null, box));
            }
            return lines;
        } finally {
            input.delete();
        }
    }

    /** Asks the app's translation endpoint for one line, in the app's own request shape. */
    private String translateLine(OkHttpClient client, String text) throws IOException {
        String base = System.getProperty("app.api.base");
        if (base == null) {
            throw new IOException("no translation server set (app.api.base)");
        }
        JsonObject body = new JsonObject();
        body.addProperty("source", parameters.from.getCode());
        body.addProperty("target", parameters.to.getCode());
        body.addProperty("q", text);
        body.addProperty("format", "text");
        Request request = new Request.Builder().url(base.replaceAll("/+$", "") + "/google/translate/v2")
                .post(RequestBody.create(GSON.toJson(body), MediaType.get("application/json; charset=utf-8")))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("translation answered " + response.code());
            }
            JsonObject answer = GSON.fromJson(response.body().string(), JsonObject.class);
            return answer.getAsJsonObject("result").getAsJsonArray("translations").get(0)
                    .getAsJsonObject().get("translatedText").getAsString();
        }
    }

    /** The picture with each line covered and its translation written in its place. */
    private static String render(Bitmap picture, List<Region> regions) {
        Bitmap canvasBitmap = picture.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(canvasBitmap);
        Paint cover = new Paint();
        cover.setColor(Color.WHITE);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.BLACK);
        for (Region region : regions) {
            Rect box = region.boundingBox;
            canvas.drawRect(box, cover);
            text.setTextSize(box.height() * 0.8f);
            float width = text.measureText(region.getTranContent());
            if (width > box.width()) {
                text.setTextScaleX(box.width() / width);
            }
            canvas.drawText(region.getTranContent(), box.left, box.bottom - box.height() * 0.15f, text);
            text.setTextScaleX(1f);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return EncryptHelper.getBase64(jpeg.toByteArray());
    }
}
