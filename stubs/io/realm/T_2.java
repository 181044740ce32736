// Stand-in for Realm Java's RealmResults under the name the app's code gives it (see RealmResults).
package io.realm;

public class T_2<E> extends RealmResults<E> {

    T_2(RealmQuery<E> query) {
        super(query);
    }
}
