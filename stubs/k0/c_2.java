// Stand-in for a library internal: Media3's Assertions and GlUtil statics under short names; named only by library-copy kinds of merged classes (ChannelQueue 1, 2 and 5), no job of the app reaches it.
package k0;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class c_2 {
    private c_2() {
    }

    /** Assertions.checkArgument. */
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Assertions.checkState. */
    public static void j(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** GlUtil.createBuffer. */
    public static FloatBuffer m(float[] data) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(data).flip();
        return buffer;
    }
}
