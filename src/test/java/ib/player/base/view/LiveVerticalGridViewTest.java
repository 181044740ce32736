/*
 * Tests wrap-around key navigation in LiveVerticalGridView. setUp hosts the grid in a plain
 * activity, 400 pixels high, with three focusable 40-pixel text rows, so every row fits and gets
 * laid out. Key presses go straight to the grid's dispatchKeyEvent, not through the activity. With
 * looping left at its default, down from the last row selects row 0 and up returns to row 2; after
 * setLoop(false), up from row 0 stays put.
 */
package ib.player.base.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LiveVerticalGridViewTest {
    private LiveVerticalGridView grid;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        grid = new LiveVerticalGridView(activity, null);
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setFocusable(true);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        // Idling runs the pending layout, so rows exist before a test sets a selection.
        ShadowLooper.idleMainLooper();
    }

    private boolean press(int keyCode) {
        // Only an ACTION_DOWN event is sent, with no matching ACTION_UP. The looper is then idled
        // so any focus or selection work posted by the grid runs before the position is read.
        boolean handled = grid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        ShadowLooper.idleMainLooper();
        return handled;
    }

    @Test
    public void dpadWrapsAroundTheListWhenLooping() {
        grid.setSelectedPosition(2);
        // Idling lets the selection take effect before the first key arrives.
        ShadowLooper.idleMainLooper();
        // The grid reports the press as handled even at the last row, because it wraps round to
        // row 0.
        assertEquals(true, press(KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(0, grid.getSelectedPosition());
        assertEquals(true, press(KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(2, grid.getSelectedPosition());
    }

    @Test
    public void dpadStopsAtTheEndsWithoutLooping() {
        // Turning looping off removes the wrap-around that the first test relies on.
        grid.setLoop(false);
        grid.setSelectedPosition(0);
        ShadowLooper.idleMainLooper();
        press(KeyEvent.KEYCODE_DPAD_UP);
        // Up from the first row leaves the selection at 0.
        assertEquals(0, grid.getSelectedPosition());
    }
}
