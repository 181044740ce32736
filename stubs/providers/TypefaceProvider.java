// Stand-in for a library internal: emoji2's FontProviderHelper; named only by library-copy kinds of merged classes, no job of the app reaches it.
package providers;

public class TypefaceProvider {
}
