// Stand-in for Realm Java's OrderedRealmCollection: in-memory, because Realm's native library cannot load here.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E>, RealmCollection<E> {
}
