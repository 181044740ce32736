/*
 * Handles the language dialog's buttons. Kind 0 stores the code of the language at selectedIndex,
 * then reloads the main screen's texts and its current fragment before closing. Any other kind
 * only closes the dialog.
 */
package app.dialogs;

import android.view.View;

import app.player.core.LanguageSelection;
import ui.settings.SettingsFragment;
import ib.player.base.helper.AppHelper;
import ib.player.models.LanguageModel;
import ib.player.pages.MainActivity;

import java.util.List;

public final class LanguageButtonListener implements View.OnClickListener {
    public final int kind;
    public final LanguageFragment owner;

    public LanguageButtonListener(LanguageFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LanguageFragment lang = owner;
                LanguageSelection selection = lang.callback;
                // The index points into the language list carried in the callback's extra. An
                // index outside it throws IndexOutOfBoundsException before anything is saved.
                int index = lang.selectedIndex;
                SettingsFragment settings = (SettingsFragment) selection.owner;
                List languages = (List) selection.extra;
                settings.prefHelper.setLanguageCode(((LanguageModel) languages.get(index)).getCode());
                // reload the texts of the main screen in the new language
                MainActivity mainActivity = settings.mainActivity;
                mainActivity.wordModels = AppHelper.getWordModels(mainActivity);
                mainActivity.updateTexts();
                mainActivity.getCurrentFragment().refreshContent();
                // The dialog is dismissed only after the main screen has been refreshed.
                lang.dismiss();
                break;
            default:
                owner.dismiss();
                break;
        }
    }
}
