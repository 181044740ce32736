// Stand-in for a library internal: Realm's OrderedCollectionChangeSet under the short name its callers use; named only by library-copy kinds of merged classes, no job of the app reaches it.
package io.realm;

import compat.ChangeRange;

public interface p_2 {
    ChangeRange[] d();

    ChangeRange[] e();

    ChangeRange[] g();
}
