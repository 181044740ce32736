// Stand-in for Realm Java's RealmModel: in-memory, because Realm's native library cannot load here.
package io.realm;

public interface RealmModel {
}
