/*
 * Extends the leanback vertical grid by catching key-down events before the base grid gets them.
 * Only DPAD UP and DOWN are examined, and only when there is a selection and an adapter. Every
 * other event, including key-up events, goes to the base class unchanged.
 */
package ib.player.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.leanback.widget.VerticalGridView;

/**
 * A vertical grid. When looping is on, focus moves from the first item to the last and back via DPAD UP/DOWN keys
 */
public class LiveVerticalGridView extends VerticalGridView {

    public int page = 0;

    public LiveVerticalGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public boolean loop = true;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        int selectedPosition = getSelectedPosition();
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = keyEvent.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // A selected position of -1 means nothing is selected. With no selection or no
                    // adapter, the key falls through to the base grid.
                    if (selectedPosition != -1 && getAdapter()!=null) {
                        int itemCount = getAdapter().getItemCount();
                        if (selectedPosition == 0 && loop) {
                            // Wraps to the last index. For example, with 5 items, UP at position 0
                            // selects 4.
                            setSelectedPosition(itemCount - 1);
                            return true;
                        }
                        // Any other UP press, including UP at 0 with loop off, returns false
                        // without calling super. The base grid never sees the event, and it is
                        // reported as unhandled.
                        return false;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (selectedPosition != -1 && getAdapter()!=null) {
                        int itemCount = getAdapter().getItemCount();
                        // DOWN at the last index wraps to 0; for example, with 5 items, position 4
                        // goes to 0. Unlike UP, any other DOWN press falls through to the base
                        // grid.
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
