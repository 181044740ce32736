// Stand-in for Realm Java's Case: in-memory, because Realm's native library cannot load here.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
