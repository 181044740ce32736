// Stand-in for Realm Java's RealmAsyncTask: in-memory, because Realm's native library cannot load here.
// Returned by executeTransactionAsync; the app never cancels one.
package io.realm;

public interface RealmAsyncTask {
}
