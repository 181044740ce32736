/*
 * Handles the three top-bar icons by kind: 0 (the search icon) opens the account dialog; 1 (the
 * menu icon) sets currentSection to settings so that reopenSection opens it, then closes an open
 * menu; any other kind (the action icon) asks before exiting.
 */
package ib.player.pages;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MenuClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                activity.showAccountInfo();
                break;
            }
            case 1: {
                activity.currentSection = "settings";
                activity.reopenSection();
                if (activity.menuOpened) {
                    activity.closeMenu();
                }
                break;
            }
            default: {
                activity.confirmExit();
                break;
            }
        }
    }
}
