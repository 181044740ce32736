// Stand-in for a library internal: androidx.core FontsContractCompat.FontInfo / FontFamilyResult (result code, uri); named only by library-copy kinds of merged classes, no job of the app reaches it.
package typeface;

import android.net.Uri;

public class FontResult {
    public int resultCode;
    public Uri uri;
}
