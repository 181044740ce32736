/*
 * Forwards a click on any view it is attached to to the activity's language spinner, opening its
 * choices, and does nothing while spinnerLang is null.
 */
package ib.player.pages.playlist;

import android.view.View;

public class LanguageSpinnerClick implements View.OnClickListener {
    public final PlaylistActivity activity;

    public LanguageSpinnerClick(PlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.spinnerLang != null) {
            activity.spinnerLang.performClick();
        }
    }
}
