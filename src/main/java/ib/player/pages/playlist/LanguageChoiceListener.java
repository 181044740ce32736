/*
 * Handles a pick in the language list: row 0 saves "all", row 1 saves "fr" and any other row saves
 * "en" as vod_language in the default shared preferences. It then runs activation with the code
 * typed in the activation field, when that field exists, and closes the dialog.
 */
package ib.player.pages.playlist;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.EditText;

import ib.player.R;
import ib.player.base.helper.ActivationHelper;

public class LanguageChoiceListener implements DialogInterface.OnClickListener {
    public final PlaylistActivity activity;

    public LanguageChoiceListener(PlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String code = which == 0 ? "all" : which == 1 ? "fr" : "en";
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("vod_language", code).apply();

        EditText input = activity.findViewById(R.id.activationInput);
        if (input != null) {
            ActivationHelper.activate(activity, input.getText().toString(), null);
        }
        dialog.dismiss();
    }
}
