/*
 * Drives a video-on-demand browsing screen with a category list (leftGrid), a five-column poster
 * grid (rightGrid), a sort spinner and a detail panel. loadCategories copies the global category
 * list and picks a category, then loadMovies queries that category's movies through
 * AppContextHolder into movies, which backs the poster grid. For a chosen movie, fetchMovieInfo
 * requests details from the server and showMovieDetails fills the panel, falling back to the list
 * entry's own fields. onKeyEvent moves focus between the three widgets using the tracked scroll
 * positions, and focusedColumn with selectedPositions lets restoreFocus return to the last
 * selection after resume.
 */
package app.player.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.bumptech.glide.Glide;

import core.version.ItemCallback;
import app.focus.FocusRunnable;
import app.focus.MovieSeriesCallback;
import app.focus.PeriodicTask;
import app.net.ApiClient;
import app.player.ui.ClickDispatcher;
import app.player.ui.DeferredAction;
import app.runnable.ScrollTask;
import app.ui.binding.FragmentMoviesBinding;
import app.ui.list.CategoryAdapter;
import app.ui.list.PosterGridAdapter;
import app.ui.list.SortAdapter;

import ib.player.app.MyApp;
import ib.player.base.BaseFragment;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.models.CategoryModel;
import ib.player.models.MovieInfo;
import ib.player.models.MovieModel;
import ib.player.models.WordModels;
import ib.player.pages.MainActivity;

import io.realm.T_2;

import java.util.ArrayList;

import ib.player.base.helper.DeviceUtils;

public class VodBrowseFragment extends BaseFragment {
    /**
     * Image URLs picked by showMovieDetails; the first one is loaded into the poster view.
     */
    public ArrayList posterUrls = new ArrayList();
    /**
     * Always empty; it is passed as the search term to every movie query in loadMovies.
     */
    public final String searchKeyword = "";
    public MainActivity activity;
    public FragmentMoviesBinding binding;
    public ArrayList categories = new ArrayList();
    public CategoryAdapter categoryAdapter;
    public int categoryScrollPosition = 0;
    /**
     * Index into selectedPositions of the list that last had focus, or -1 when none has been
     * recorded.
     */
    public int focusedColumn = -1;
    public PosterGridAdapter movieAdapter;
    /**
     * Current movie query result for the selected category; null until loadMovies runs, and read
     * by the key handler and updateDetailsEmpty.
     */
    public T_2 movies = null;
    /**
     * Selected index in the poster grid; because the grid has five columns, values below 5 are the
     * top row and multiples of 5 are the left column.
     */
    public int movieScrollPosition = 0;
    /**
     * Last selected position per list: index 0 for categories and index 1 for movies, with -1
     * meaning nothing is selected.
     */
    public final int[] selectedPositions = new int[]{-1, -1};
    public int selectedCategory = 0;
    public ArrayList sortOptions = new ArrayList();
    public Handler handler;
    public ScrollTask dataHolder;
    public String searchText = "";
    /**
     * Static, so it is shared by every instance; it holds the last copy of MyApp.movieCategories,
     * and onResume compares sizes against it to decide whether to reload.
     */
    public static ArrayList allMovies = new ArrayList();

    public VodBrowseFragment() { }

    /**
     * Sends the details request for one stream with the stored server URL and credentials, and
     * InfoResponseCallback passes the result on; if building or queueing the request throws, the
     * callback gets null at once.
     */
    public final void fetchMovieInfo(String streamId, kotlin.jvm.functions.Function1<Object, Object> callback) {
        try {
            ApiClient.createApiService(helper.getServerUrl())
                    .getVodInfo(
                            helper.getUsername(),
                            helper.getPassword(),
                            streamId
                    )
                    .enqueue(new InfoResponseCallback(callback,0));
        } catch (Exception e) {
            callback.invoke(null);
        }

    }

