/*
 * Handles the two buttons of a SingleChoiceFragment. Kind 0 passes the fragment's current
 * selectedIndex to its callback's saveSetting and then dismisses. Any other kind dismisses without
 * saving.
 */
package app.dialogs;

import android.view.View;

public final class PickerButtonListener implements View.OnClickListener {
    public final int kind;
    public final SingleChoiceFragment host;

    public PickerButtonListener(SingleChoiceFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view){
        switch (kind) {

            case 0:
                SingleChoiceFragment singleChoiceFragment = host;
                singleChoiceFragment.callback.saveSetting(singleChoiceFragment.selectedIndex);
                singleChoiceFragment.dismiss();
                break;

            default:
                host.dismiss();
                break;
        }
    }
}
