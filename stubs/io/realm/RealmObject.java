// Stand-in for Realm Java's RealmObject: in-memory, because Realm's native library cannot load here.
package io.realm;

public abstract class RealmObject implements RealmModel {

    // Set when the object is deleted from the store; transient keeps it out of Gson.
    transient boolean deleted;

    public RealmObject() {
    }

    public final boolean isValid() {
        return !deleted;
    }
}
