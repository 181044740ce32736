/*
 * Dialog button listener that cancels the dialog in every mode; the mode only picks a branch, and
 * each branch ends in cancel(). CastFragment uses mode 0 for the Cancel button of its
 * external-player dialog.
 */
package app.player.callbacks;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class DialogCancelListener implements DialogInterface.OnClickListener
{

    public final int mode;

    public DialogCancelListener(int mode)
    {
        this.mode = mode;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        switch (this.mode)
        {
            case 0:
                dialogInterface.cancel();
                break;
            case 1:
                ArrayList allMovies = VodBrowseFragment.allMovies;
                dialogInterface.cancel();
                break;
            default:
                dialogInterface.cancel();
                break;
        }
    }
}
