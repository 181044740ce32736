/*
 * Global search screen with three horizontal result rows for live TV, movies and series. Typing in
 * the search input runs SearchTextWatcher, which queries Realm and attaches a ResultListener per
 * row. Those listeners fill the adapters, extend focusableViews and call showNoResultIfEmpty.
 * Clicks and focus changes in the rows go through ItemClickHandler, which opens items and records
 * lastFocusedRow and lastFocusedPositions for restoreFocus on resume, while onKeyEvent moves D-pad
 * focus between the entries of focusableViews.
 */
package app.ui.search;

import app.focus.FocusRunnable;
import app.player.callbacks.CastFragment;
import app.player.ui.ControlClickListener;
import app.ui.binding.FragmentGlobalSearchBinding;
import app.ui.list.CheckboxListAdapter;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import ib.player.base.BaseFragment;
import ib.player.base.PlayerCallbacks;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.base.view.LiveHorizontalGridView;
import ib.player.models.MovieModel;
import ib.player.models.WordModels;
import ib.player.pages.MainActivity;

import io.realm.RealmResults;

import java.util.ArrayList;

import ib.player.base.helper.DeviceUtils;

public class SearchFragment extends BaseFragment {
    public FragmentGlobalSearchBinding binding;
    public PlayerCallbacks host;
    /**
     * Last focused position per row, indexed 0 live, 1 movies, 2 series; -1 means nothing has been
     * recorded for that row.
     */
    public final int[] lastFocusedPositions = {-1, -1, -1};
    /**
     * Views in D-pad up/down order. Index 0 is the header button or the search input, followed by
     * each result grid in the order its results arrived.
     */
    public final ArrayList focusableViews = new ArrayList<>();
    public int lastFocusedRow = -1;
    /**
     * True when the fragment was opened with a non-empty search_key argument; Back then pops the
     * back stack.
     */
    public boolean hasSearchKey = false;

    public CheckboxListAdapter liveTvAdapter;
    public CheckboxListAdapter movieAdapter;
    public CheckboxListAdapter seriesAdapter;

    public RealmResults liveTvResults;
    public RealmResults movieResults;
    public RealmResults seriesResults;
    public boolean liveTvLoaded = false, movieLoaded = false, seriesLoaded = false;

