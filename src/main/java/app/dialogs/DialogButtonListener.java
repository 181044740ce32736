/*
 * Click listener for AccountInfoFragment: actions 0 and 1 dismiss the dialog, and every other
 * action, including the pay button's 2, is ignored.
 */
package app.dialogs;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

    public final int action;
    public final AccountInfoFragment owner;

    public DialogButtonListener(AccountInfoFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                this.owner.dismiss();
                break;
            case 1:
                this.owner.dismiss();
                break;
            default:
                // the pay button has no action here
                break;
        }
    }
}