    /**
     * Fills the detail panel: images come from backdrop paths, else the big cover, else the movie
     * image; only when movieInfo is null does it use the list entry's stream icon. Name and
     * favourite icon always come from movie, and the rest of the panel is left unchanged when
     * movieInfo is null.
     */
    public final void showMovieDetails(MovieInfo movieInfo,MovieModel movie) {
        int i = 0;
        ArrayList arrayList = new ArrayList();
        if (movieInfo != null) {
            if (movieInfo.getBackdropPath() != null && !movieInfo.getBackdropPath().isEmpty()) {
                arrayList.addAll(movieInfo.getBackdropPath());
            } else if (movieInfo.getCoverBig() != null && !movieInfo.getCoverBig().isEmpty()) {
                arrayList.add(movieInfo.getCoverBig());
            } else if (movieInfo.getMovieImage() != null && !movieInfo.getMovieImage().isEmpty()) {
                arrayList.add(movieInfo.getMovieImage());
            }
        }  else {
            arrayList.add(movie.getStreamIcon());
        }
        // Kept even when empty, in which case the placeholder resource is shown below.
        this.posterUrls = arrayList;

        // Image loading and the placeholder are skipped when the fragment is no longer attached to
        // a context.
        if (getContext() != null) {
            if (!arrayList.isEmpty()) {
                Glide.with(getContext()).load((String) arrayList.get(0)).into(this.binding.posterImage);
            } else {
                this.binding.posterImage.setImageResource(2131230862);
            }
        }

        if(movie.isIs_favorite()){
            binding.iconImage.setVisibility(View.VISIBLE);
        }else{
            binding.iconImage.setVisibility(View.GONE);
        }

        binding.logoImage.setVisibility(View.VISIBLE);
        binding.nameText.setText(movie.getName());

        // Everything past this point needs the fetched details.
        if (movieInfo == null) {
            return;
        }

        binding.subtitleText.setText(movieInfo.getPlot());
        if (movieInfo.getGenre().isEmpty()) {
            binding.controlsLayout.setVisibility(View.GONE);
        } else {
            binding.controlsLayout.setVisibility(View.VISIBLE);
            binding.timeText.setText(movieInfo.getGenre());
        }

        // Only the year part of the release date is shown
        String yearPart = "";
        String releaseDate = movieInfo.getReleasedate();
        // With i at 0, "2014-05-20" gives "2014"; a date with no dash is used whole.
        if (releaseDate != null && !releaseDate.split("-")[i].isEmpty()) {
            yearPart = releaseDate.split("-")[i];
        }
        binding.hintText.setText(yearPart);

        String[] durationParts = new String[0];
        if (movieInfo.getDuration() != null) {
            durationParts = movieInfo.getDuration().split(":");
        }

        // Three or more parts are shown as hours and minutes, so "01:35:00" becomes "1h 35m"; a
        // non-numeric part here throws NumberFormatException. Shorter values such as "95 min" are
        // shown unchanged.
        if (durationParts.length > 2) {
            setTextOrHide(this.binding.countText, Integer.parseInt(durationParts[0]) + "h " + Integer.parseInt(durationParts[1]) + "m");
        } else {
            setTextOrHide(this.binding.countText, movieInfo.getDuration());
        }

        setTextOrHide(this.binding.valueText, movieInfo.getAge());
        setTextOrHide(this.binding.labelText, String.valueOf(movieInfo.getRating()));
        setTextOrHide(this.binding.titleText, movieInfo.getActors());
        setTextOrHide(this.binding.descriptionText, movieInfo.getDirector());

        // A missing MPAA rating hides the rating icon; otherwise DeviceUtils maps the rating text
        // to an icon resource.
        if (movieInfo.getRatingMpaa() == null) {
            binding.thumbnailImage.setVisibility(View.GONE);
        }else {
            int mpaaResId = DeviceUtils.mpaaIcon(movieInfo.getRatingMpaa());
            binding.thumbnailImage.setImageResource(mpaaResId);
            binding.thumbnailImage.setVisibility(View.VISIBLE);
        }



    }

    /**
     * Opens the detail screen for a movie on the parent fragment manager; the category label is
     * the movie's own category name in playlist mode, otherwise a name looked up from its category
     * id.
     */
    public static void openMovieDetail(VodBrowseFragment browseFragment, MovieModel movie) {
        CastFragment fragment = CastFragment.newInstance(
                movie.getName(),
                movie.getStream_id(),
                browseFragment.helper.isPlaylistMode() ? movie.getCategory_name() : DeviceUtils.getMovieCategoryName(movie.getCategory_id()),
                browseFragment.activity
        );
        FragmentManager fragmentManager = browseFragment.getParentFragmentManager();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.i(2131427709, fragment, null);
        transaction.c(null);
        transaction.e(false);
    }

