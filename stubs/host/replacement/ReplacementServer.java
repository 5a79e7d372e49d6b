// Replacement for the app's API server (not reachable here): one local HTTP server on 127.0.0.1
// that answers each endpoint the app calls, computed from the request and its own small state,
// in the envelopes the app parses. Started by the start command and by the tests; it points the
// app at itself through the "app.api.base" system property.
package replacement;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class ReplacementServer extends Dispatcher {
    private static final Gson GSON = new Gson();
    private static ReplacementServer instance;

    private final MockWebServer server = new MockWebServer();
    /** The VIP state the server reports; only a test's own call changes it. */
    private volatile boolean vip;
    /** Hours of the purchase offer's countdown. */
    private volatile int countdownHours = 72;
    /** When set, every API call answers HTTP 500 (for failure paths). */
    private volatile boolean failing;
    /** Paths served so far, newest last. */
    public final List<String> requests = new ArrayList<>();

    /** Starts the server once per process and points the app's API base URL at it. */
    public static synchronized ReplacementServer start() {
        if (instance == null) {
            ReplacementServer created = new ReplacementServer();
            created.server.setDispatcher(created);
            try {
                created.server.start(0);
            } catch (IOException e) {
                throw new IllegalStateException("replacement server did not start", e);
            }
            System.setProperty("app.api.base", created.server.url("/").toString());
            // The ASR websocket of this server, and the DES key, IV and digest the app's query uses.
            String base = created.server.url("/").toString();
            System.setProperty("app.asr.base", "ws" + base.substring(4, base.length() - 1));
            // A fresh random key and IV are made in each process: eight characters each, because
            // DES takes an eight-byte key and an eight-byte IV.
            AsrReplacement.key = UUID.randomUUID().toString().substring(0, 8);
            AsrReplacement.iv = UUID.randomUUID().toString().substring(0, 8);
            System.setProperty("app.asr.key", AsrReplacement.key);
            System.setProperty("app.asr.iv", AsrReplacement.iv);
            System.setProperty("app.asr.digest", "MD5");
            instance = created;
        }
        instance.vip = false;
        instance.failing = false;
        instance.countdownHours = 72;
        return instance;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setCountdownHours(int hours) {
        this.countdownHours = hours;
    }

    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    public HttpUrl url(String path) {
        return server.url(path);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        synchronized (requests) {
            requests.add(path);
        }
        if (failing) {
            return new MockResponse().setResponseCode(500);
        }
        switch (path) {
            case "/user/countdown":
                return vipEnvelope(countdownHours);
            case "/translate/alipay/preferential/item":
                return vipEnvelope(product(101, 1101, 2800, 1800, "subscribe", "Annual VIP", "year"));
            case "/translate/alipay/item":
                List<Map<String, Object>> items = new ArrayList<>();
                items.add(product(101, 1101, 2800, 1800, "subscribe", "Annual VIP", "year"));
                items.add(product(102, 1102, 1500, 1500, "once", "Monthly VIP", "month"));
                items.add(product(103, 1103, 6800, 6800, "once", "Lifetime VIP", "forever"));
                return vipEnvelope(items);
            case "/user/checkVipStatus": {
                Map<String, Object> status = new LinkedHashMap<>();
                status.put("isVip", vip);
                status.put("vipFinishAt", vip ? -1L : null);
                return vipEnvelope(status);
            }
            case "/translate/alipay/unifiedOrder":
                // Unlike an Alipay order string, this one carries no signature, and its app_id is
                // the fixed text "local".
                return vipEnvelope("app_id=local&method=alipay.trade.app.pay&out_trade_no="
                        + UUID.randomUUID() + "&item_id=" + url.queryParameter("itemId")
                        + "&open_id=" + url.queryParameter("openId")
                        + "&time_expire=" + url.queryParameter("timeEnd"));
            case "/pay/unified_order": {
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("appId", "YOUR_WECHAT_APP_ID");
                order.put("partnerId", "local");
                // Unlike a prepared WeChat Pay order, prepayId here is derived from the item and
                // user hash, and sign and partnerId are the fixed text "local".
                order.put("prepayId", "wx" + Math.abs((url.queryParameter("itemId") + url.queryParameter("openId")).hashCode()));
                order.put("packageValue", "Sign=WXPay");
                order.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
                order.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                order.put("sign", "local");
                return vipEnvelope(order);
            }
            case "/user/aliAuth":
                // Like the order string above, this auth string has no signature, and its app_id
                // is fixed.
                return vipEnvelope("apiname=com.alipay.account.auth&app_id=local&target_id=" + UUID.randomUUID());
            case "/user/login": {
                String code = String.valueOf(url.queryParameter("code"));
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("openId", url.queryParameter("loginType") + "_" + code);
                user.put("nickname", "User " + code.substring(0, Math.min(6, code.length())));
                user.put("headimgUrl", "");
                user.put("isVip", vip);
                user.put("vipFinishAt", vip ? -1L : null);
                return vipEnvelope(user);
            }
            case "/user/visitor":
                return vipEnvelope("visitor_" + UUID.randomUUID().toString().replace("-", ""));
            case "/google/translate/v2":
                return translate(GSON.fromJson(request.getBody().readUtf8(), JsonObject.class));
            case "/google/translate/languages":
                return languages();
            case "/stream_speech_trans":
                return AsrReplacement.upgrade(url.queryParameter("s"));
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    /** The envelope of the VIP, pay and login endpoints: {"result", "ret", "serverTime"}. */
    private static MockResponse vipEnvelope(Object result) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("result", result);
        body.put("ret", 200);
        body.put("serverTime", System.currentTimeMillis());
        return json(body);
    }

    /** The envelope of the translation endpoints: {"result", "message": {code, messageInfo}}. */
    private static MockResponse translationEnvelope(Object result) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("code", 200);
        message.put("messageInfo", "ok");
        message.put("serverTime", System.currentTimeMillis());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("result", result);
        body.put("message", message);
        return json(body);
    }

    private static MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8")
                .setBody(GSON.toJson(body));
    }

    /** No translation service is reachable: the text comes back marked with the target code. */
    public static String translateText(String target, String text) {
        // This never calls a real translator. For example, translateText("fr", "hello") gives
        // "[fr] hello".
        return "[" + target + "] " + text;
    }

    private static MockResponse translate(JsonObject request) {
        String target = request.has("target") ? request.get("target").getAsString() : "";
        String text = request.has("q") ? request.get("q").getAsString() : "";
        Map<String, Object> translation = new LinkedHashMap<>();
        translation.put("translatedText", translateText(target, text));
        List<Object> translations = new ArrayList<>();
        translations.add(translation);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("translations", translations);
        return translationEnvelope(result);
    }

    private static MockResponse languages() {
        // The answer keeps the shape of Google Cloud Translation's language list, with "language"
        // and "name" for each entry, but it lists only these ten languages.
        String[][] table = {{"en", "English"}, {"zh", "Chinese"}, {"ja", "Japanese"}, {"ko", "Korean"},
                {"fr", "French"}, {"de", "German"}, {"es", "Spanish"}, {"ru", "Russian"}, {"pt", "Portuguese"},
                {"it", "Italian"}};
        List<Object> languages = new ArrayList<>();
        for (String[] row : table) {
            Map<String, Object> language = new LinkedHashMap<>();
            language.put("language", row[0]);
            language.put("name", row[1]);
            languages.add(language);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("languages", languages);
        return translationEnvelope(result);
    }

    private static Map<String, Object> product(int id, int wechatId, int originalFee, int fee, String type, String title, String unit) {
        Map<String, Object> button = new LinkedHashMap<>();
        button.put("text", "Subscribe now");
        button.put("script", "Cancel anytime");
        Map<String, Object> description = new LinkedHashMap<>();
        description.put("title", title);
        description.put("subTitle", "Unlimited translation, camera and voice");
        description.put("subscript", "Best value");
        Map<String, Object> retain = new LinkedHashMap<>();
        retain.put("button", "Claim the offer");
        retain.put("buttonScript", "Limited time");
        retain.put("originalPrise", originalFee);
        retain.put("originalUnit", unit);
        retain.put("discountedPrise", fee);
        retain.put("discountedUnit", unit);
        retain.put("countdownText", "Offer ends in");
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("button", button);
        extra.put("description", description);
        extra.put("discount", originalFee - fee);
        extra.put("retainPopup", retain);
        extra.put("selected", id == 101);
        extra.put("countdown", true);
        extra.put("originalPrice", originalFee);
        extra.put("text", title);
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("id", id);
        product.put("wechatItemId", wechatId);
        product.put("totalFee", originalFee);
        product.put("nextFee", fee);
        product.put("itemType", type);
        product.put("extraConfig", extra);
        return product;
    }
}
