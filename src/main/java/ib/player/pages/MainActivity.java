package ib.player.pages;

import app.player.ui.LiveChannelFragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AccountInfoFragment;
import app.dialogs.ConfirmDialog;
import app.player.callbacks.VodBrowseFragment;
import app.player.ui.ClickDispatcher;
import app.player.ui.LiveTvFragment;
import app.player.ui.PlayerControlsFragment;
import app.ui.search.SearchFragment;

import ib.player.base.BaseFragment;
import ib.player.base.BasePlayerActivity;
import ib.player.base.PlayerCallbacks;
import ib.player.R;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.base.view.LiveVerticalGridView;
import ib.player.models.AppInfoModel;
import ib.player.models.DataRequestBody;
import ib.player.models.WordModels;
import ib.player.pages.catchup.CatchupFragment;
import ib.player.pages.playlist.PlaylistActivity;
import ib.player.pages.series.SeriesFragment;

import java.util.ArrayList;

import ui.settings.SettingsFragment;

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
    public boolean menuOpened, isLoading, focusLocked, menuLocked;
    public boolean focusEnabled, isOnMainScreen;
    public TextView clockView;
    public String currentSection;

    /** The top bar, the menu (full rows and the collapsed icon column) and the home section. */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navHelper = repository;
        words = wordModels;
        // The live, movie and series categories that the settings leave shown (MyApp.liveCategories, movieCategories,
        // seriesCategories), as the section screens read them.
        ib.player.base.ApiConstants.saveHiddenLiveCategories(repository.getHiddenLiveIds(), this, repository);
        ib.player.base.ApiConstants.saveHiddenVodCategories(repository.getHiddenMovieIds(), repository);
        ib.player.base.ApiConstants.saveHiddenSeriesCategories(repository.getHiddenSeriesIds(), repository);
        rootLayout = findViewById(R.id.main_root);
        overlayLayout = findViewById(R.id.overlay_layout);
        contentLayout = findViewById(R.id.content_layout);
        topBar = findViewById(R.id.top_bar);
        bottomBar = findViewById(R.id.bottom_bar);
        logoImage = findViewById(R.id.logo_image);
        backIcon = findViewById(R.id.back_icon);
        menuIcon = findViewById(R.id.menu_icon);
        searchIcon = findViewById(R.id.search_icon);
        actionIcon = findViewById(R.id.action_icon);
        clockView = findViewById(R.id.clock_view);
        gridView = findViewById(R.id.menu_grid);
        menuList = findViewById(R.id.menu_list);
        categoryAdapter = new MenuAdapter(0);
        categoryAdapter.selectedLabels = new ClickDispatcher(5, this);
        itemAdapter = new MenuAdapter(1);
        itemAdapter.selectedLabels = categoryAdapter.selectedLabels;
        gridView.setAdapter(categoryAdapter);
        menuList.setLayoutManager(new LinearLayoutManager(this));
        menuList.setAdapter(itemAdapter);
        searchIcon.setOnClickListener(new MenuClickListener(this, 0));
        menuIcon.setOnClickListener(new MenuClickListener(this, 1));
        actionIcon.setOnClickListener(new MenuClickListener(this, 2));
        buildMenuItems();
        showMenuOverlay();
        isOnMainScreen = true;
        openSection("home", null);
        closeMenu();
    }

    /** The menu entries, without the sections that the settings hide; given to both menu lists. */
    public final ArrayList buildMenuItems() {
        SharedPreferences prefs = repository.preferences;
        ArrayList<MainActivityEvent> items = new ArrayList<>();
        items.add(new MainActivityEvent("search", wordModels.getSearch(), R.drawable.menu_search, R.drawable.menu_search_selected));
        items.add(new MainActivityEvent("home", wordModels.getHome(), R.drawable.menu_home, R.drawable.menu_home_selected));
        if (!prefs.getBoolean("hide_live", false)) {
            items.add(new MainActivityEvent("live_tv", wordModels.getLive_tv(), R.drawable.menu_live_tv, R.drawable.menu_live_tv_selected));
            items.add(new MainActivityEvent("catch_up", wordModels.getCatch_up(), R.drawable.menu_catch_up, R.drawable.menu_catch_up_selected));
        }
        if (!prefs.getBoolean("hide_vod", false)) {
            items.add(new MainActivityEvent("films", wordModels.getMovies(), R.drawable.menu_films, R.drawable.menu_films_selected));
        }
        if (!prefs.getBoolean("hide_series", false)) {
            items.add(new MainActivityEvent("series", wordModels.getSeries(), R.drawable.menu_series, R.drawable.menu_series_selected));
        }
        items.add(new MainActivityEvent("reload", wordModels.getReload(), R.drawable.menu_reload, R.drawable.menu_reload_selected));
        items.add(new MainActivityEvent("settings", wordModels.getSettings(), R.drawable.menu_settings, R.drawable.menu_settings_selected));
        items.add(new MainActivityEvent("exit", wordModels.getExit(), R.drawable.menu_exit, R.drawable.menu_exit_selected));
        for (MenuAdapter adapter : new MenuAdapter[]{categoryAdapter, itemAdapter}) {
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
        return items;
    }

    /** A menu entry was clicked (its section opens and the menu closes) or focused (nothing changes yet). */
    public static void applyStatus(MainActivity activity, MainActivityEvent item, Boolean returnValue) {
        if (!returnValue) {
            return;
        }
        activity.openSection(item.key, null);
        if (activity.menuOpened && !"exit".equals(item.key)) {
            activity.closeMenu();
        }
    }

    /** The main screen asks for no payment. */
    @Override
    public final void submitRequest(DataRequestBody requestBody) {
    }

    @Override
    public final void onAppInfoLoaded(AppInfoModel appInfo) {
    }

    /** A reload ended: its playlist is shown from the home section, or the playlist screen takes over. */
    @Override
    public final void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            openSection("home", null);
        } else {
            Intent intent = new Intent(this, PlaylistActivity.class);
            intent.putExtra("is_home", true);
            startActivity(intent);
        }
    }

    /**
     * Back that the section leaves alone closes an opened detail first; then it opens the menu; from the menu it
     * goes to the home section, and from there it asks before leaving.
     */
    @Override
    public final void onBackPressed() {
        if (!menuOpened && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (!menuOpened) {
            openMenu();
        } else if (!"home".equals(currentSection)) {
            openSection("home", null);
        } else {
            confirmExit();
        }
    }

    /** Leaving was confirmed. */
    public final void onExitConfirmed() {
        finishAffinity();
    }

    /** Slides the menu away; the current section takes the focus back. */
    public final void closeMenu() {
        menuOpened = false;
        gridView.post(new MenuTransitionRunnable(this, 0));
        BaseFragment fragment = getCurrentFragment();
        if (fragment == null || !fragment.restoreFocus()) {
            findViewById(R.id.main_container).requestFocus();
        }
    }

    public final BaseFragment getCurrentFragment() {
        return (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Shows the given fragment over the current one in the content area (a search for a name of a detail); Back returns. */
    public final boolean isCurrentFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).addToBackStack(null).commitAllowingStateLoss();
        return true;
    }

    /** Opens a section of the menu by its key; a live fragment given by the caller is shown for "live_tv". */
    public final void openSection(String index, LiveChannelFragment fragment) {
        BaseFragment next;
        switch (index) {
            case "search": {
                SearchFragment search = new SearchFragment();
                search.host = this;
                next = search;
                break;
            }
            case "live_tv": {
                LiveChannelFragment live = fragment != null ? fragment : AppHelper.isTvDevice(this) ? new LiveTvFragment() : new PlayerControlsFragment();
                live.activity = this;
                next = live;
                break;
            }
            case "catch_up": {
                CatchupFragment catchup = new CatchupFragment();
                catchup.mainActivity = this;
                next = catchup;
                break;
            }
            case "films": {
                VodBrowseFragment films = new VodBrowseFragment();
                films.activity = this;
                next = films;
                break;
            }
            case "series": {
                SeriesFragment series = new SeriesFragment();
                series.mainActivity = this;
                next = series;
                break;
            }
            case "settings": {
                SettingsFragment settings = new SettingsFragment();
                settings.mainActivity = this;
                next = settings;
                break;
            }
            case "reload": {
                if (!openSavedPlaylist()) {
                    onLoadingChanged(false);
                }
                return;
            }
            case "exit": {
                confirmExit();
                return;
            }
            default: {
                index = "home";
                HomeFragment home = new HomeFragment();
                home.mainActivity = this;
                next = home;
                break;
            }
        }
        currentSection = index;
        categoryAdapter.source = index;
        itemAdapter.source = index;
        categoryAdapter.notifyDataSetChanged();
        itemAdapter.notifyDataSetChanged();
        // A section replaces the details opened over the previous one.
        FragmentManager manager = getSupportFragmentManager();
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        manager.beginTransaction().replace(R.id.main_container, next).commitAllowingStateLoss();
    }

    /** The language changed: the menu shows the new words. */
    public final void updateTexts() {
        words = wordModels;
        buildMenuItems();
    }

    /** After full screen: the collapsed menu and the clock come back. */
    public final void showNavigation() {
        overlayLayout.setVisibility(menuOpened ? View.INVISIBLE : View.VISIBLE);
        showMenuOverlay();
    }

    /** The clock shows as the settings say. */
    public final void showMenuOverlay() {
        clockView.setVisibility(repository.preferences.getBoolean("show_clock", true) ? View.VISIBLE : View.GONE);
    }

    /** The account entry: the account and device information dialog. */
    public final void showAccountInfo() {
        AccountInfoFragment dialog = new AccountInfoFragment();
        dialog.mainActivity = this;
        dialog.playerCallback = new PlayerCallback(this);
        searchIcon.setImageResource(R.drawable.menu_search_selected);
        dialog.show(getSupportFragmentManager(), "fragment_account");
    }

    /** Opens the menu on the row of the current section. */
    public final void openMenu() {
        menuOpened = true;
        gridView.post(new MenuTransitionRunnable(this, 1));
    }

    /** Asks before leaving the app. */
    public final void confirmExit() {
        ConfirmDialog dialog = ConfirmDialog.newInstance(wordModels.getExit(), wordModels.getExit_description(), wordModels.getStr_yes(), wordModels.getNo());
        dialog.listener = new PlayerCallback(this);
        actionIcon.setImageResource(R.drawable.pause_icon);
        dialog.show(getSupportFragmentManager(), "fragment_exit");
    }

    /** Opens the current section again. */
    public final void reopenSection() {
        openSection(currentSection, null);
    }

    @Override
    public final void onReady() {
        showError();
    }

    @Override
    public final void restoreState() {
        super.restoreState();
    }

    @Override
    public final void onContentLoaded() {
    }

    @Override
    public final void onLoadFinished() {
    }

    /**
     * Keys, Back too, go to the current section first; Left that it leaves alone opens the menu, unless a
     * full-screen player hides it, where the section says its focus is at its left edge (isLoading) or where
     * the focus would leave the content; Right in the menu closes it.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (menuOpened) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    closeMenu();
                    return true;
                }
            } else {
                BaseFragment fragment = getCurrentFragment();
                if (fragment != null && fragment.onKeyEvent(event)) {
                    return true;
                }
                View focused = getWindow().getCurrentFocus();
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && gridView.getVisibility() == View.VISIBLE && (isLoading || !inContent(focused == null ? null : focused.focusSearch(View.FOCUS_LEFT)))) {
                    openMenu();
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /** Whether the view lies in the content area. */
    private boolean inContent(View view) {
        View container = findViewById(R.id.main_container);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == container) {
                return true;
            }
        }
        return false;
    }

    /**
     * The row of the menu list for a position in the full menu (search, home, live_tv, catch_up, films,
     * series, reload, settings, exit), the settings may hide some of them.
     */
    public final int menuPosition(int fullPosition) {
        String[] keys = {"search", "home", "live_tv", "catch_up", "films", "series", "reload", "settings", "exit"};
        ArrayList<MainActivityEvent> items = (ArrayList<MainActivityEvent>) categoryAdapter.items;
        for (int i = 0; items != null && fullPosition >= 0 && fullPosition < keys.length && i < items.size(); i++) {
            if (keys[fullPosition].equals(items.get(i).key)) {
                return i;
            }
        }
        return fullPosition;
    }
}
