/*
 * Routes clicks on ConfirmDialog views by kind. Kind 0 only dismisses. Kind 1 reports cancellation
 * through the host's listener and then dismisses. Any other kind reports confirmation without
 * dismissing.
 */
package app.dialogs;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final ConfirmDialog host;

    public ClickListener(ConfirmDialog host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch(kind) {

            case 0:
                host.dismiss();
                break;

            case 1:
                ConfirmDialog confirmDialog = host;
                confirmDialog.listener.onCancelled();
                confirmDialog.dismiss();
                break;

            default:
                host.listener.onConfirmed();

        }
    }
}
