// Stand-in for a library internal: Media3's Extractor; named only by library-copy kinds of merged classes, no job of the app reaches it.
package extract;

public interface StreamExtractor {
}
