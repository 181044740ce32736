// Stand-in for a library internal: Media3's common.util.Consumer; named only by library-copy kinds of merged classes, no job of the app reaches it.
package util;

public interface ValueConsumer {
    void accept(Object value);
}
