// Stand-in for a library internal: emoji2's MetadataListReader (m read), filed under this package; named only by library-copy kinds of merged classes, no job of the app reaches it.
package com.bumptech.glide;

import java.nio.ByteBuffer;

public class c_2 {
    public static Object m(ByteBuffer buffer) {
        return buffer;
    }
}
