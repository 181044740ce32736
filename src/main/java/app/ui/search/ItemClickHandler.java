/*
 * Callback given to the three search result adapters, one instance per row: mode 0 handles live
 * channels, mode 1 movies and any other value series. The adapter passes the item, its position
 * and a flag. When the flag is true the item is opened. When it is false, the row and position are
 * stored in SearchFragment so restoreFocus can return there later. Opening a channel works out its
 * category and channel index and hands them to the live section, opening a movie may first ask for
 * the parental PIN, and opening a series pushes its detail page.
 */
package app.ui.search;

import handlers.SearchLockedMovieAction;

import util.StringUtils;

import app.dialogs.PinEntryFragment;
import app.player.ui.LiveChannelFragment;
import app.player.ui.LiveTvFragment;
import app.player.ui.PlayerControlsFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import util.functional.TriFunction;

import ib.player.R;
import ib.player.app.MyApp;
import ib.player.base.ApiConstants;
import ib.player.base.PlayerCallbacks;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.models.CategoryModel;
import ib.player.models.EPGChannel;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;
import ib.player.pages.MainActivity;
import ib.player.pages.series.SeriesDetailFragment;

import io.realm.RealmResults;

import java.util.ArrayList;

import ib.player.base.helper.DeviceUtils;

public final class ItemClickHandler implements TriFunction {
    public final int mode;
    public final SearchFragment fragment;

