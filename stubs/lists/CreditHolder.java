// Stand-in for a library internal: Guava's ImmutableList (its builder); named only by library-copy kinds of merged classes, no job of the app reaches it.
package lists;

public final class CreditHolder {
    public static ListBuilder builder() {
        return new ListBuilder();
    }
}
