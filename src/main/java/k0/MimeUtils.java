package k0;

import android.net.Uri;

import androidx.media3.common.util.Util;

/**
 * Media3's Util under the name the app's code gives it, with the members under short names.
 * Each member hands on to the real one.
 */
public final class MimeUtils {
    private MimeUtils() {
    }

    /** SDK_INT. */
    public static final int a = Util.SDK_INT;

    /** inferContentType. */
    public static int I(Uri uri) {
        return Util.inferContentType(uri);
    }

    /** getAdaptiveMimeTypeForContentType. */
    public static String o(int contentType) {
        return Util.getAdaptiveMimeTypeForContentType(contentType);
    }

    /** SDK_INT, under the name t4.ApiRequest's library-copy kind reads. */
    public static final int sdkInt = Util.SDK_INT;
}
