// Stand-in for Realm Java's RealmObjectProxy under the name the app's code gives it; in memory no object is a proxy.
package io.realm.internal;

public interface y_2 {
    void a();
}