    /**
     * Null or empty text hides the view and leaves its previous text in place, so a hidden field
     * may still hold old content.
     */
    public static void setTextOrHide(TextView textView, String str) {
        if (!TextUtils.isEmpty(str)) {
            textView.setText(str);
            textView.setVisibility(View.VISIBLE);
            return;
        }
        textView.setVisibility(View.GONE);
    }

    /**
     * movies must already be loaded. With results, it fetches details for the first movie and
     * selects grid position 0; with none, it clears or hides every detail field so no stale movie
     * stays on screen.
     */
    public final void updateDetailsEmpty() {
        if (!this.movies.isEmpty()) {
            fetchMovieInfo(((MovieModel) this.movies.get(0)).getStream_id(), new MovieSeriesCallback(2, this));
                binding.rightGrid.setSelectedPosition(0);
        } else {
            this.binding.posterImage.setImageResource(2131230862);
            this.binding.logoImage.setVisibility(8);
            this.binding.nameText.setText("");
            this.binding.subtitleText.setText("");
            this.binding.controlsLayout.setVisibility(8);
            this.binding.hintText.setText("");
            this.binding.statusText.setText("");
            this.binding.countText.setText("");
            this.binding.valueText.setText("");
            this.binding.labelText.setText("");
            this.binding.titleText.setText("");
            this.binding.descriptionText.setText("");
            this.binding.thumbnailImage.setVisibility(8);

        }
    }

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        // Only key-down events (action 0) are handled, so each press acts once.
        if (keyEvent.getAction() != 0) {
            return false;
        }

