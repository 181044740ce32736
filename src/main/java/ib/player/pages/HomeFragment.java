package ib.player.pages;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.focus.ActionHandler;
import app.focus.BooleanCallback;
import app.focus.FocusRunnable;
import app.focus.ModelBindCallback;
import app.focus.MovieSeriesCallback;
import app.focus.PeriodicTask;
import app.focus.RowAdapter;
import app.focus.RowViewHolder;
import app.net.ApiClient;
import app.player.callbacks.InfoResponseCallback;
import app.ui.binding.FragmentHomeBinding;

import ib.player.R;
import ib.player.base.BaseFragment;
import ib.player.base.CategoryType;
import ib.player.base.helper.AppHelper;
import ib.player.models.CategoryModel;

import java.util.ArrayList;

/**
 * Home section (first entry of the main menu): rows of recent and favourite movies and series and
 * the home categories chosen in the settings. Focusing a poster fills the info panel above the
 * rows (ActionHandler 0, ScrollTask 2/3, ModelBindCallback 0/1, backdrops through PeriodicTask 0);
 * a click opens the movie or series detail.
 */
public class HomeFragment extends BaseFragment {

    /** The rows list, as ActionHandler and FocusRunnable reach it. */
    public static final class Content {
        public final RecyclerView recycler;

        public Content(RecyclerView recycler) {
            this.recycler = recycler;
        }
    }

    /** Whether the focus is on the first poster of a row (MovieSeriesCallback 0): Left opens the menu. */
    public static final class State {
        public boolean enabled;
    }

