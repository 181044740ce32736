/*
 * Extends the leanback horizontal grid by catching key-down events before the base grid gets them.
 * Only DPAD LEFT and RIGHT are examined, and only when there is a selection and an adapter. Every
 * other event, including key-up events, goes to the base class unchanged.
 */
package ib.player.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.leanback.widget.HorizontalGridView;


/**
 * A horizontal grid. When looping is on, focus moves from the first item to the last and back via DPAD LEFT/RIGHT keys
 */
public class LiveHorizontalGridView extends HorizontalGridView {

    public int page = 0;

    public LiveHorizontalGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public boolean loop = true;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        int selectedPosition = getSelectedPosition();
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = keyEvent.getKeyCode();
            switch (keyCode) {

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // A selected position of -1 means nothing is selected. With no selection or no
                    // adapter, the key falls through to the base grid.
                    if (selectedPosition != -1 && getAdapter()!=null) {
                        int itemCount = getAdapter().getItemCount();
                        if (selectedPosition == 0 && loop) {
                            // Wraps to the last index. For example, with 5 items, LEFT at position
                            // 0 selects 4.
                            setSelectedPosition(itemCount - 1);
                            return true;
                        }
                        // Any other LEFT press, including LEFT at 0 with loop off, returns false
                        // without calling super. The base grid never sees the event, and it is
                        // reported as unhandled.
                        return false;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (selectedPosition != -1 && getAdapter()!=null) {
                        int itemCount = getAdapter().getItemCount();
                        // RIGHT at the last index wraps to 0; for example, with 5 items, position
                        // 4 goes to 0. Unlike LEFT, any other RIGHT press falls through to the
                        // base grid.
                        if (selectedPosition == (itemCount - 1) && loop) {
                            setSelectedPosition(0);
                            return true;
                        }
                    }
                    break;
            }
        }
        boolean b=super.dispatchKeyEvent(keyEvent);
        return b;
    }

    public int getPage() {
        return page;
    }
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * The default is true. When it is false, presses at either end no longer wrap.
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }
}
