/*
 * Click handler for the buttons of ChoiceListFragment: kind 0 passes the fragment's current
 * selectedIndex to its SettingSaver and then dismisses it, and any other kind only dismisses it.
 */
package app.dialogs;

import android.view.View;

public final class ChoiceButtonListener implements View.OnClickListener {
    public final int kind;
    public final ChoiceListFragment owner;

    public ChoiceButtonListener(ChoiceListFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ChoiceListFragment frag = owner;
                frag.callback.saveSetting(frag.selectedIndex);
                frag.dismiss();
                break;
            default:
                owner.dismiss();
                break;
        }
    }
}
