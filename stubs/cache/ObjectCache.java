// Stand-in for a library internal: androidx.collection LruCache-like holder that ItemCallback kind 7 creates; named only by library-copy kinds of merged classes, no job of the app reaches it.
package cache;

public class ObjectCache {
    public final int capacity;

    public ObjectCache(int capacity) {
        this.capacity = capacity;
    }
}