    public ItemClickHandler(SearchFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object t, Object u, Object v) {
        switch (mode) {
            case 0: {
                EPGChannel item = (EPGChannel) t;
                Integer position = (Integer) u;
                boolean focused = (boolean) v;
                SearchFragment searchFragment  = fragment;
                boolean selected = false;
                if(focused)
                {
                    // The channel name goes to updateChannel and the hidden live category IDs are
                    // saved before the category lookup below reads MyApp.liveCategories.
                    AppContextHolder.getInstance(searchFragment.j()).updateChannel(item.getName(), true, null);
                    ApiConstants.saveHiddenLiveCategories(searchFragment.helper.getHiddenLiveIds(), searchFragment.j(), searchFragment.helper);
                    ArrayList<CategoryModel>categoryModels = MyApp.liveCategories;
                    // Both indices stay 0 when nothing matches, so an unknown category resolves to
                    // the first category and an unknown channel to its first entry. This also
                    // means MyApp.liveCategories must hold at least one entry for the get below.
                    int categ_index = 0;
                    int channel_index = 0;
                    // In playlist mode categories are matched by name, ignoring case, and the
                    // first match wins. Otherwise they are matched by ID, and since that loop does
                    // not break, the last matching index wins.
                    if(searchFragment.helper.isPlaylistMode())
                    {
                        String selectedCategory_ = item.getCategory_name();
                        for (int i = 0; i < categoryModels.size(); i++)
                        {
                            if(categoryModels.get(i).getName().equalsIgnoreCase(selectedCategory_))
                            {
                                categ_index = i;
                                break;
                            }
                        }
                    }
                    else
                    {
                        String selectedCat2 = item.getCategory_id();
                        for (int i = 0; i < categoryModels.size(); i++)
                        {
                            if(categoryModels.get(i).getId().equalsIgnoreCase(selectedCat2))
                            {
                                categ_index = i;
                            }
                        }
                    }

                    AppContextHolder helper_ = AppContextHolder.getInstance(searchFragment.j());
                    CategoryModel firstCategory = categoryModels.get(categ_index);

                    // The chosen category's channels are fetched with an empty filter text, so
                    // channel_index is the item's position within that whole category, matched by
                    // name ignoring case.
                    RealmResults tRealmResults =  helper_.findChannels(firstCategory, "",  searchFragment.helper.isPlaylistMode(), searchFragment.helper.getQueryFlag(),false);
                    for (int i = 0; i < tRealmResults.size(); i++)
                    {
                        EPGChannel model = (EPGChannel) tRealmResults.get(i);
                        if(item.getName().equalsIgnoreCase(model.getName()))
                        {
                            channel_index = i;
                            break;
                        }
                    }



                    // Both indices are written to the shared helper before openSection runs and
                    // before the new fragment is created.
                    searchFragment.helper.setCategoryPosition(categ_index);
                    searchFragment.helper.setChannelPosition(channel_index);
                    PlayerCallbacks mContext = searchFragment.host;

                    LiveChannelFragment fragment_;
                    // TV devices get LiveTvFragment and other devices PlayerControlsFragment. Both
                    // receive the host as activity and the same arguments: tag live_tv and is_full
                    // true.
                    if(AppHelper.isTvDevice(searchFragment.j()))
                    {
                        fragment_ = new LiveTvFragment();
                        fragment_.activity = mContext;
                        Bundle args = new Bundle();
                        args.putString("tag", "live_tv");
                        args.putBoolean("is_full", true);
                        fragment_.setArguments(args);
                    }
                    else
                    {
                        fragment_ = new PlayerControlsFragment();
                        fragment_.activity = mContext;
                        Bundle args = new Bundle();
                        args.putString("tag", "live_tv");
                        args.putBoolean("is_full", true);
                        fragment_.setArguments(args);
                    }

                    ((MainActivity)mContext).openSection("live_tv",fragment_);
                    // Every open path sets this same descendant focusability on all three grids;
                    // openMovieDetail and the series branch repeat it.
                    searchFragment.binding.liveTvGrid.setDescendantFocusability(131072);
                    searchFragment.binding.seriesGrid.setDescendantFocusability(131072);
                    searchFragment.binding.movieGrid.setDescendantFocusability(131072);
                }
                else
                {
                    // A false flag only records the row and position. Example: position 3 in the
                    // live row gives lastFocusedPositions[0] = 3, lastFocusedRow = 0 and isLoading
                    // false, whereas position 0 sets isLoading true.
                    searchFragment.lastFocusedPositions[0] = position;
                    searchFragment.lastFocusedRow = 0;
                    if(position==0)
                    {
                        selected=true;
                    }
                    PlayerCallbacks mContext = searchFragment.host;
                    ((MainActivity)mContext).isLoading = selected;
                }

                break;
            }
            case 1: {
                MovieModel item = (MovieModel) t;
                Integer position = (Integer) u;
                boolean focused = (boolean) v;
                SearchFragment searchFragment  = fragment;
                boolean is_loading = false;
                if(focused)
                {
                    String selectedCategory = item.getCategory_name();
                    String selectedCategoryid = item.getCategory_id();
                    boolean is_it_protected = false;
                    if(searchFragment.helper.isPlaylistMode())
                    {
                        // In playlist mode a movie is protected when its lowercased category name
                        // contains xxx, porn or adult. Otherwise it is protected when its category
                        // ID is in ApiConstants.adultVodIds.
                        if(selectedCategory.toLowerCase().contains("xxx") || selectedCategory.toLowerCase().contains("porn") || selectedCategory.toLowerCase().contains("adult"))
                        {
                            is_it_protected = true;
                        }
                    }
                    else
                    {
                        is_it_protected = ApiConstants.adultVodIds.contains(selectedCategoryid);
                    }

                    if(is_it_protected)
                    {
                        // protected categories ask for the PIN first
                        FragmentManager fragmentManager = searchFragment.getChildFragmentManager();
                        a_2 fragmentTransaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
                        // If a fragment tagged fragment_lock is already attached, no new dialog is
                        // made and that fragment is passed to e_2.l. Otherwise a PinEntryFragment
                        // built with the parental PIN is shown under that tag, with a
                        // SearchLockedMovieAction for this fragment and movie as its callback.
                        Fragment prev = fragmentManager.findFragmentByTag("fragment_lock");
                        if (prev != null) {
                            com.google.android.material.datepicker.e_2.l(fragmentTransaction, prev, null, false);
                        }
                        else
                        {
                            PinEntryFragment dialogFragment = PinEntryFragment.newInstance(searchFragment.helper.getParentalPin());
                            dialogFragment.callback = new SearchLockedMovieAction(searchFragment, item, 13, false);
                            dialogFragment.show(fragmentManager, "fragment_lock");
                        }

                    }
                    else
                    {
                        // Unprotected movies open directly through SearchFragment.openMovieDetail.
                        searchFragment.openMovieDetail(item);
                    }
                }
                else
                {
                    searchFragment.lastFocusedPositions[1] = position;
                    searchFragment.lastFocusedRow = 1;
                    if(position==0)
                    {
                        is_loading=true;
                    }
                    PlayerCallbacks mContext = searchFragment.host;
                    ((MainActivity)mContext).isLoading = is_loading;
                }

                break;
            }
            default: {
                SeriesModel item = (SeriesModel) t;
                Integer position = (Integer) u;
                boolean focused = (boolean) v;
                boolean is_loading = false;
                SearchFragment searchFragment = fragment;
                if(focused)
                {
                    // The category passed to the detail page is the item's own name in playlist
                    // mode, and otherwise the name DeviceUtils looks up from the category ID.
                    String selectedCat = item.getCategory_name();
                    if(!searchFragment.helper.isPlaylistMode())
                    {
                        selectedCat = DeviceUtils.getSeriesCategoryName(item.getCategory_id());
                    }
                    // The detail fragment gets the item's name, series ID, category and the host,
                    // and is then added through a transaction on the parent fragment manager aimed
                    // at main_container.
                    SeriesDetailFragment fullFragment = SeriesDetailFragment.newInstance(item.getName(), item.getSeries_id(), selectedCat,searchFragment.host);
                    FragmentManager fragmentManager_ = searchFragment.getParentFragmentManager();
                    a_2 fragmentTransaction_ = new a_2(fragmentManager_);
                    fragmentTransaction_.i(R.id.main_container, fullFragment, null);
                    fragmentTransaction_.c(null);
                    fragmentTransaction_.e(false);
                    searchFragment.binding.liveTvGrid.setDescendantFocusability(131072);
                    searchFragment.binding.seriesGrid.setDescendantFocusability(131072);
                    searchFragment.binding.movieGrid.setDescendantFocusability(131072);
                }
                else
                {
                    // Same bookkeeping as the other rows, using index 2 of lastFocusedPositions.
                    searchFragment.lastFocusedPositions[2] = position;
                    searchFragment.lastFocusedRow = 2;
                    if(position==0)
                    {
                        is_loading=true;
                    }
                    PlayerCallbacks mContext = searchFragment.host;
                    ((MainActivity)mContext).isLoading = is_loading;
                }

                break;
            }
        }
        return null;
    }
}
