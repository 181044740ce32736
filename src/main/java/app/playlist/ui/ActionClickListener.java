/*
 * Runs one of the playlist screen's button actions, chosen by the action code. 0 starts
 * activation, and 1 opens a content-language chooser. 2 opens the saved playlist, or loads app
 * info when none is saved. 3 copies the shown MAC text, and any other code copies the shown device
 * key text.
 */
package app.playlist.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import ib.player.base.BasePlayerActivity;
import ib.player.models.AppInfoModel;
import ib.player.pages.playlist.PlaylistActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final PlaylistActivity activity;
    public final int action;

    public ActionClickListener(PlaylistActivity playlist_activity, int i4) {
        this.action = i4;
        this.activity = playlist_activity;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                final PlaylistActivity playlist = this.activity;
                playlist.activationHelper.start();
                break;
                
            case 1:
                final PlaylistActivity playlist1 = this.activity;
                String[] options = new String[]{"All Languages", "French (FR)", "English/Arabic (EN/AR)"};
                String currentLang = PreferenceManager.getDefaultSharedPreferences(playlist1)
                    .getString("vod_language", "all");
                // Only "fr" and "en" move the check mark. The default "all" or any other stored
                // value keeps option 0 checked; for example "fr" checks index 1, French.
                int selected = 0;
                if(currentLang.equals("fr")) selected = 1;
                else if(currentLang.equals("en")) selected = 2;
                
                AlertDialog.Builder builder = new AlertDialog.Builder(playlist1);
                builder.setTitle("Select Content Language");
                // Handling of a picked option belongs to LangActivate; this code only preselects
                // the stored choice.
                builder.setSingleChoiceItems(options, selected, new LangActivate(playlist1));
                builder.create().show();
                break;

            case 2:
                final PlaylistActivity playlist2 = this.activity;
                BasePlayerActivity what_to_play_activity = playlist2;

                // The saved playlist lives in the preference file "PREF" opened with mode 0,
                // MODE_PRIVATE.
                SharedPreferences prefs = what_to_play_activity.getSharedPreferences("PREF", 0);
                String saved_url = prefs.getString("saved_playlist_url", "");

                // An empty URL, which is also the default when nothing was stored, means no saved
                // playlist. If the name or type is missing, "Playlist" and "m3u" are used.
                if (!saved_url.isEmpty()) {
                    String saved_name = prefs.getString("saved_playlist_name", "Playlist");
                    String saved_type = prefs.getString("saved_playlist_type", "m3u");

                    AppInfoModel.UrlModel model = new AppInfoModel.UrlModel();
                    model.setName(saved_name);
                    model.setUrl(saved_url);

                    model.setType(saved_type);

                    // The rebuilt model is activated directly, without the app-info request of the
                    // else branch.
                    what_to_play_activity.onPlaylistActivated(model);

                } else {
                    what_to_play_activity.loadAppInfo();
                }

                break;
            case 3:
                // The copied value is whatever the MAC field shows at click time, not a stored
                // value.
                String mac = activity.macValueText
                        .getText()
                        .toString();

                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService can return null. Then nothing is copied and no toast appears.
                if (clipboard != null) {
                    android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", mac);
                    clipboard.setPrimaryClip(clip);
                    android.widget.Toast.makeText(activity, "Copied to clipboard", android.widget.Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                // Every action code other than 0 to 3 lands here and copies the device key field.
                String key = activity.deviceKeyValueText
                        .getText()
                        .toString();

                android.content.ClipboardManager clipboardKey = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardKey != null) {
                    android.content.ClipData clipKey = android.content.ClipData.newPlainText("Copied Text", key);
                    clipboardKey.setPrimaryClip(clipKey);
                    android.widget.Toast.makeText(activity, "Copied to clipboard", android.widget.Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }
}
