package z;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat under the name the optimizer gave it (GUIDE "Names and the floor"); the member hands
 * on to the real one.
 */
public class a_2 extends ContextCompat {

    /** getDrawable. */
    public static Drawable b(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
