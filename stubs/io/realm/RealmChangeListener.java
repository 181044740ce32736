// Stand-in for Realm Java's RealmChangeListener: in-memory, because Realm's native library cannot load here.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
