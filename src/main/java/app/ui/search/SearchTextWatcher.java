/*
 * Text watcher with two uses: mode 0 runs the global search of SearchFragment, and any other value
 * passes the text to ChannelSearchFragment.updateResults. For mode 0, each non-empty text resets
 * focusableViews and detaches listeners from the previous results. It then builds three Realm
 * queries on the name field for channels, movies and series and stores the results on the
 * fragment. Only after that does it attach one ResultListener per row. The before and on-change
 * callbacks do nothing.
 */
package app.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;

import ib.player.base.ApiConstants;
import ib.player.base.helper.AppContextHolder;
import ib.player.models.CategoryModel;
import ib.player.models.EPGChannel;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Locale;

public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    public final Fragment owner;

    public SearchTextWatcher(int i, Fragment owner) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0: {
               // Empty text starts no search, so clearing the input leaves the previous results
               // and their listeners in place.
               if(!editable.toString().isEmpty())
               {
                   SearchFragment searchFragment = (SearchFragment) owner;
                   String query = editable.toString();
                   // focusableViews is rebuilt from scratch. Its first entry is the header button
                   // when visible, else the search input, and ResultListener appends the grids as
                   // results arrive.
                   searchFragment.focusableViews.clear();
                   if(searchFragment.binding.headerButton.getVisibility() == View.VISIBLE)
                   {
                       searchFragment.focusableViews.add(searchFragment.binding.headerButton);
                   }
                   else
                   {
                       searchFragment.focusableViews.add(searchFragment.binding.searchInput);
                   }

                   // the results of the previous text stop reporting
                   if (searchFragment.liveTvResults != null)
                   {
                       searchFragment.liveTvResults.removeAllChangeListeners();
                   }
                   if (searchFragment.movieResults != null)
                   {
                       searchFragment.movieResults.removeAllChangeListeners();
                   }
                   if (searchFragment.seriesResults != null)
                   {
                       searchFragment.seriesResults.removeAllChangeListeners();
                   }

                   // Live_tv items
                   AppContextHolder helper_ = AppContextHolder.getInstance(searchFragment.j());
                   // The query text is lowercased with Locale.ROOT so the casing does not depend
                   // on the device language.
                   boolean byCategoryName = searchFragment.helper.isPlaylistMode();
                   Realm realm = (Realm) helper_.realm;
                   String categoryField = "category_name";
                   RealmResults tRealmResults_;
                   // In playlist mode the channel query gets further calls on category_name with
                   // xxx, adult and porn. Otherwise one k call is added per ID in
                   // ApiConstants.adultLiveIds.
                   if (byCategoryName)
                   {
                       RealmQuery liveQuery = realm.G(EPGChannel.class);
                       liveQuery.a("name", 2, query.toLowerCase(Locale.ROOT));
                       liveQuery.j();
                       liveQuery.a("category_name", 2, "xxx");
                       liveQuery.j();
                       liveQuery.a("category_name", 2, "adult");
                       liveQuery.j();
                       liveQuery.a("category_name", 2, "porn");
                       tRealmResults_ = liveQuery.g();
                   }
                   else
                   {
                       RealmQuery liveQuery = realm.G(EPGChannel.class);
                       liveQuery.a("name", 2, query.toLowerCase(Locale.ROOT));
                       ArrayList liveCategoryIds = ApiConstants.adultLiveIds;
                       for (Object categoryId : liveCategoryIds)
                       {
                           liveQuery.k((String) categoryId);
                       }
                       tRealmResults_ = liveQuery.g();
                   }
                   // liveTvResults is replaced only after its old listeners were removed above.
                   searchFragment.liveTvResults = tRealmResults_;
                   // Live_tv done

                   // movie items
                   AppContextHolder helper_m = AppContextHolder.getInstance(searchFragment.j());
                   boolean moviesByCategoryName = searchFragment.helper.isPlaylistMode();
                   Realm movieRealm = (Realm) helper_m.realm;
                   // categoryField becomes category_id outside playlist mode, but it is read only
                   // in the playlist branch below, where it is still category_name.
                   if (!moviesByCategoryName)
                   {
                       categoryField = "category_id";
                   }
                   RealmResults movieRealmResults_;
                   if (moviesByCategoryName)
                   {
                       RealmQuery movieQuery = movieRealm.G(MovieModel.class);
                       movieQuery.a("name", 2, query.toLowerCase(Locale.ROOT));
                       movieQuery.j();
                       movieQuery.a(categoryField, 2, "xxx");
                       movieQuery.j();
                       movieQuery.a(categoryField, 2, "adult");
                       movieQuery.j();
                       movieQuery.a(categoryField, 2, "porn");
                       movieRealmResults_ = movieQuery.g();
                   }
                   else
                   {
                       RealmQuery movieQuery = movieRealm.G(MovieModel.class);
                       movieQuery.a("name", 2, query.toLowerCase(Locale.ROOT));
                       // Movies use ApiConstants.adultVodIds, the same list ItemClickHandler
                       // checks before asking for the PIN.
                       ArrayList movieCategoryIds = ApiConstants.adultVodIds;
                       for (Object categoryId : movieCategoryIds)
                       {
                           movieQuery.k((String) categoryId);
                       }
                       movieRealmResults_ = movieQuery.g();
                   }
                   searchFragment.movieResults = movieRealmResults_;
                   // movie done

                   // series items
                   RealmQuery seriesQuery = ((Realm) AppContextHolder.getInstance(searchFragment.j()).realm).G(SeriesModel.class);
                   seriesQuery.a("name", 2, query.toLowerCase(Locale.ROOT));
                   if (searchFragment.helper.isPlaylistMode())
                   {
                       seriesQuery.j();
                       seriesQuery.a("category_name", 2, "xxx");
                       seriesQuery.j();
                       seriesQuery.a("category_name", 2, "adult");
                       seriesQuery.j();
                       seriesQuery.a("category_name", 2, "porn");
                   }
                   else
                   {
                       // Outside playlist mode the series IDs come from the helper's series
                       // categories: a category is added when its lowercased name contains xxx,
                       // adult or porn, and a null name counts as empty. Example: a category named
                       // Adult Drama with ID 7 adds k("7").
                       for (CategoryModel category : searchFragment.helper.getSeriesCategories())
                       {
                           String categoryName = category.getName() == null ? "" : category.getName().toLowerCase(Locale.ROOT);
                           if (categoryName.contains("xxx") || categoryName.contains("adult") || categoryName.contains("porn"))
                           {
                               seriesQuery.k(category.getId());
                           }
                       }
                   }
                   searchFragment.seriesResults = seriesQuery.g();
                   // series done

                   searchFragment.liveTvResults.addChangeListener(new ResultListener(searchFragment,0));
                   searchFragment.movieResults.addChangeListener(new ResultListener(searchFragment,1));
                   searchFragment.seriesResults.addChangeListener(new ResultListener(searchFragment,2));
               }

                break;
            }
            default:
                ((app.dialogs.ChannelSearchFragment) owner).updateResults(editable.toString());
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
            case 0:
            default:
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
            case 0:
            default:
        }
    }
}
