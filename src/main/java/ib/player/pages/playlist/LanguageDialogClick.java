/*
 * Opens a single-choice dialog of the three VOD language options with the saved one checked. A
 * saved "fr" checks row 1, "en" checks row 2, and anything else, including no saved value, checks
 * row 0. This is the same order in which LanguageChoiceListener reads the pick.
 */
package ib.player.pages.playlist;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

public class LanguageDialogClick implements View.OnClickListener {
    public final PlaylistActivity activity;

    public LanguageDialogClick(PlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final CharSequence[] langs = new CharSequence[]{"All Languages", "French (FR)", "عربي/eng"};

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        String currentLang = prefs.getString("vod_language", "all");
        int currentIndex = 0;
        if (currentLang.equals("fr")) currentIndex = 1;
        else if (currentLang.equals("en")) currentIndex = 2;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select Language");
        builder.setSingleChoiceItems(langs, currentIndex, new LanguageChoiceListener(activity));
        builder.create().show();
    }
}
