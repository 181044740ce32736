package app.player.callbacks;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ib.player.base.BaseFragment;

/**
 * OK of the "install the external player?" dialog: opens the store page of VLC (which 1) or of the other
 * player, MX Player (which 2). Kind 0 is the movie screen's dialog, 1 the movie browser's, 2 the series
 * details'; all do the same.
 */
public final class InstallPlayerClickListener implements DialogInterface.OnClickListener {
    public final BaseFragment fragment;
    public final int which;
    public final int kind;

    public InstallPlayerClickListener(BaseFragment fragment, int which, int kind) {
        this.fragment = fragment;
        this.which = which;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        String packageName = this.which == 1 ? "org.videolan.vlc" : "com.mxtech.videoplayer.ad";
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
        dialog.dismiss();
    }
}
