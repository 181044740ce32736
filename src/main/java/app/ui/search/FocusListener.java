/*
 * Focus listener shared by the search header button (mode 0) and the search input (mode 1), both
 * set up in SearchFragment.onCreateView. Whenever either view gains focus, it sets isLoading on
 * the hosting MainActivity to true.
 */
package app.ui.search;

import android.view.View;

import ib.player.pages.MainActivity;

public final class FocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final SearchFragment fragment;

    public FocusListener(SearchFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Both branches do the same thing, and losing focus leaves isLoading unchanged.
        switch (mode) {
            case 0: {
               SearchFragment searchFragment  = fragment;
               if(hasFocus)
               {
                   ((MainActivity)searchFragment.host).isLoading = true;
               }
                break;
            }
            default: {
                SearchFragment searchFragment  = fragment;
                if(hasFocus)
                {
                    ((MainActivity)searchFragment.host).isLoading = true;
                }
                break;
            }
        }
    }
}
