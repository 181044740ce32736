// Stand-in for a library internal: a dagger Provider (datatransport); named only by library-copy kinds of merged classes, no job of the app reaches it.
package providers;

public interface Source {
}
