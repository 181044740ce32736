// Stand-in for a library internal: androidx.core ContextCompat.getSystemService; named only by library-copy kinds of merged classes, no job of the app reaches it.
package compat;

import android.content.Context;

public final class ContextUtils {
    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
