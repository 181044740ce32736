/*
 * Saves the row chosen in the activity's language spinner as vod_language, using the same codes as
 * the language dialog: row 1 gives "fr", row 2 "en", and row 0 or any other position "all". It
 * then runs activation with the typed code. Without a spinner, the saved language stays as it was
 * and activation still runs.
 */
package ib.player.pages.playlist;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import ib.player.R;
import ib.player.base.helper.ActivationHelper;

public class LanguageSaveClick implements View.OnClickListener {
    public final PlaylistActivity activity;

    public LanguageSaveClick(PlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Spinner spinnerLang = (Spinner) (View) activity.spinnerLang;
        if (spinnerLang != null) {
            int pos = spinnerLang.getSelectedItemPosition();
            String val = "all";
            if (pos == 0) val = "all";
            else if (pos == 1) val = "fr";
            else if (pos == 2) val = "en";
            
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("vod_language", val).apply();
        }
        EditText input = activity.findViewById(R.id.activationInput);
        if (input != null) {
            ActivationHelper.activate(activity, input.getText().toString(), null);
        }
    }
}
