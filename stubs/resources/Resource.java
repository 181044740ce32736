// Stand-in for a library internal: Glide's engine Resource; named only by library-copy kinds of merged classes, no job of the app reaches it.
package resources;

public interface Resource {
    Object get();

    void recycle();
}
