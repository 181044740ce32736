/*
 * Sets the hosting MainActivity's isLoading flag when a view gains focus: modes 0 and 1 clear it,
 * and any other mode sets it. Losing focus leaves the flag unchanged.
 */
package app.player.ui;

import android.view.View;

import ib.player.pages.MainActivity;

import java.util.ArrayList;

public final class FocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final LiveChannelFragment fragment;

    public FocusListener(LiveChannelFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean gainFocus) {
        int mode = this.mode;
        LiveChannelFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // The activity is cast to MainActivity, so the fragment must be hosted by that
                // activity.
                if (gainFocus) {
                    ((MainActivity) fragment.activity).isLoading = false;
                } else {
                    ArrayList categories = LiveChannelFragment.categories;
                }
                return;
            case 1:
                if (gainFocus) {
                    ((MainActivity) fragment.activity).isLoading = false;
                } else {
                    ArrayList categories = LiveChannelFragment.categories;
                }
                return;
            default:
                // Only this mode sets the flag to true.
                if (gainFocus) {
                    ((MainActivity) fragment.activity).isLoading = true;
                } else {
                    ArrayList categories = LiveChannelFragment.categories;
                }
                return;
        }
    }
}
