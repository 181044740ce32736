// Stand-in for a library internal: a library object pool held by a merged class; named only by library-copy kinds of merged classes, no job of the app reaches it.
package app.pool;

public interface ObjectPool {
}
