// Stand-in for a library internal: Media3's common.util.Util; named only by library-copy kinds of merged classes, no job of the app reaches it.
package util;

import android.os.Build;

public final class CommonUtil {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
