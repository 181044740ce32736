// Stand-in for a library internal: Realm's native OsCollectionChangeSet; named only by library-copy kinds of merged classes, no job of the app reaches it.
package io.realm.internal;

import compat.ChangeRange;

public class OsCollectionChangeSet {
    public final boolean firstCallback;
    public final ChangeRange[] deletions;
    public final ChangeRange[] insertions;
    public final ChangeRange[] changes;

    public OsCollectionChangeSet(boolean firstCallback, ChangeRange[] deletions, ChangeRange[] insertions, ChangeRange[] changes) {
        this.firstCallback = firstCallback;
        this.deletions = deletions;
        this.insertions = insertions;
        this.changes = changes;
    }

    public boolean b() {
        return firstCallback;
    }

    public ChangeRange[] d() {
        return deletions;
    }

    public ChangeRange[] e() {
        return insertions;
    }

    public ChangeRange[] g() {
        return changes;
    }
}
