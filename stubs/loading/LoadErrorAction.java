// Stand-in for a library internal: Media3's Loader.LoadErrorAction; named only by library-copy kinds of merged classes, no job of the app reaches it.
package loading;

public final class LoadErrorAction {
}
