package ib.player.base;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.models.WordModels;

public abstract class BaseFragment extends Fragment {

    public String currentQuery;
    public WordModels words = new WordModels();
    public AppContextHolder helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        words = AppHelper.getWordModels(getContext());
        helper = new AppContextHolder(getContext(), 0);
    }

    public abstract boolean onKeyEvent(KeyEvent event);

    public abstract void refreshContent();

    public boolean allowsBackNavigation() {
        return false;
    }

    public abstract boolean handleBack();
}
