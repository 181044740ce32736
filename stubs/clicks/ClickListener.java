// Stand-in for a library internal: AndroidX AccessibilityViewCommand as Material's BottomSheetBehavior uses it; named only by library-copy kinds of merged classes, no job of the app reaches it.
package clicks;

import android.view.View;

public interface ClickListener {
    boolean onClick(View view);
}
