// Stand-in for a library internal: appcompat's DropDownListView (its pending hover runnable and
// state refresh); named only by library-copy kinds of app.focus.PeriodicTask, no job of the app reaches it.
package widget;

import android.content.Context;
import android.widget.ListView;

public final class PopupListView extends ListView {

    public Runnable pendingRunnable;

    public PopupListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
