// Replacement for the ASR websocket (stream_speech_trans; not reachable here): one session per
// connection. It decrypts the query the app sends, collects the WAV/PCM audio frames, hands the audio
// so far to Debian's pocketsphinx (pocketsphinx-en-us) about once a second, and answers in the
// message shapes the app parses: a sentence is final once pocketsphinx starts another one, the last
// one stays partial until the end marker; then the session closes with 1000.
package replacement;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.ByteString;

final class AsrReplacement extends WebSocketListener {
    private static final Gson GSON = new Gson();
    private static final String MODEL = "/usr/share/pocketsphinx/model/en-us/";
    /** About one second of 16 kHz 16-bit mono audio between two recognitions. */
    private static final int STEP_BYTES = 32000;
    /** The DES key and IV the server gave the app (through its settings). */
    static String key;
    static String iv;

    private final Map<String, String> query;
    private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private int recognisedUpTo;
    private int finalSentences;
    private String lastPartial = "";
    /** Set once the app has closed or dropped the socket: nothing more is sent or closed on it. */
    private volatile boolean closed;

    private AsrReplacement(Map<String, String> query) {
        this.query = query;
    }

    /** The websocket answer to the app's request; s is its encrypted query. */
    static MockResponse upgrade(String s) {
        return new MockResponse().withWebSocketUpgrade(new AsrReplacement(decrypt(s)));
    }

    /** The query decrypted with the server's key and IV, or null when that fails. */
    private static Map<String, String> decrypt(String s) {
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(
                    new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            String plain = new String(cipher.doFinal(Base64.getDecoder().decode(s)), StandardCharsets.UTF_8);
            Map<String, String> query = new LinkedHashMap<>();
            for (String pair : plain.split("&")) {
                int eq = pair.indexOf('=');
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            return query;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        if (query == null) {
            send(webSocket, error("202"));
        } else if (!query.containsKey("from") || !query.containsKey("to") || !"16000".equals(query.get("rate"))) {
            send(webSocket, error(query.containsKey("rate") ? "9002" : "101"));
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        if (query == null) {
            return;
        }
        if (bytes.utf8().replace(" ", "").equals("{\"end\":\"true\"}")) {
            worker.execute(() -> {
                recognise(webSocket, true);
                if (!closed) {
                    webSocket.close(1000, "end");
                }
            });
            worker.shutdown();
            return;
        }
        byte[] data = bytes.toByteArray();
        int skip = data.length >= 44 && bytes.rangeEquals(0, ByteString.encodeUtf8("RIFF"), 0, 4) ? 44 : 0;
        synchronized (pcm) {
            pcm.write(data, skip, data.length - skip);
            if (pcm.size() - recognisedUpTo < STEP_BYTES) {
                return;
            }
            recognisedUpTo = pcm.size();
        }
        worker.execute(() -> recognise(webSocket, false));
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        closed = true;
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        closed = true;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        closed = true;
    }

    /** Recognises the audio so far and sends what changed; at the end every sentence is final. */
    private void recognise(WebSocket webSocket, boolean end) {
        byte[] audio;
        synchronized (pcm) {
            audio = pcm.toByteArray();
        }
        List<String> sentences = pocketsphinx(audio);
        int closed = end ? sentences.size() : sentences.size() - 1;
        for (; finalSentences < closed; finalSentences++) {
            send(webSocket, result(sentences.get(finalSentences), false));
        }
        if (!end && !sentences.isEmpty() && !sentences.get(closed).equals(lastPartial)) {
            lastPartial = sentences.get(closed);
            send(webSocket, result(lastPartial, true));
        }
    }

    private static List<String> pocketsphinx(byte[] audio) {
        List<String> sentences = new ArrayList<>();
        try {
            File wav = File.createTempFile("asr", ".wav");
            ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            header.put("RIFF".getBytes()).putInt(36 + audio.length).put("WAVEfmt ".getBytes()).putInt(16)
                    .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2)
                    .putShort((short) 16).put("data".getBytes()).putInt(audio.length);
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            file.write(header.array());
            file.write(audio);
            Files.write(wav.toPath(), file.toByteArray());
            Process process = new ProcessBuilder("pocketsphinx_continuous", "-infile", wav.getPath(),
                    "-hmm", MODEL + "en-us", "-lm", MODEL + "en-us.lm.bin", "-dict", MODEL + "cmudict-en-us.dict",
                    "-logfn", "/dev/null").redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            process.waitFor();
            wav.delete();
            for (String line : out.split("\n")) {
                if (!line.trim().isEmpty()) {
                    sentences.add(line.trim());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("pocketsphinx did not run", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return sentences;
    }

    private Map<String, Object> result(String text, boolean partial) {
        String from = query.get("from");
        String to = query.get("to");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("context", text);
        result.put("tranContent", from.equals(to) ? text : ReplacementServer.translateText(to, text));
        result.put("partial", partial);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("errorCode", "0");
        message.put("result", result);
        return message;
    }

    private static Map<String, Object> error(String code) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("errorCode", code);
        return message;
    }

    private void send(WebSocket webSocket, Map<String, Object> message) {
        if (!closed) {
            webSocket.send(GSON.toJson(message));
        }
    }
}
