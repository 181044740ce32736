/*
 * Base for the app's fragments: each loads its word models and a helper when created, and
 * subclasses must handle key events, refresh their content and restore focus.
 */
package ib.player.base;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.t_2;

import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.models.WordModels;

public abstract class BaseFragment extends t_2 {

    public String currentQuery;
    public WordModels words = new WordModels();
    public AppContextHolder helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields are rebuilt in every onCreate, replacing the empty WordModels set at
        // construction.
        words = AppHelper.getWordModels(j());
        helper = new AppContextHolder(j(), 0);
    }

    public abstract boolean onKeyEvent(KeyEvent event);

    public abstract void refreshContent();

    /**
     * By default back navigation is refused; subclasses that allow it override this.
     */
    public boolean allowsBackNavigation() {
        return false;
    }

    public abstract boolean restoreFocus();
}
