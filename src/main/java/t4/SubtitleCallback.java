/*
 * Single-method callback that passes a JSON object to its receiver.
 */
package t4;

import org.json.JSONObject;

public interface SubtitleCallback {
    void onJsonResponse(JSONObject jSONObject);
}
