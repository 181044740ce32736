/*
 * Handles a pick in a language dialog by mapping the clicked position to a stored VOD language
 * preference. It then closes the dialog and reruns activation with the text currently in the
 * activation input field.
 */
package app.playlist.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.EditText;

import ib.player.R;
import ib.player.base.helper.ActivationHelper;

public class LangActivate implements DialogInterface.OnClickListener {
    public Context context;

    public LangActivate(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Position 1 gives fr, 2 gives en, and any other position, including 0, keeps all.
        String lang = "all";
        if(i == 1) lang = "fr";
        else if(i == 2) lang = "en";

        PreferenceManager.getDefaultSharedPreferences(context)
            .edit().putString("vod_language", lang).apply();
        
        dialogInterface.dismiss();
        
        // Re-trigger activation with the entered key
        EditText etMac = ((Activity) context).findViewById(R.id.activationInput);
        // Activation is skipped when the current layout lacks the input view; the cast above
        // requires the context to be an Activity.
        if (etMac != null) {
            String mac = etMac.getText().toString();
            ActivationHelper.activate(context, mac, null);
        }
    }
}
