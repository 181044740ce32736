// Stand-in for a library internal: appcompat's TintTypedArray (s is the wrapped TypedArray); named only by a library-copy kind of a merged class (ChannelQueue 6), no job of the app reaches it.
package J;

import android.content.res.TypedArray;

public class l_2 {
    public TypedArray s;
}
