// Stand-in for a library internal: androidx.core TypefaceCompat (its impl instance, createFromFontInfo); named only by library-copy kinds of merged classes, no job of the app reaches it.
package typeface;

import android.content.Context;
import android.graphics.Typeface;


public class TypefaceFactory {
    public static final TypefaceFactory instance = new TypefaceFactory();

    public Typeface createFromFonts(Context context, FontResult[] fonts, int style) {
        return Typeface.DEFAULT;
    }
}
