// Stand-in for a library internal: Guava's Predicate; named only by library-copy kinds of merged classes, no job of the app reaches it.
package functions;

public interface Condition {
    boolean apply(Object value);
}
