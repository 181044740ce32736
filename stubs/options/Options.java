// Stand-in for a library internal: Glide's load Options; named only by library-copy kinds of merged classes, no job of the app reaches it.
package options;

public final class Options {
}
