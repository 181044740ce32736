// Stand-in for a library internal: Glide's BytesResource; named only by library-copy kinds of merged classes, no job of the app reaches it.
package encoded;

public final class BytesResource implements resources.Resource {
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }

    @Override
    public void recycle() {
    }
}
