// Stand-in for a library internal: Kotlin's AbstractCollection (whose toString names itself
// "(this Collection)"); named only by a library-copy kind of app.focus.MovieSeriesCallback, no job of
// the app reaches it.
package collections;

public abstract class CollectionStringer {
}
