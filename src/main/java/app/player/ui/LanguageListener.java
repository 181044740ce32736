/*
 * Saves the VOD language picked in a dialog to default shared preferences, then dismisses the
 * dialog and asks the user to restart.
 */
package app.player.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.Toast;

public class LanguageListener implements DialogInterface.OnClickListener {
    public final LiveTvFragment fragment;

    public LanguageListener(LiveTvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String lang = "all";

        // Choice index 0 maps to all, 1 to fr and 2 to en; any other index keeps the default, all.
        if (which == 0) {
            lang = "all";
        } else if (which == 1) {
            lang = "fr";
        } else if (which == 2) {
            lang = "en";
        }

        Context context = fragment.j();

        // apply writes the preference without blocking. Nothing here re-reads the value, which is
        // why the toast asks for a restart.
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString("vod_language", lang)
                .apply();

        dialog.dismiss();
        Toast.makeText(context, "Please Restart App to apply changes", Toast.LENGTH_LONG).show();
    }
}
