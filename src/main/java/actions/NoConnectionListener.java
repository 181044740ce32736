package actions;

import app.dialogs.DismissListener;

import ib.player.pages.playlist.PlaylistActivity;

/** When the "no connection" dialog closes; kind 5: the playlist screen takes the focus back to its grid. */
public final class NoConnectionListener implements DismissListener {
    public final int kind;
    public final Object target;

    public NoConnectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss() {
        switch (kind) {
            default:
                ((PlaylistActivity) target).gridView.requestFocus();
        }
    }
}