    public FragmentHomeBinding binding;
    public Content content;
    public final State state = new State();
    public MainActivity mainActivity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pendingRunnable;
    public ArrayList<String> imageUrls = new ArrayList<>();
    public String currentImageUrl = "";
    public int currentIndex;
    public int scrollIndex;
    private final PeriodicTask backdropTask = new PeriodicTask(0, this);
    // Set while no row shows the posters that the focus is meant for; each layout on screen tries again.
    private boolean focusPending;
    private final ViewTreeObserver.OnGlobalLayoutListener rowsLaidOut = () -> {
        if (focusPending && mainActivity != null && !mainActivity.menuOpened) {
            focusRow();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_home, container, false));
        content = new Content(binding.rowList);
        showRows();
        return binding.getRoot();
    }

    /** Back on screen (first show or back from a detail): the focus returns to the remembered poster. */
    @Override
    public void onResume() {
        super.onResume();
        content.recycler.getViewTreeObserver().addOnGlobalLayoutListener(rowsLaidOut);
        if (mainActivity != null && !mainActivity.menuOpened) {
            handler.postDelayed(this::focusRow, 300L);
        }
    }

    @Override
    public void onPause() {
        content.recycler.getViewTreeObserver().removeOnGlobalLayoutListener(rowsLaidOut);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        pendingRunnable = null;
        super.onDestroyView();
    }

    /** The rows: recent and favourite movies and series, then the home categories of the settings. */
    private void showRows() {
        ArrayList<CategoryModel> rows = new ArrayList<>();
        rows.add(new CategoryModel("resume_id", words.getMovies() + " \u2022 " + words.getResume_to_watch(), CategoryType.VOD));
        rows.add(new CategoryModel("resume_id", words.getSeries() + " \u2022 " + words.getRecently_viewed(), CategoryType.SERIES));
        rows.add(new CategoryModel("fav_id", words.getMovies() + " \u2022 " + words.getFavorite(), CategoryType.VOD));
        rows.add(new CategoryModel("fav_id", words.getSeries() + " \u2022 " + words.getFavorite(), CategoryType.SERIES));
        ArrayList<CategoryModel> movieCategories = helper.getMovieCategories();
        int movieIndex = helper.getSelectedMovieCategory();
        if (movieIndex < movieCategories.size() && !"resume_id".equals(movieCategories.get(movieIndex).getId())
                && !"fav_id".equals(movieCategories.get(movieIndex).getId())) {
            CategoryModel category = movieCategories.get(movieIndex);
            rows.add(new CategoryModel(category.getId(), words.getMovies() + " \u2022 " + category.getName(), CategoryType.VOD));
        }
        ArrayList<CategoryModel> seriesCategories = helper.getSeriesCategories();
        int seriesIndex = helper.getSelectedSeriesCategory();
        if (seriesIndex < seriesCategories.size() && !"resume_id".equals(seriesCategories.get(seriesIndex).getId())
                && !"fav_id".equals(seriesCategories.get(seriesIndex).getId())) {
            CategoryModel category = seriesCategories.get(seriesIndex);
            rows.add(new CategoryModel(category.getId(), words.getSeries() + " \u2022 " + category.getName(), CategoryType.SERIES));
        }
        if (currentIndex >= rows.size()) {
            currentIndex = 0;
            scrollIndex = 0;
        }
        content.recycler.setAdapter(new RowAdapter(this, getContext(), rows, new ActionHandler(0, this),
                new MovieSeriesCallback(0, this), new BooleanCallback()));
        selectIndex(currentIndex);
    }

    /**
     * The focus goes to the remembered poster; if its row is hidden, being empty, to the first poster of the
     * first row that shows some. With none shown yet, it stays where it is until the rows' items come in.
     */
    private void focusRow() {
        int row = showsPosters(currentIndex) ? currentIndex : -1;
        for (int index = 0; row < 0 && index < content.recycler.getAdapter().getItemCount(); index++) {
            row = showsPosters(index) ? index : -1;
        }
        focusPending = row < 0;
        if (row >= 0) {
            new FocusRunnable(this, row, new int[]{row == currentIndex ? scrollIndex : 0}, 0).run();
        }
    }

    private boolean showsPosters(int index) {
        RowViewHolder row = (RowViewHolder) content.recycler.findViewHolderForAdapterPosition(index);
        return row != null && row.gridView.getVisibility() == View.VISIBLE && row.gridView.getAdapter().getItemCount() > 0;
    }

    /** The focused row changed: its title shows above the rows. */
    public final void selectIndex(int index) {
        RowAdapter adapter = (RowAdapter) content.recycler.getAdapter();
        if (adapter != null && index >= 0 && index < adapter.getItemCount()) {
            binding.categoryTitle.setText(((CategoryModel) adapter.items.get(index)).getName());
        }
    }

    /** The backdrops of the focused poster: the first at once, then the next every 10 s (PeriodicTask 0). */
    public final void showBackdrops(ArrayList<String> backdrops) {
        imageUrls = backdrops;
        handler.removeCallbacks(backdropTask);
        if (backdrops.isEmpty()) {
            binding.backdropImage.setImageResource(R.drawable.backdrop_placeholder);
            return;
        }
        currentImageUrl = null;
        handler.post(backdropTask);
    }

    /** Panel info of a movie (get_vod_info); the callback gets null on failure. */
    public final void fetchMovieInfo(String streamId, ModelBindCallback callback) {
        try {
            ApiClient.createApiService(helper.getServerUrl())
                    .getVodInfo(helper.getUsername(), helper.getPassword(), streamId)
                    .enqueue(new InfoResponseCallback(callback, 0));
        } catch (Exception e) {
            callback.invoke(null);
        }
    }

    /** Panel info of a series (get_series_info); the callback gets null on failure. */
    public final void fetchSeriesInfo(String seriesId, ModelBindCallback callback) {
        try {
            ApiClient.createApiService(helper.getServerUrl())
                    .getSeriesInfo(helper.getUsername(), helper.getPassword(), seriesId)
                    .enqueue(new InfoResponseCallback(callback, 1));
        } catch (Exception e) {
            callback.invoke(null);
        }
    }

    /** Left on the first poster of a row opens the menu (the row keeps the focus there otherwise). */
    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
                && state.enabled && mainActivity != null) {
            mainActivity.openMenu();
            return true;
        }
        return false;
    }

    /** The language changed: the rows are built again with the new titles. */
    @Override
    public final void refreshContent() {
        words = AppHelper.getWordModels(getContext());
        if (content != null) {
            showRows();
        }
    }

    /** The menu closed: the focus goes back to the remembered poster. */
    @Override
    public final boolean restoreFocus() {
        if (content == null || content.recycler.getAdapter() == null || content.recycler.getAdapter().getItemCount() == 0) {
            return false;
        }
        handler.post(this::focusRow);
        return true;
    }
}
