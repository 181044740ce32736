package app.player.ui;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import app.functions.Action;

import java.util.ArrayList;

public final class RealmResultCallback implements RealmChangeListener {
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
        RealmResults results = (RealmResults) object;
        switch (mode) {
            case 0:
                ArrayList categories = LiveChannelFragment.categories;
                callback.execute();
                break;
            default:
                callback.execute();
        }
        results.removeAllChangeListeners();
    }
}
