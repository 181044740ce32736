// Stand-in for a library internal: Firebase's ComponentContainer; named only by library-copy kinds of merged classes, no job of the app reaches it.
package container;

public interface ComponentLookup {
    Object get(Class type);
}
