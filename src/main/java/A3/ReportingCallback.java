package A3;

import ib.player.base.helper.Task;

import io.realm.Realm;

/**
 * Runs a task once the Realm transaction it was given with has been committed. It is merged
 * into a class of many callbacks; kind 18 is the only one the app's code makes.
 */
public final class ReportingCallback implements Realm.Transaction.OnSuccess {
    public final int kind;
    public final Object target;

    public ReportingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess() {
        ((Task) this.target).onSuccess();
    }
}
