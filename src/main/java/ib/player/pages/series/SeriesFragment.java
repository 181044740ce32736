/*
 * Shows series categories in a list beside a five-column poster grid of the chosen category's
 * series (held in the field episodes), with a sort spinner above the grid and a details pane for
 * one series. onCreateView builds the views once, refreshCategories picks a category, and
 * loadEpisodes queries AppContextHolder for it using the sort order stored under "series_order",
 * passing the result on to SeriesRealmCallback. Category data comes from the static
 * MyApp.seriesCategories through sharedItems and is copied into items for the adapter. onKeyEvent
 * moves focus between the list, grid and spinner. onPause and onResume block and reopen focus, and
 * restoreFocus returns focus to the column and row saved in focusedColumn and selectedPositions.
 */
package ib.player.pages.series;

import app.runnable.ScrollTask;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.bumptech.glide.Glide;

import app.focus.FocusRunnable;
import app.focus.PeriodicTask;
import app.net.ApiClient;
import app.player.callbacks.InfoResponseCallback;
import app.player.callbacks.SeriesRealmCallback;
import app.player.callbacks.SortOrderSpinnerListener;
import app.player.ui.ClickDispatcher;
import app.player.ui.DataLoadTask;
import app.ui.binding.FragmentSeriesBinding;
import app.ui.list.CategoryAdapter;
import app.ui.list.PosterGridAdapter;
import app.ui.list.SortAdapter;

import kotlin.jvm.functions.Function1;

import ib.player.R;
import ib.player.app.MyApp;
import ib.player.base.BaseFragment;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.models.CategoryModel;
import ib.player.models.InfoSerie;
import ib.player.models.SeriesModel;
import ib.player.pages.MainActivity;

import io.realm.T_2;

import java.util.ArrayList;

import ib.player.base.helper.DeviceUtils;

public class SeriesFragment extends BaseFragment {
    /**
     * Adapter of binding.categoryList; refreshItems swaps its items and onResume redraws its rows
     * 0 and 2.
     */
    public CategoryAdapter seriesAdapter;
    /**
     * Saved row per focus column, index 0 for categoryList and 1 for seriesGrid; -1 means none,
     * and restoreFocus gives up when the entry for focusedColumn is -1.
     */
    public final int[] selectedPositions = {-1, -1};
    /**
     * The fragment's own copy of the categories, rebuilt by refreshItems; categoryIndex points
     * into it, so refreshCategories resets that index when the list shrinks.
     */
    public ArrayList<CategoryModel> items = new ArrayList<>();
    public FragmentSeriesBinding binding;
    /**
     * Result of the last loadEpisodes query; null until loadEpisodes has run with a non-empty
     * category list.
     */
    public T_2 episodes = null;
    public ArrayList<String> sortOptions = new ArrayList<>();
    /**
     * seriesFocusIndex and episodeFocusIndex are the rows onKeyEvent jumps from in the category
     * list and the grid; focusedColumn picks the entry of selectedPositions, -1 for none.
     */
    public int categoryIndex = 0, seriesFocusIndex = 0, episodeFocusIndex = 0, focusedColumn = -1;
    public ScrollTask progressDialog;
    public MainActivity mainActivity;
    /**
     * Always empty, so loadEpisodes never narrows the query by text.
     */
    public final String searchQuery = "";
    public String searchText = "";
    public Handler handler;
    public PosterGridAdapter episodeAdapter;
    /**
     * Static, so every SeriesFragment shares it; after refreshItems it refers to the very list
     * MyApp.seriesCategories held, so onResume's size check only notices a change when that field
     * is pointed at a list of another size.
     */
    public static ArrayList<CategoryModel> sharedItems = new ArrayList<>();
    /**
     * Backdrop URLs of the series in the details pane, replaced as a whole by bindSeriesDetails.
     */
    public ArrayList<String> backdropUrls = new ArrayList<>();
    // The backdrop shown now; PeriodicTask 24 moves it along backdropUrls every ten seconds.
    public String currentBackdrop;

