// Stand-in for Realm Java's Sort: in-memory, because Realm's native library cannot load here.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
