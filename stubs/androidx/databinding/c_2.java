// Stand-in for a library internal: ViewDataBinding's re-attach listener under a short name;
// named only by a library-copy kind of app.focus.PeriodicTask, no job of the app reaches it.
package androidx.databinding;

import android.view.View;

public final class c_2 implements View.OnAttachStateChangeListener {

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
