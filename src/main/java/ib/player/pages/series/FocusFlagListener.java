/*
 * Focus listener that sets MainActivity's isLoading flag whenever its view gains focus: kinds 1
 * and 2 set it to true, while kind 0 and any other value set it to false. Losing focus leaves the
 * flag as it is, and the fragment's activity must be a MainActivity or the cast throws.
 */
package ib.player.pages.series;

import android.view.View;

import ib.player.pages.MainActivity;

public final class FocusFlagListener implements View.OnFocusChangeListener {
    public final SeriesDetailFragment fragment;
    public final int kind;

    public FocusFlagListener(SeriesDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                if (hasFocus) {
                    ((MainActivity) this.fragment.activity).isLoading = false;
                }
                break;
            case 1:
                if (hasFocus) {
                    ((MainActivity) this.fragment.activity).isLoading = true;
                }
                break;
            case 2:
                if (hasFocus) {
                    ((MainActivity) this.fragment.activity).isLoading = true;
                }
                break;
            default:
                if (hasFocus) {
                    ((MainActivity) this.fragment.activity).isLoading = false;
                }
                break;
        }
    }
}
