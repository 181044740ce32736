// Stand-in for a library internal: androidx.core's AutoScrollHelper for the appcompat drop-down list
// (its state and scroller); named only by a library-copy kind of app.focus.PeriodicTask, no job of
// the app reaches it.
package scroll;

import android.widget.ListView;

import widget.PopupListView;

public final class AutoScroller {

    public PopupListView targetView;
    public ListView listView;
    public ScrollAnimator animator;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public boolean shouldAnimate() {
        return false;
    }
}
