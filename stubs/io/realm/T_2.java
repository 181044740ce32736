// Stand-in for Realm Java's RealmResults under the name the app's code gives it (see RealmResults).
package io.realm;

public class T_2<E> extends RealmResults<E> {

    T_2(RealmQuery<E> query) {
        super(query);
    }

    // The results' Realm (BaseRealm b), their observer list (q: a adds a listener, h removes one) and
    // the listener check (c), under the names of the app's copy of realm-android-adapters.
    public final d_2 b = new d_2() {
    };
    public final Observers q = new Observers();

    public void c(Object listener, boolean checkListener) {
        if (checkListener && listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
    }

    public static final class Observers {
        public void a(T_2 results, RealmChangeListener listener) {
            results.addChangeListener(listener);
        }

        public void h(T_2 results, RealmChangeListener listener) {
            results.removeChangeListener(listener);
        }
    }
}
