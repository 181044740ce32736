package ib.player.pages;

import app.player.ui.LiveChannelFragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ib.player.base.BaseFragment;
import ib.player.base.BasePlayerActivity;
import ib.player.base.PlayerCallbacks;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.view.LiveVerticalGridView;
import ib.player.models.AppInfoModel;
import ib.player.models.DataRequestBody;
import ib.player.models.WordModels;

import java.util.ArrayList;

public class MainActivity extends BasePlayerActivity implements PlayerCallbacks {
    public static final int NONE = 0;
    public ConstraintLayout rootLayout;
    public RelativeLayout overlayLayout;
    public AppContextHolder navHelper;
    public RelativeLayout contentLayout;
    public ImageView logoImage, backIcon, menuIcon, searchIcon, actionIcon;
    public LinearLayout topBar, bottomBar;
    public RecyclerView menuList;
    public MenuAdapter categoryAdapter, itemAdapter;
    public WordModels words;
    public LiveVerticalGridView gridView;
    public boolean menuOpened, isLoading, focusLocked, menuLocked, focusEnabled, isOnMainScreen;
    public TextView clockView;
    public String currentSection;

    @Override
    public final native void onCreate(Bundle savedInstanceState);

    public final native ArrayList buildMenuItems();

    public static native void applyStatus(MainActivity activity, MainActivityEvent item, Boolean returnValue);

    @Override
    public final native void submitRequest(DataRequestBody requestBody);

    @Override
    public final native void onAppInfoLoaded(AppInfoModel appInfo);

    @Override
    public final native void onLoadingChanged(boolean isLoading);

    @Override
    public final native void onBackPressed();

    public final native void b0();

    public final native void closeMenu();

    public final native BaseFragment getCurrentFragment();

    public final native boolean isCurrentFragment(BaseFragment fragment);

    public final native void openSection(String index, LiveChannelFragment fragment);

    public final native void updateTexts();

    public final native void showNavigation();

    public final native void showMenuOverlay();

    public final native void j0();

    public final native void h0();

    public final native void i0();

    public final native void g0();

    @Override
    public final native void onReady();

    @Override
    public final native void restoreState();

    @Override
    public final native void onContentLoaded();

    @Override
    public final native void onLoadFinished();

    @Override
    public final native boolean dispatchKeyEvent(KeyEvent event);
}
