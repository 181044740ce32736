/*
 * Realm change listener that fills one search result row when its query results arrive or change:
 * mode 0 the live TV row, mode 1 movies, any other value series. SearchTextWatcher attaches one
 * instance per row to the new results of each search text. Each call updates the row's adapter and
 * visibility and marks that row as loaded. It then lets SearchFragment.showNoResultIfEmpty decide,
 * once all three rows are loaded, whether to show the no-result message.
 */
package app.ui.search;

import android.view.View;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;

public final class ResultListener implements RealmChangeListener {
    public final int mode;
    public final SearchFragment fragment;

    public ResultListener(SearchFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChange(Object obj) {
        switch (mode) {
            case 0: {
                RealmResults tRealmResults = (RealmResults) obj;
                SearchFragment searchFragment = fragment;
                // A non-empty result shows the title and grid, hands the RealmResults to the
                // adapter, and appends the grid to focusableViews, so D-pad up and down reach the
                // rows in the order they reported. A null or empty result hides both and gives the
                // adapter an empty list.
                if(tRealmResults!=null && !tRealmResults.isEmpty())
                {
                    searchFragment.binding.liveTvTitle.setVisibility(View.VISIBLE);
                    searchFragment.binding.liveTvGrid.setVisibility(View.VISIBLE);
                    searchFragment.liveTvAdapter.items = tRealmResults;
                    searchFragment.liveTvAdapter.notifyDataSetChanged();
                    searchFragment.focusableViews.add(searchFragment.binding.liveTvGrid);

                }
                else
                {
                    searchFragment.binding.liveTvTitle.setVisibility(View.GONE);
                    searchFragment.binding.liveTvGrid.setVisibility(View.GONE);
                    searchFragment.liveTvAdapter.items = new ArrayList<>();
                    searchFragment.liveTvAdapter.notifyDataSetChanged();
                }

                // The loaded flags are only ever set to true, so after the first search they stay
                // true and every later notification reaches the empty check.
                if(!searchFragment.liveTvLoaded)
                {
                    searchFragment.liveTvLoaded=true;
                }
                SearchFragment.showNoResultIfEmpty(searchFragment);

                break;
            }
            case 1:{
                RealmResults tRealmResults = (RealmResults) obj;
                SearchFragment searchFragment = fragment;
                // Same handling as the live row, using the movie title, grid and adapter.
                if(tRealmResults!=null && !tRealmResults.isEmpty())
                {
                    searchFragment.binding.moviesTitle.setVisibility(View.VISIBLE);
                    searchFragment.binding.movieGrid.setVisibility(View.VISIBLE);
                    searchFragment.movieAdapter.items = tRealmResults;
                    searchFragment.movieAdapter.notifyDataSetChanged();
                    searchFragment.focusableViews.add(searchFragment.binding.movieGrid);
                }
                else
                {
                    searchFragment.binding.moviesTitle.setVisibility(View.GONE);
                    searchFragment.binding.movieGrid.setVisibility(View.GONE);
                    searchFragment.movieAdapter.items = new ArrayList<>();
                    searchFragment.movieAdapter.notifyDataSetChanged();
                }
                if(!searchFragment.movieLoaded)
                {
                    searchFragment.movieLoaded = true;
                }
                SearchFragment.showNoResultIfEmpty(searchFragment);
                break;
            }
            default: {
                RealmResults tRealmResults = (RealmResults) obj;
                SearchFragment searchFragment = fragment;
                // Same handling for series. A row's grid is appended to focusableViews on each
                // non-empty notification, and the list is cleared only when the search text
                // changes.
                if(tRealmResults!=null && !tRealmResults.isEmpty())
                {
                    searchFragment.binding.seriesTitle.setVisibility(View.VISIBLE);
                    searchFragment.binding.seriesGrid.setVisibility(View.VISIBLE);
                    searchFragment.seriesAdapter.items = tRealmResults;
                    searchFragment.seriesAdapter.notifyDataSetChanged();
                    searchFragment.focusableViews.add(searchFragment.binding.seriesGrid);
                }
                else
                {
                    searchFragment.binding.seriesTitle.setVisibility(View.GONE);
                    searchFragment.binding.seriesGrid.setVisibility(View.GONE);
                    searchFragment.seriesAdapter.items = new ArrayList<>();
                    searchFragment.seriesAdapter.notifyDataSetChanged();
                }
                if(!searchFragment.seriesLoaded)
                {
                    searchFragment.seriesLoaded = true;
                }
                SearchFragment.showNoResultIfEmpty(searchFragment);
                break;
            }
        }
    }
}
