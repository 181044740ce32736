/*
 * Immutable pair of a name and an int index.
 */
package ib.player.base;

public final class NameIndexPair {
    public final String name;
    public final int index;

    public NameIndexPair(String n, int i) {
        name = n;
        index = i;
    }
}
