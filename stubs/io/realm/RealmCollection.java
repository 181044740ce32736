// Stand-in for Realm Java's RealmCollection: in-memory, because Realm's native library cannot load here.
package io.realm;

import java.util.Collection;

public interface RealmCollection<E> extends Collection<E> {
    boolean isValid();
}
