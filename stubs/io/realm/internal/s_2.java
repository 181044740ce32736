// Stand-in for Realm Java's internal collection iterator under the name the app's code gives it:
// iterates over the results as they were when it was made.
package io.realm.internal;

import java.util.Iterator;

public abstract class s_2<E> implements Iterator<E> {

    private final Iterator<E> snapshot;

    protected s_2(Iterator<E> snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public boolean hasNext() {
        return snapshot.hasNext();
    }

    @Override
    public E next() {
        return snapshot.next();
    }
}
