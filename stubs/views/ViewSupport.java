// Stand-in for a library internal: androidx.core's ViewCompat (its map of view animators); named
// only by a library-copy kind of app.focus.PeriodicTask, no job of the app reaches it.
package views;

import java.util.WeakHashMap;

public final class ViewSupport {

    public static WeakHashMap animatorMap;
}
