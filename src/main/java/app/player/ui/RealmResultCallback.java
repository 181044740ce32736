/*
 * Runs its Action on each Realm change, in either mode, and then calls e() on the changed results.
 */
package app.player.ui;

import io.realm.RealmChangeListener;
import io.realm.T_2;

import app.functions.Action;

import java.util.ArrayList;

public final class RealmResultCallback implements RealmChangeListener<Object> {
    public final int mode;
    public final Action callback;

    public RealmResultCallback(Action callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onChange(Object object) {
        int mode = this.mode;
        Action callback = this.callback;
        // The cast happens before the Action runs, so a result of another type fails before any
        // work is done.
        T_2 results = (T_2) object;
        switch (mode) {
            case 0:
                ArrayList categories = LiveChannelFragment.categories;
                callback.execute();
                break;
            default:
                callback.execute();
        }
        results.e();
    }
}