    // once all three result sets arrived and none has items, show the "no result" message
    public static void showNoResultIfEmpty(SearchFragment searchFragment) {
        // Null result sets count as empty, and when the message shows, focus also moves back to
        // the search input.
        if (searchFragment.liveTvLoaded && searchFragment.movieLoaded && searchFragment.seriesLoaded) {
            boolean empty = (searchFragment.liveTvResults == null || searchFragment.liveTvResults.isEmpty())
                    && (searchFragment.movieResults == null || searchFragment.movieResults.isEmpty())
                    && (searchFragment.seriesResults == null || searchFragment.seriesResults.isEmpty());
            
            if (empty) {
                searchFragment.binding.searchInput.requestFocus();
                Toast.makeText(searchFragment.j(), searchFragment.words.getNo_result(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreFocus();
    }

    @Override
    public boolean onKeyEvent(KeyEvent keyEvent) {
        // Only key-down events are handled, and false is returned for all others.
        if (!(keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
            return false;
        }
        
        // currentFocusIndex is the first entry of focusableViews that has focus or contains it, or
        // -1 when none does, for example while a view outside the list is focused.
        int currentFocusIndex = -1;
        for (int i = 0; i < focusableViews.size(); i++) {
            if (((View) focusableViews.get(i)).hasFocus()) {
                currentFocusIndex = i;
                break;
            }
        }

        int keyCode = keyEvent.getKeyCode();
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Left is consumed only from the first entry or from outside the list, and it
                    // sends focus to the search input. Inside a later grid it returns false and is
                    // left to default handling.
                    if (currentFocusIndex < 1) {
                        binding.searchInput.requestFocus();
                        return true;
                    }
                    return false;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Example with focusableViews [searchInput, liveTvGrid, movieGrid] and focus
                    // in movieGrid (index 2): Up focuses liveTvGrid, while from index 0 or -1 Up
                    // focuses the search input.
                    if (currentFocusIndex > 0) {
                        ((View) focusableViews.get(currentFocusIndex - 1)).requestFocus();
                        return true;
                    }
                    binding.searchInput.requestFocus();
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Down moves to the next entry unless focus is already on the last one, where
                    // nothing moves. From outside the list it focuses the search input, and in
                    // every case the key is consumed.
                    if (currentFocusIndex != -1 && currentFocusIndex < focusableViews.size() - 1) {
                        ((View) focusableViews.get(currentFocusIndex + 1)).requestFocus();
                    }
                    if (currentFocusIndex == -1) {
                        binding.searchInput.requestFocus();
                    }
                    return true;
                default:
                    return false;
            }
        }

        // Back is consumed only when the fragment was opened with a search key, popping the
        // activity's back stack; otherwise false is returned.
        if (hasSearchKey) {
            requireActivity().getSupportFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public boolean restoreFocus() {
        // Returns false when no row or no position was recorded. Otherwise it posts a
        // FocusRunnable for the grid and position with a 100 ms delay, returning true before that
        // runs.
        int row = lastFocusedRow;
        if (row == -1) {
            return false;
        }
        int position = lastFocusedPositions[row];
        if (position == -1) {
            return false;
        }

        View targetView = null;
        if (row == 0) {
            targetView = binding.liveTvGrid;
        } else if (row == 1) {
            targetView = binding.movieGrid;
        } else if (row == 2) {
            targetView = binding.seriesGrid;
        }

        if (targetView != null) {
            targetView.postDelayed(new FocusRunnable(this, targetView, position, 2), 100L);
        }
        return true;
    }

    @Override
    public void refreshContent() {
        // Reloads the word models into words and re-applies every label text from them.
        WordModels wordModel = AppHelper.getWordModels(j());
        this.words = wordModel;
        binding.liveTvTitle.setText(wordModel.getLive_tv());
        binding.moviesTitle.setText(words.getMovies());
        binding.seriesTitle.setText(words.getSeries());
        binding.searchInput.setHint(words.getSearch_by_title());
        binding.searchTitle.setText(words.getSearch());
    }

    public void openMovieDetail(MovieModel model) {
        String selectedCategory = model.getCategory_name();
        // The category name is the model's own in playlist mode and otherwise looked up by ID
        // through DeviceUtils.
        if (!helper.isPlaylistMode()) {
            selectedCategory = DeviceUtils.getMovieCategoryName(model.getCategory_id());
        }

        CastFragment fullFragment = CastFragment.newInstance(model.getName(), model.getStream_id(), selectedCategory, host);
        FragmentManager fragmentManager = getParentFragmentManager();
        a_2 fragmentTransaction = new a_2(fragmentManager);
        fragmentTransaction.i(ib.player.R.id.main_container, fullFragment, null);
        fragmentTransaction.c(null);
        fragmentTransaction.e(false);

        binding.liveTvGrid.setDescendantFocusability(131072);
        binding.seriesGrid.setDescendantFocusability(131072);
        binding.movieGrid.setDescendantFocusability(131072);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper and words are created before any view exists, since onCreateView and the
        // listeners read them; the tag argument becomes currentQuery.
        this.helper = new AppContextHolder(j(), 0);
        this.words = AppHelper.getWordModels(j());
        if (this.u != null) {
            this.currentQuery = this.u.getString("tag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An existing binding is returned as is, skipping inflation and all listener and adapter
        // setup below.
        if (this.binding != null) {
            return this.binding.t;
        }

        this.binding = (FragmentGlobalSearchBinding) androidx.databinding.e_2.Z(
                inflater, ib.player.R.layout.fragment_global_search, container, false, null);

        refreshContent();

        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                // The header button is hidden when the activity's current section is search, and
                // any exception from this check is ignored.
                if (mainActivity.currentSection.equals("search")) {
                    binding.headerButton.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {}

        if (u != null) {
            hasSearchKey = u.getString("search_key") != null && !u.getString("search_key").isEmpty();
        }

        binding.headerButton.setOnClickListener(new ControlClickListener(3, this));
        binding.headerButton.setOnFocusChangeListener(new FocusListener(this, 0));

        // On non-TV devices each grid gets a LinearLayoutManager; on TV devices looping is turned
        // off and focus is preserved across layouts instead.
        LiveHorizontalGridView[] recyclerViews = {binding.liveTvGrid, binding.movieGrid, binding.seriesGrid};
        for (LiveHorizontalGridView recyclerView : recyclerViews) {
            if (!AppHelper.isTvDevice(j())) {
                recyclerView.setLayoutManager(new LinearLayoutManager(j(), 0, false));
            } else {
                recyclerView.setLoop(false);
                recyclerView.setPreserveFocusAfterLayout(true);
            }
        }

        binding.searchInput.setOnFocusChangeListener(new FocusListener(this, 1));
        binding.searchInput.addTextChangedListener(new app.ui.search.SearchTextWatcher(0, this));

        // Each adapter gets the matching ItemClickHandler mode (0, 1, 2), which also fixes the
        // lastFocusedPositions index it writes.
        liveTvAdapter = new CheckboxListAdapter(2);
        liveTvAdapter.data = j();
        liveTvAdapter.items = new ArrayList();
        liveTvAdapter.callback = new ItemClickHandler(this, 0);
        binding.liveTvGrid.setAdapter(liveTvAdapter);

        
        movieAdapter = new CheckboxListAdapter(4);
        movieAdapter.data = j();
        movieAdapter.items = new ArrayList();
        movieAdapter.callback = new ItemClickHandler(this, 1);
        binding.movieGrid.setAdapter(movieAdapter);

        seriesAdapter = new CheckboxListAdapter(3);
        seriesAdapter.data = j();
        seriesAdapter.items = seriesResults;
        seriesAdapter.callback = new ItemClickHandler(this, 2);
        binding.seriesGrid.setAdapter(seriesAdapter);

        if (u != null) {
            String searchKey = u.getString("search_key");
            // Setting the text runs SearchTextWatcher at once and starts the search. The movie
            // grid then requests focus and the input is made non-focusable.
            if (searchKey != null && !searchKey.isEmpty()) {
                binding.searchInput.setText(searchKey);
                binding.movieGrid.requestFocus();
                binding.searchInput.setFocusable(false);
            } else {
                binding.searchInput.requestFocus();
            }
        }

        return binding.t;
    }


}
