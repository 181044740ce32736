/*
 * Single-method callback that hands a JSON object to its receiver.
 */
package t4;

import org.json.JSONObject;

public interface SubtitleLinkCallback {
    void onResult(JSONObject jSONObject);
}
