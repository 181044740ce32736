// Stand-in for a library internal: Firebase's platform-info value source (LibraryVersionComponent); named only by library-copy kinds of merged classes, no job of the app reaches it.
package analytics;

public final class ValueSource {
    public int kind;
}
