/*
 * Routes a dialog button click by kind: kind 0 calls the owner's listener onExit and then
 * dismisses the owner, and any other kind calls onPlayNext and leaves the dialog open.
 */
package app.dialogs;

public final class ActionClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final PlaybackEndFragment owner;
    public ActionClickListener(PlaybackEndFragment owner, int kind) { this.kind = kind; this.owner = owner; }

    @Override
    public void onClick(android.view.View v) {
        switch (kind) {
            case 0: { owner.listener.onExit(); owner.dismiss(); return; }
            default: { owner.listener.onPlayNext(); return; }
        }
    }
}
