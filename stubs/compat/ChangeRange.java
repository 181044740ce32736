// Stand-in for a library internal: Realm's OrderedCollectionChangeSet.Range; named only by library-copy kinds of merged classes, no job of the app reaches it.
package compat;

public final class ChangeRange {
    public final int startIndex;
    public final int length;

    public ChangeRange(int startIndex, int length) {
        this.startIndex = startIndex;
        this.length = length;
    }
}
