package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * The app's DialogFragment base under a short name: the app's dialogs call the members below by these
 * short names. Each member hands on to the real one.
 */
public class m_2 extends DialogFragment {

    /** The dialog (mDialog), set when it is created, before the view is created. */
    public Dialog u0;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        u0 = getDialog();
        return inflater;
    }

    /** The app's dialogs fill the screen. */
    public final void R() {
        setStyle(STYLE_NORMAL, ib.player.R.style.FullScreenDialog);
    }

    public final Context j() {
        return getContext();
    }

    /** The dismiss listener (mOnDismissListener): the dialog fragment itself. */
    public final android.content.DialogInterface.OnDismissListener m0 = this;
}
