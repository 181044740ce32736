// Stand-in for Realm Java's RealmResults iterator under the name the app's code gives it (see s_2).
package io.realm;

import io.realm.internal.s_2;

public final class r_2<E> extends s_2<E> {

    public r_2(RealmResults<E> results) {
        super(results.iterator());
    }
}
