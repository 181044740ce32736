/*
 * An AppCompatSpinner that overrides the window-focus callback with an empty final method, so the
 * base spinner's handling of that callback never runs.
 */
package ib.player.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner{
    public CustomSpinner(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    // Focus changes are ignored on purpose.
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {

    }
}
