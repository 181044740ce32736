package codec;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * Encoding of the app's backend requests and replies: request bodies are Base64 of the UTF-8 JSON,
 * header tokens are Base64 (encode) or SHA-256 hex (hash) of their text.
 */
public final class CodecUtils {

    private CodecUtils() {
    }

    public static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String data) {
        return new String(Base64.getDecoder().decode(data.trim()), StandardCharsets.UTF_8);
    }

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encodeJson(JSONObject json) {
        return encode(json.toString());
    }

    /** The body of a payment request: the device key, the price paid and the app type. */
    public static String buildPaymentBody(String deviceKey, String price, String appType) {
        JSONObject json = new JSONObject();
        try {
            json.put("device_key", deviceKey);
            json.put("price", price);
            json.put("app_type", appType);
        } catch (JSONException ignored) {
        }
        return encodeJson(json);
    }

    /** The body of a subtitle download request: the id of the subtitle file. */
    public static String buildSubtitleUrl(int fileId) {
        JSONObject json = new JSONObject();
        try {
            json.put("file_id", fileId);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
