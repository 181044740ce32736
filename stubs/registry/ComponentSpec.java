// Stand-in for a library internal: Firebase's Component; named only by library-copy kinds of merged classes, no job of the app reaches it.
package registry;

public final class ComponentSpec {
    public ValueFactory factory;
}
