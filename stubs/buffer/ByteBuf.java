// Stand-in for a library internal: Media3's ParsableByteArray; named only by library-copy kinds of merged classes, no job of the app reaches it.
package buffer;

public final class ByteBuf {
    public final byte[] bytes;

    public ByteBuf(int length) {
        this.bytes = new byte[length];
    }
}