    @Override
    public final void onPause() {
        // While paused, neither the grid nor the category list nor their children can take focus,
        // so focus cannot land in this fragment's rows behind whatever is on top; onResume turns
        // focus back on.
        super.onPause();
        binding.seriesGrid.setFocusable(false);
        binding.seriesGrid.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        binding.categoryList.setFocusable(false);
        binding.categoryList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilds the categories only when the sizes differ, e.g. after MyApp.seriesCategories
        // was pointed at a new list with more categories.
        if (sharedItems.size() != MyApp.seriesCategories.size()) refreshCategories();
        seriesAdapter.notifyItemChanged(0);
        seriesAdapter.notifyItemChanged(2);
        binding.seriesGrid.setFocusable(true);
        binding.seriesGrid.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        binding.categoryList.setFocusable(true);
        binding.categoryList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // Comes last so that the focus it restores lands on views that are already focusable
        // again.
        restoreFocus();
    }

    // Rewind/fast-forward jump ten rows; the D-pad moves focus between the
    // category list, the series grid and the sort spinner.
    @Override
    public final boolean onKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                // Jumps back ten rows only above index 10, so the index never drops below 1; e.g.
                // 15 becomes 5, while 10 stays put.
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    if (binding.categoryList.hasFocus()) {
                        if (seriesFocusIndex > 10) {
                            seriesFocusIndex -= 10;
                            binding.categoryList.setSelectedPosition(seriesFocusIndex);
                        }
                    } else if (binding.seriesGrid.hasFocus() && episodeFocusIndex > 10) {
                        episodeFocusIndex -= 10;
                        binding.seriesGrid.setSelectedPosition(episodeFocusIndex);
                    }
                    break;
                // Jumps ahead ten only while the index is below size - 11; with 30 entries index
                // 18 becomes 28 but 19 stays, so the result is at most size - 2.
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    if (binding.categoryList.hasFocus()) {
                        if (seriesFocusIndex < items.size() - 11) {
                            seriesFocusIndex += 10;
                            binding.categoryList.setSelectedPosition(seriesFocusIndex);
                        }
                    } else if (binding.seriesGrid.hasFocus() && episodeFocusIndex < episodes.size() - 11) {
                        episodeFocusIndex += 10;
                        binding.seriesGrid.setSelectedPosition(episodeFocusIndex);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // With five columns, indexes 0 to 4 form the top row, so Up from there goes to
                    // the sort spinner above the grid.
                    if (binding.seriesGrid.hasFocus() && episodeFocusIndex < 5) {
                        binding.sortSpinner.requestFocus();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (binding.sortSpinner.hasFocus()) {
                        binding.seriesGrid.requestFocus();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // An index divisible by five is in the leftmost column, e.g. 10 but not 7, so
                    // Left leaves the grid for the category list; from the spinner Left always
                    // goes there.
                    if ((binding.seriesGrid.hasFocus() && episodeFocusIndex % 5 == 0) || binding.sortSpinner.hasFocus()) {
                        binding.categoryList.requestFocus();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (binding.categoryList.hasFocus()) {
                        // An empty grid cannot take focus, so Right from the categories falls back
                        // to the sort spinner.
                        if (binding.seriesGrid.getAdapter().getItemCount() > 0) binding.seriesGrid.requestFocus();
                        else binding.sortSpinner.requestFocus();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        // Key-up events and keys not handled above return false so the caller can process them.
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment whose binding survives keeps its views, adapters and listeners, and nothing
        // below runs again.
        if (binding != null) return binding.getRoot();
        binding = (FragmentSeriesBinding) androidx.databinding.e_2.Z(inflater, R.layout.fragment_series, container, false, null);
        // Loads the words before the title and the sort options read them.
        refreshContent();
        // TV: a one-column list and a five-column grid, neither wrapping around, that keep focus
        // across layouts; elsewhere a vertical LinearLayoutManager and a five-column
        // GridLayoutManager. Both grids have five columns, which the Up and Left handling in
        // onKeyEvent relies on.
        if (AppHelper.isTvDevice(j())) {
            binding.categoryList.setNumColumns(1);
            binding.categoryList.setLoop(false);
            binding.categoryList.setPreserveFocusAfterLayout(true);
            binding.seriesGrid.setNumColumns(5);
            binding.seriesGrid.setLoop(false);
            binding.seriesGrid.setPreserveFocusAfterLayout(true);
        } else {
            binding.categoryList.setLayoutManager(new LinearLayoutManager(j(), 1, false));
            binding.seriesGrid.setLayoutManager(new GridLayoutManager(j(), 5));
        }
        // Chooses categoryIndex before the adapter is built, so the adapter and the list start on
        // that row.
        refreshCategories();
        seriesAdapter = new CategoryAdapter(j(), items, categoryIndex, helper.isPlaylistMode(), false,
                new ClickDispatcher(6, this));
        binding.categoryList.setAdapter(seriesAdapter);
        binding.categoryList.setSelectedPosition(categoryIndex);
        binding.categoryList.requestFocus();
        // The grid adapter is built on whatever episodes holds now, which may still be null;
        // selectedPosition -1 marks no poster as chosen.
        episodeAdapter = new PosterGridAdapter(episodes, 0);
        episodeAdapter.selectedPosition = -1;
        episodeAdapter.context = j();
        episodeAdapter.host = new com.bumptech.glide.f_2(10, this);
        binding.seriesGrid.setAdapter(episodeAdapter);
        // The spinner's first row comes from the "series_order" preference, the same value
        // loadEpisodes sorts by; SortOrderSpinnerListener takes over later changes.
        sortOptions = AppHelper.getSortOptions(words);
        SortAdapter adapter = new SortAdapter(j(), sortOptions);
        binding.sortSpinner.setAdapter(adapter);
        binding.sortSpinner.setSelection(helper.preferences.getInt("series_order", 0));
        binding.sortSpinner.setOnItemSelectedListener(new SortOrderSpinnerListener(1, this));
        handler = new Handler(Looper.getMainLooper());
        // Starts the backdrop task on the main looper; onDestroyView cancels it.
        handler.post(new PeriodicTask(24, this));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Removes every pending post of this handler, the backdrop task included, so none of them
        // runs after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Shows value, or removes the view from the layout when value is null or empty, so blank
     * fields take no space.
     */
    public static void setTextOrHide(TextView textView, String value) {
        if (!TextUtils.isEmpty(value)) {
            textView.setText(value);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean restoreFocus() {
        // Nothing to restore until a column has been saved with a row; returns false in that case.
        if (focusedColumn == -1 || selectedPositions[focusedColumn] == -1) return false;
        View targetView = null;
        switch (focusedColumn) {
            case 0:
                targetView = binding.categoryList;
                break;
            case 1:
                targetView = binding.seriesGrid;
                break;
        }
        // A true result means a restore was scheduled, not that focus has moved, since
        // FocusRunnable runs 100 ms later on the target view.
        if (targetView != null) targetView.postDelayed(new FocusRunnable(this, targetView, selectedPositions[focusedColumn], 3), 100);
        return true;
    }

    @Override
    public final void refreshContent() {
        // Reloads the localized words, which the sort options and the details pane also read.
        words = AppHelper.getWordModels(j());
        binding.titleText.setText(words.getSeries());
    }

    /**
     * Asks the server for one series' details with the stored credentials; InfoResponseCallback
     * passes the reply to callback. If building or queuing the request throws, callback gets null
     * at once, and bindSeriesDetails accepts null as no details.
     */
    public final void fetchSeriesDetails(String seriesId, Function1<Object, Object> callback) {
        try {
            ApiClient.createApiService(helper.getServerUrl())
                    .getSeriesInfo(helper.getUsername(), helper.getPassword(), seriesId)
                    .enqueue(new InfoResponseCallback(callback, 1));
        } catch (Exception e) {
            callback.invoke(null);
        }
    }

    public final void refreshCategories() {
        refreshItems();
        // Keeps categoryIndex inside the refreshed list, e.g. 7 falls back to 0 when only 5
        // categories remain.
        if (categoryIndex >= items.size()) categoryIndex = 0;
        // Then moves to the first category from index 1 on whose querySeries result gives b() > 0;
        // row 0 is never picked here, and if no category qualifies the index kept above stays.
        if (!items.isEmpty())
            for (int position = 1; position < items.size(); position++)
                if (AppContextHolder.getInstance(j()).querySeries(items.get(position),
                        "", helper.isPlaylistMode(), 0).b() > 0L) {
                    categoryIndex = position;
                    break;
                }
        // Queries the chosen category; with no categories loadEpisodes returns at once.
        loadEpisodes(new DataLoadTask(5, this));
    }

    /**
     * Fills the details pane for item; seriesDetails may be null when the details request failed.
     */
    public final void bindSeriesDetails(InfoSerie seriesDetails, SeriesModel item) {
        ArrayList<String> imagesList = new ArrayList<>();
        if (item != null) {
            // Backdrops come from the details first; only when there are none does the poster, or
            // else the stream icon, stand in.
            if (seriesDetails!=null) imagesList.addAll(seriesDetails.getInfo().getBackdrop_path());
            if (imagesList.isEmpty()) {
                if (item.getImage() != null && !item.getImage().isEmpty()) {
                    imagesList.add(item.getImage());
                } else if (item.getStream_icon() != null && !item.getStream_icon().isEmpty()) {
                    imagesList.add(item.getStream_icon());
                }
            }
        }
        // Replaces the list the backdrop task cycles through; the first image is shown right away,
        // or the placeholder when the list is empty, as it is for a null item.
        backdropUrls = imagesList;
        if (j() != null) {
            if (!imagesList.isEmpty()) Glide.with(j()).load(imagesList.get(0)).into(binding.backdropImage);
            else binding.backdropImage.setImageResource(R.drawable.backdrop_placeholder);
        }
        binding.badgeImage.setVisibility(View.GONE);
        // With no item only the backdrop and badge are reset, and the text fields keep their old
        // values.
        if (item==null) return;
        if (item.isIs_favorite()) binding.favoriteIcon.setVisibility(View.VISIBLE);
        else binding.favoriteIcon.setVisibility(View.GONE);
        binding.nameText.setText(item.getName());
        binding.plotText.setText(item.getPlot());
        if (item.getGenre().isEmpty()) binding.genreLayout.setVisibility(View.GONE);
        else {
            binding.genreLayout.setVisibility(View.VISIBLE);
            binding.genreText.setText(item.getGenre());
        }
        // Only the part before the first hyphen is shown, e.g. "2019-04-12" becomes "2019 •"; a
        // date starting with a hyphen gives an empty string.
        binding.extraText.setText(item.getReleaseDate() != null && !item.getReleaseDate().split("-")[0].isEmpty() ?
                item.getReleaseDate().split("-")[0] + " •" : "");
        // Uses the season count from the details, else "1" plus the singular word, so the line is
        // shown in both cases.
        if (seriesDetails!=null && seriesDetails.getSeasons() != null && !seriesDetails.getSeasons().isEmpty()) {
            binding.seasonsText.setVisibility(View.VISIBLE);
            binding.seasonsText.setText(DeviceUtils.formatPlural(" "+words.getSeason(), seriesDetails.getSeasons().size(), " "+words.getSeasons()));
        }
        else {
            binding.seasonsText.setVisibility(View.VISIBLE);
            binding.seasonsText.setText("1 "+words.getSeason());
        }
        // The quality label is fixed, not read from the item.
        binding.subtitleText.setText("HD");
        setTextOrHide(binding.centerText, item.getAge());
        setTextOrHide(binding.ratingText, String.valueOf(item.getRating()));
        setTextOrHide(binding.castText, item.getCast());
        setTextOrHide(binding.directorText, item.getDirector());
    }

    public final void refreshItems() {
        // sharedItems takes the application's list itself, while items is a separate copy, so
        // edits to items do not reach the shared list.
        sharedItems = MyApp.seriesCategories;
        items = new ArrayList<>(sharedItems);
        // On the first call, from onCreateView, the adapter does not exist yet and is then built
        // on items directly.
        if (seriesAdapter != null) {
            seriesAdapter.items = items;
            seriesAdapter.notifyDataSetChanged();
        }
    }

    public final void loadEpisodes(DataLoadTask task) {
        // With no categories, episodes and the grid are left as they were.
        if (items.isEmpty()) {
            return;
        }
        // The sort order is read from the same preference the spinner starts on, and the search
        // text is always empty.
        episodes = AppContextHolder.getInstance(j()).querySeries(items.get(categoryIndex), searchQuery, helper.isPlaylistMode(),
                helper.preferences.getInt("series_order", 0)).g();
        episodes.b(new SeriesRealmCallback(this, task, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (u!=null) currentQuery = u.getString("tag");
    }

}