        switch (keyEvent.getKeyCode()) {
            // D-pad right from the category list goes to the poster grid, or to the sort spinner
            // when the grid is empty.
            case 22:
                if (binding.leftGrid.hasFocus()) {
                    if (binding.rightGrid.getAdapter().getItemCount() > 0) {
                        binding.rightGrid.requestFocus();
                    } else {
                        binding.sortSpinner.requestFocus();
                    }
                    return true;
                }
                break;
            // D-pad up from the top row of the five-column grid moves to the sort spinner.
            case 19:
                if (binding.rightGrid.hasFocus() && movieScrollPosition < 5) {
                    binding.sortSpinner.requestFocus();
                    return true;
                }
                break;
            case 20:
                if (binding.sortSpinner.hasFocus()) {
                    binding.rightGrid.requestFocus();
                    return true;
                }
                break;
            // D-pad left returns to the category list from the grid's left column (positions 0, 5,
            // 10, ...) or from the spinner.
            case 21:
                if ((binding.rightGrid.hasFocus() && movieScrollPosition % 5 == 0) || binding.sortSpinner.hasFocus()) {
                    binding.leftGrid.requestFocus();
                    return true;
                }
                break;
            // Rewind / fast-forward keys jump ten items in the focused list
            case 89:
                if (binding.leftGrid.hasFocus()) {
                    // A jump happens only above 10, so position 15 goes to 5 while positions 0 to
                    // 10 stay put.
                    if (categoryScrollPosition > 10) {
                        int i = categoryScrollPosition - 10;
                        categoryScrollPosition = i;
                        binding.leftGrid.setSelectedPosition(i);
                    }
                } else if (binding.rightGrid.hasFocus() && movieScrollPosition > 10) {
                    int i = movieScrollPosition - 10;
                    movieScrollPosition = i;
                    binding.rightGrid.setSelectedPosition(i);
                }
                // Returns false even after a jump, so the event still goes on to default handling.
                return false;
            case 90:
                if (binding.leftGrid.hasFocus()) {
                    // With 30 categories the limit is 19, so position 18 jumps to 28 and position
                    // 19 or beyond does not move.
                    if (categoryScrollPosition < categories.size() - 11) {
                        int i = categoryScrollPosition + 10;
                        categoryScrollPosition = i;
                        binding.leftGrid.setSelectedPosition(i);
                    }
                } else if (binding.rightGrid.hasFocus() && movieScrollPosition < movies.size() - 11) {
                    int i = movieScrollPosition + 10;
                    movieScrollPosition = i;
                    binding.rightGrid.setSelectedPosition(i);
                }
                return false;
        }
        return false;
    }

    // Re-focuses the last selected item of the last focused list (0 = categories, 1 = movies)
    @Override
    public final boolean restoreFocus() {
        int column = this.focusedColumn;
        if (column != -1) {
            int position = selectedPositions[column];
            if (position != -1) {
                View view;
                if (column == 0) {
                    view = binding.leftGrid;
                } else if (column == 1) {
                    view = binding.rightGrid;
                } else {
                    view = null;
                }
                if (view != null) {
                    // The focus request is posted 100 ms later rather than run at once. The method
                    // returns true whenever a position is stored, even if no view matched the
                    // column.
                    view.postDelayed(new FocusRunnable(this, view, position, 1), 100L);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a non-cancelable-configured dialog with localized title, message and OK/Cancel labels;
     * the OK listener receives the index passed in here.
     */
    public final void showExternalPlayerDialog(int i) {
        f.e_2 builder = new f.e_2(getContext());
        builder.setTitle(words.getInstall_external_player());
        String want_external_player = words.getWant_external_player();
        f.b_2 params = builder.a;
        params.f = want_external_player;
        params.k = false;
        String ok = words.getOk();
        InstallPlayerClickListener externalPlayerOkListener = new InstallPlayerClickListener(this, i, 1);
        params.g = ok;
        params.h = externalPlayerOkListener;
        String cancel = words.getCancel();
        DialogCancelListener keyEventHandler = new DialogCancelListener(1);
        params.i = cancel;
        params.j = keyEventHandler;
        builder.create().show();
    }

	/**
	 * Replaces the category list with a fresh copy of the global list. The adapter is null during
	 * the first call from onCreateView, so it is only updated when it exists.
	 */
	public final void resetMovieList() {
		allMovies = MyApp.movieCategories;
        categories = new ArrayList(allMovies);
        if (categoryAdapter != null) {
            categoryAdapter.items = categories;
            categoryAdapter.notifyDataSetChanged();
        }
    }

	/**
	 * Does nothing when there are no categories. Otherwise it queries the selected category with
	 * the playlist-mode flag and the saved "vod_order" sort (default 0), then hands the result and
	 * callback to SeriesRealmCallback.
	 */
	public final void loadMovies(DeferredAction callback) {
        if (categories.isEmpty()) {
            return;
        }
        AppContextHolder holder = AppContextHolder.getInstance(getContext());
        CategoryModel category = (CategoryModel) categories.get(selectedCategory);
        boolean useName = helper.isPlaylistMode();
        int sortOrder = ((SharedPreferences) helper.preferences).getInt("vod_order", 0);
        // selectedCategory must be a valid index here; loadCategories clamps it first.
        movies = holder.queryMovies(category, searchKeyword, useName, sortOrder).g();
        movies.b(new SeriesRealmCallback(this, callback,0));
    }

    public final void loadCategories() {
        resetMovieList();
        // Resets an index that fell out of range because the category list shrank.
        if (selectedCategory >= categories.size()) selectedCategory = 0;
        if (!categories.isEmpty()) {
            // Select the first category after the first one that contains movies
            for (int i = 1; i < categories.size(); i++) {
                AppContextHolder holder = AppContextHolder.getInstance(getContext());
                CategoryModel category = (CategoryModel) categories.get(i);
                // Runs one query per category from index 1 on until one matches; if none does, the
                // clamped selection is kept.
                if (holder.queryMovies(category, "", helper.isPlaylistMode(), 0).b() > 0L) {
                    selectedCategory = i;
                    break;
                }
            }
        }
        loadMovies(new DeferredAction(this, null, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Categories are reloaded only when the global list's size has changed since the last
        // copy.
        if(allMovies.size() != MyApp.movieCategories.size())
        loadCategories();
        categoryAdapter.notifyItemChanged(0);
        categoryAdapter.notifyItemChanged(2);
        // Undoes onPause, which makes both grids unfocusable and changes their descendant
        // focusability while the fragment is paused; focus is then put back on the last selection.
        binding.rightGrid.setFocusable(true);
        binding.rightGrid.setDescendantFocusability(131072);
        binding.leftGrid.setFocusable(true);
        binding.leftGrid.setDescendantFocusability(131072);
        restoreFocus();
    }

    @Override
    public final void onPause() {
        super.onPause();
        binding.rightGrid.setFocusable(false);
        binding.rightGrid.setDescendantFocusability(393216);
        binding.leftGrid.setFocusable(false);
        binding.leftGrid.setDescendantFocusability(393216);
    }

    /**
     * Reloads the localized words; onCreateView calls it before building sort options, which read
     * from words.
     */
    @Override
    public final void refreshContent() {
        WordModels models = AppHelper.getWordModels(getContext());
        this.words = models;
        binding.footerText.setText(models.getMovies());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the fragment was created with arguments, their "tag" string becomes currentQuery.
        BaseBundle arguments = this.u;
        if ( arguments != null) {
            currentQuery = arguments.getString("tag");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // A binding kept from an earlier view is reused, so the setup below runs only on the first
        // inflation.
        androidx.databinding.e_2 existing = this.binding;
        if (existing != null) {
            return existing.t;
        }
        this.binding = (FragmentMoviesBinding) androidx.databinding.e_2.Z(layoutInflater, 2131624020, viewGroup, false, null);

        refreshContent();
        // TV devices configure the grid widgets directly, and other devices use layout managers;
        // both setups give the movie grid the five columns that onKeyEvent assumes.
        if (AppHelper.isTvDevice(getContext())) {
            this.binding.leftGrid.setNumColumns(1);
            this.binding.leftGrid.setLoop(false);
            this.binding.leftGrid.setPreserveFocusAfterLayout(true);
            this.binding.rightGrid.setNumColumns(5);
            this.binding.rightGrid.setLoop(false);
            this.binding.rightGrid.setPreserveFocusAfterLayout(true);
        } else {
            this.binding.leftGrid.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            this.binding.rightGrid.setLayoutManager(new GridLayoutManager(getContext(), 5));
        }

        // Must run before the adapters are built, since it sets categories, selectedCategory and
        // movies, which the adapters receive.
        loadCategories();

        Context context = getContext();
        ArrayList categories = this.categories;
        int selectedCategory = this.selectedCategory;
        boolean z = helper.isPlaylistMode();
        ClickDispatcher dispatcher = new ClickDispatcher(2, this);
       categoryAdapter = new CategoryAdapter( context, categories, selectedCategory, z,true, dispatcher);

        this.binding.leftGrid.setAdapter(categoryAdapter);
        this.binding.leftGrid.setSelectedPosition(this.selectedCategory);
        this.binding.leftGrid.requestFocus();

        Context context2 = getContext();
        T_2 movies = this.movies;
        PosterGridAdapter episodeAdapter = new PosterGridAdapter(movies, 1);
        // No poster is marked selected until the user picks one.
        episodeAdapter.selectedPosition = -1;
        episodeAdapter.context = context2;
        this.movieAdapter = episodeAdapter;
        episodeAdapter.host = new ItemCallback(10, this);
        this.binding.rightGrid.setAdapter(episodeAdapter);

        this.sortOptions = AppHelper.getSortOptions(this.words);

        Context context3 = getContext();
        ArrayList sortOptions = this.sortOptions;
        SortAdapter sortAdapter = new SortAdapter(context3, sortOptions);
        this.binding.sortSpinner.setAdapter(sortAdapter);

        // The spinner starts at the saved "vod_order" value, the same preference loadMovies sorts
        // by.
        this.binding.sortSpinner.setSelection(((SharedPreferences) helper.preferences).getInt("vod_order", 0));
        this.binding.sortSpinner.setOnItemSelectedListener(new SortOrderSpinnerListener(0, this));

        // Main-thread handler for the periodic task started here; onDestroyView clears it.
        handler = new Handler(Looper.getMainLooper());
        handler.post(new PeriodicTask(4, this));
        return this.binding.t;
    }

    @Override
    public void onDestroyView() {
        // Removes every pending callback and message so the posted task stops running once the
        // view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

}
