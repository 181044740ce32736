/*
 * Redeems an activation code. The native SecureCore must initialize first; then a background task
 * sends the code with the device MAC and the saved device key and reads a JSON reply. On success
 * the returned playlist is appended to the activity's app info and saved in the "PREF" preferences
 * with the whole app info and the code, and it opens at once. Any other reply shows a toast. The
 * context must be the BasePlayerActivity, because the result step casts it.
 */
package ib.player.base.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import ib.player.base.BasePlayerActivity;
import ib.player.models.AppInfoModel;

import java.util.List;

public class ActivationHelper {
    public interface Callback {
        void onSuccess(String name);

        void onError(String message);
    }

    public static void activate(Context context, String code, Callback callback) {
        // When the native library cannot initialize, a toast is shown and no task starts.
        if (!SecureCore.safeInit(context)) {
            Toast.makeText(context, "Security initialization failed", Toast.LENGTH_LONG).show();
            return;
        }
        new ActivateTask(context, code, callback).execute();
    }

    public static String getMac(Context context) {
        String mac = AppContextHolder.getInstance(context).getMacAddress();
        // Gives an empty string when no MAC is known, so the native call never receives null.
        return mac != null ? mac : "";
    }

    public static String getDeviceKey(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        // Reads "device_key" from the "PREF" preferences, and gives empty when it is absent.
        return prefs.getString("device_key", "");
    }

    public static class ActivateTask extends AsyncTask<Void, Void, String> {
        private Context context;
        private String code;
        private Callback callback;

        public ActivateTask(Context context, String code, Callback callback) {
            this.context = context;
            this.code = code;
            this.callback = callback;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // The default is an error reply in the same JSON shape, so onPostExecute parses an
            // error status instead of getting nothing.
            String result = "{\"status\":\"error\",\"message\":\"Exception\"}";
            try {
                String mac = getMac(context);
                String deviceKey = getDeviceKey(context);
                // "G" is added only to the code that is sent; the stored saved_activation_code
                // keeps the code as typed.
                String finalCode = code + "G";
                result = SecureCore.safeActivate(context, finalCode, mac, deviceKey);
            } catch (Exception e) {
                result = "{\"status\":\"error\",\"message\":\"Exception\"}";
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.d("ActivationTask", result);
            // A null reply becomes an empty object, whose status is "", so it ends as an invalid
            // code toast.
            if (result == null) result = "{}";
            try {
                org.json.JSONObject obj = new org.json.JSONObject(result);
                String status = obj.optString("status");
                if (status.equals("success")) {
                    // A success reply that lacks the playlist object or its name or url throws and
                    // reaches the catch as a connection error; a missing type becomes empty.
                    org.json.JSONObject pl = obj.getJSONObject("playlist");
                    String name = pl.getString("name");
                    String url = pl.getString("url");
                    String type = pl.optString("type");
                    AppInfoModel.UrlModel newItem = new AppInfoModel.UrlModel();
                    newItem.setName(name);
                    newItem.setUrl(url);
                    newItem.setType(type);
                    AppInfoModel appInfo = ((BasePlayerActivity) context).appInfo;
                    List<AppInfoModel.UrlModel> list = appInfo.getResult();
                    list.add(newItem);
                    appInfo.setResult(list);
                    SharedPreferences.Editor editor = context.getSharedPreferences("PREF", Context.MODE_PRIVATE).edit();
                    editor.putString("saved_playlist_name", name);
                    editor.putString("saved_playlist_url", url);
                    editor.putString("saved_playlist_type", type);
                    editor.putString("APP_INFO_MODEL", new com.google.gson.Gson().toJson(appInfo));
                    editor.putString("saved_activation_code", code);
                    // commit writes synchronously, so the preferences are on disk before the
                    // holder is reset and the playlist opens.
                    editor.commit();
                    Toast.makeText(context, "Activation Successful", Toast.LENGTH_LONG).show();
                    // Reset cached instance so it reloads with new data
                    AppContextHolder.cachedInstance = null;
                    ((BasePlayerActivity) context).onPlaylistActivated(newItem);
                } else {
                    Toast.makeText(context, "Invalid activation code", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                // Any parse failure ends here, including a reply that is not JSON.
                Log.e("ActivationTask", e.toString());
                Toast.makeText(context, "Connection Error", Toast.LENGTH_LONG).show();
            }
        }
    }
}
