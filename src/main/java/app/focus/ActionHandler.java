/*
 * Routes list item events to the fragment in owner; kind picks the fragment type and how the four
 * untyped arguments of handle are read. Kind 0 serves home rows: clicking a movie or series builds
 * its detail fragment for main_container, while focus alone schedules a delayed ScrollTask. Kinds
 * 1 and 2 serve live and catch-up channel lists, where an event leads to a lock dialog, playback
 * or selection, a favourite change, or a recorded focus position. Any other kind serves the
 * channel search dialog. No state is kept beyond kind and owner; all effects go through the
 * owner's fields and methods.
 */
package app.focus;

import ib.player.pages.HomeFragment;
import util.StringUtils;
import app.dialogs.ChannelSearchFragment;
import app.dialogs.PinEntryFragment;
import app.listeners.ItemListener;
import app.pin.PinCallback;
import app.player.callbacks.CastFragment;
import app.player.ui.LiveChannelFragment;
import app.runnable.ScrollTask;

import android.os.Handler;
import android.view.ViewGroup;

import androidx.fragment.app.t_2;

import ib.player.R;
import ib.player.base.CategoryType;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.SelectionTarget;
import ib.player.models.BaseModel;
import ib.player.models.EPGChannel;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;
import ib.player.pages.MainActivity;
import ib.player.pages.catchup.ChannelLockCallback;

import ib.player.base.helper.DeviceUtils;

public final class ActionHandler implements ItemListener {
    /**
     * Chooses the branch in handle: 0 home, 1 live channels, 2 catch-up, any other value the
     * channel search dialog. owner must match, as each branch casts it and a mismatch throws
     * ClassCastException on the first event.
     */
    public final int kind;
    public final androidx.fragment.app.Fragment owner;

    public ActionHandler(int kind, androidx.fragment.app.Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }


    /**
     * For kind 0 the arguments are row index, column index, click flag and item; for the other
     * kinds they are channel, adapter position, click flag and favourite flag. Always returns
     * null.
     */
    public Object handle( Object first,  Object second,  Object third,  Object fourth) {
        switch (this.kind) {
            case 0:
                HomeFragment detail = (HomeFragment) this.owner;
                Integer rowIndex = (Integer) first;
                Integer columnIndex = (Integer) second;
                boolean clicked = ((Boolean) third).booleanValue();
                BaseModel item = (BaseModel) fourth;
                // selectIndex runs only when the focused row changes; the assignment inside the
                // call stores rowIndex in currentIndex before selectIndex receives it.
                if (detail.currentIndex != rowIndex.intValue()) {
                    detail.selectIndex(detail.currentIndex = rowIndex);
                }
                // The column is saved for every event, even for an item that fails isValid or is
                // neither VOD nor SERIES, which are otherwise ignored.
                detail.scrollIndex = columnIndex;
                if (item.isValid()) {
                    if (item.getCategoryType() == CategoryType.VOD) {
                        MovieModel movie = (MovieModel) item;
                        if (clicked) {

                            // In playlist mode the category name comes from the movie itself;
                            // otherwise DeviceUtils resolves it from the category id.
                            CastFragment videoFragment = CastFragment.newInstance(movie.getName(), movie.getStream_id(), detail.helper.isPlaylistMode() ? movie.getCategory_name() : DeviceUtils.getMovieCategoryName(movie.getCategory_id()), detail.mainActivity);
                            androidx.fragment.app.FragmentManager fm = detail.getParentFragmentManager();

                            androidx.fragment.app.a_2 backStackRecord = new androidx.fragment.app.a_2(fm);
                            backStackRecord.i(R.id.main_container, videoFragment, null);
                            backStackRecord.c(null);
                            backStackRecord.e(false);
                            detail.content.recycler.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                        } else {
                            // Debounce: a newer focus event cancels the pending task before
                            // posting its own, so moving across four cards 100 ms apart runs only
                            // the task for the last card, 250 ms after it gained focus. Movies use
                            // ScrollTask kind 3, series kind 2.
                            Runnable runnable = detail.pendingRunnable;
                            if (runnable != null) {
                                detail.handler.removeCallbacks(runnable);
                            }
                            detail.pendingRunnable = new ScrollTask(detail, 3, movie);
                            detail.handler.postDelayed(detail.pendingRunnable, 250L);
                        }
                    } else if (item.getCategoryType() == CategoryType.SERIES) {
                        SeriesModel series = (SeriesModel) item;
                        if (clicked) {

                            ib.player.pages.series.SeriesDetailFragment videoFragment2 = ib.player.pages.series.SeriesDetailFragment.newInstance(series.getName(), series.getSeries_id(), detail.helper.isPlaylistMode() ? series.getCategory_name() : DeviceUtils.getSeriesCategoryName(series.getCategory_id()), detail.mainActivity);
                            androidx.fragment.app.FragmentManager fm2 = detail.getParentFragmentManager();

                            androidx.fragment.app.a_2 backStackRecord2 = new androidx.fragment.app.a_2(fm2);
                            backStackRecord2.i(R.id.main_container, videoFragment2, null);
                            backStackRecord2.c(null);
                            backStackRecord2.e(false);
                            detail.content.recycler.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                        } else {
                            Runnable runnable2 = detail.pendingRunnable;
                            if (runnable2 != null) {
                                detail.handler.removeCallbacks(runnable2);
                            }
                            detail.pendingRunnable = new ScrollTask(detail, 2, series);
                            detail.handler.postDelayed(detail.pendingRunnable, 250L);
                        }
                    }
                }
                return null;
            case 1:

                // Live list: when both flags are true, the click branch wins and the favourite
                // flag is ignored. A click while in full screen does nothing.
                LiveChannelFragment<?> liveChannelFragment = (LiveChannelFragment<?>) this.owner;
                EPGChannel epgModel = (EPGChannel) first;
                Integer position = (Integer) second;
                boolean eClicked = ((Boolean) third).booleanValue();
                boolean isFavoriteToggle = ((Boolean) fourth).booleanValue();

                // Arrays owned by the fragment: selectedPositions[0] indexes categoryList, and
                // index 1 of both arrays holds a channel position, so writes here change the
                // fragment's state.
                Handler handler = liveChannelFragment.handler;
                int[] lastSelected = liveChannelFragment.lastSelected;
                int[] selectedPositions = liveChannelFragment.selectedPositions;

                if (eClicked) {
                    if (!liveChannelFragment.isFullScreen) {
                        // Clicking the channel already playing, compared by stream id ignoring
                        // case, only switches to full screen; in the resume_id category the stored
                        // channel position is first reset to 0. Each categoryList lookup checks
                        // the size first.
                        if (liveChannelFragment.streamId.equalsIgnoreCase(epgModel.getStream_id())) {
                            if (liveChannelFragment.categoryList.size() > selectedPositions[0] && liveChannelFragment.categoryList.get(selectedPositions[0]).getId().equalsIgnoreCase("resume_id")) {
                                selectedPositions[1] = 0;
                            }
                            liveChannelFragment.setFullScreen(true);
                        } else {
                            // The lock dialog opens in two cases: the all_id category with
                            // isAllowedCategory true for the channel, or any category except
                            // lock_id with isAllowedCategory false and the channel locked.
                            // Otherwise the position is stored and the channel played.
                            if (liveChannelFragment.categoryList.size() > selectedPositions[0] && liveChannelFragment.categoryList.get(selectedPositions[0]).getId().equalsIgnoreCase("all_id") && ib.player.base.ApiConstants.isAllowedCategory(liveChannelFragment.helper, epgModel.getCategory_id(), epgModel.getCategory_name())) {
                                liveChannelFragment.showChannelLockDialog(epgModel, position, 0);
                            } else if (liveChannelFragment.categoryList.size() > selectedPositions[0] && !ib.player.base.ApiConstants.isAllowedCategory(liveChannelFragment.helper, epgModel.getCategory_id(), epgModel.getCategory_name()) && !liveChannelFragment.categoryList.get(selectedPositions[0]).getId().equalsIgnoreCase("lock_id") && epgModel.is_locked()) {
                                liveChannelFragment.showChannelLockDialog(epgModel, position, 0);
                            } else {
                                selectedPositions[1] = position;
                                liveChannelFragment.playChannel(epgModel);
                            }
                            // Details are reloaded only when the clicked position differs from the
                            // last focused one; clicking channel 5 right after focusing it skips
                            // this, because the focus branch below already loaded channel 5.
                            if (lastSelected[1] != position.intValue()) {
                                lastSelected[1] = position;
                                liveChannelFragment.focusedList = 1;
                                ((MainActivity) liveChannelFragment.activity).isLoading = false;
                                // Outside playlist mode the pending loadTask is removed before
                                // runLoad is called for this stream; in playlist mode no load is
                                // started and setEpgList receives null.
                                if (!liveChannelFragment.helper.isPlaylistMode()) {
                                    handler.removeCallbacks(liveChannelFragment.loadTask);
                                    liveChannelFragment.runLoad(epgModel.getStream_id());
                                } else {
                                    liveChannelFragment.setEpgList(null);
                                }
                                liveChannelFragment.channelName = epgModel.getName();
                                liveChannelFragment.updateChannelTitle();
                                liveChannelFragment.updateFavoriteState(epgModel.is_favorite());
                                liveChannelFragment.updateChannelInfo(lastSelected[1]);
                            }
                        }
                    }
                } else if (isFavoriteToggle) {
                    liveChannelFragment.toggleFavorite(epgModel, position);
                    liveChannelFragment.updateFavoriteState(epgModel.is_favorite());
                } else {
                    // Plain focus always records the position and clears the activity's isLoading,
                    // but refreshes channel details only outside full screen.
                    lastSelected[1] = position;
                    liveChannelFragment.focusedList = 1;
                    ((MainActivity) liveChannelFragment.activity).isLoading = false;
                    if (!liveChannelFragment.isFullScreen) {
                        if (!liveChannelFragment.helper.isPlaylistMode()) {
                            handler.removeCallbacks(liveChannelFragment.loadTask);
                            liveChannelFragment.runLoad(epgModel.getStream_id());
                        } else {
                            liveChannelFragment.setEpgList(null);
                        }
                        liveChannelFragment.channelName = epgModel.getName();
                        liveChannelFragment.updateChannelTitle();
                        liveChannelFragment.updateFavoriteState(epgModel.is_favorite());
                        liveChannelFragment.updateChannelInfo(lastSelected[1]);
                    }
                }
                return null;



            case 2:
                // Catch-up list, same argument layout as the live list. Here categoryList is
                // indexed with no size check, so selectedCategoryIndex must be a valid index
                // before any event arrives.
                ib.player.pages.catchup.CatchupFragment pairFragment = (ib.player.pages.catchup.CatchupFragment) this.owner;
                EPGChannel epgModel2 = (EPGChannel) first;
                Integer catchupPosition = (Integer) second;
                boolean eClicked2 = ((Boolean) third).booleanValue();
                boolean isFavoriteToggle2 = ((Boolean) fourth).booleanValue();
                if (eClicked2) {
                    // Same lock rule as the live list; otherwise the position becomes
                    // selectedChannelIndex and refreshChannels is called.
                    if (pairFragment.categoryList.get(pairFragment.selectedCategoryIndex).getId().equalsIgnoreCase("all_id") && ib.player.base.ApiConstants.isAllowedCategory(pairFragment.helper, epgModel2.getCategory_id(), epgModel2.getCategory_name())) {
                        pairFragment.showChannelLockDialog(epgModel2, catchupPosition, 0);
                    } else if (!ib.player.base.ApiConstants.isAllowedCategory(pairFragment.helper, epgModel2.getCategory_id(), epgModel2.getCategory_name()) && !pairFragment.categoryList.get(pairFragment.selectedCategoryIndex).getId().equalsIgnoreCase("lock_id") && epgModel2.is_locked()) {
                        pairFragment.showChannelLockDialog(epgModel2, catchupPosition, 0);
                    } else {
                        pairFragment.selectedChannelIndex = catchupPosition;
                        pairFragment.refreshChannels();
                    }
                } else if (isFavoriteToggle2) {
                    int index = catchupPosition;
                    // Favourites change only outside the categories listed in adultLiveIds. The
                    // write is an asynchronous Realm transaction built from the channel name and
                    // the negated current flag, and ChannelLockCallback receives the position.
                    if (!ib.player.base.ApiConstants.adultLiveIds.contains(pairFragment.categoryList.get(pairFragment.selectedCategoryIndex).getId())) {
                        AppContextHolder.getInstance(pairFragment.getContext()).realm.executeTransactionAsync(new SelectionTarget(1, epgModel2.getName(), !epgModel2.is_favorite()), new ChannelLockCallback(pairFragment, index, 0));
                    }
                    epgModel2.is_favorite();
                } else {
                    pairFragment.lastSelectedPositions[1] = catchupPosition;
                    pairFragment.focusedPanel = 1;
                    pairFragment.mainActivity.isLoading = false;
                }
                return null;

            default:
                // Search dialog: the position is stored before the flags are read, so even focus
                // and favourite events, which do nothing else here, update it.
                ChannelSearchFragment searchFragment = (ChannelSearchFragment) this.owner;
                EPGChannel channel = (EPGChannel) first;
                Integer searchPosition = (Integer) second;
                boolean eClicked3 = ((Boolean) third).booleanValue();
                boolean isFavoriteToggle3 = ((Boolean) fourth).booleanValue();
                searchFragment.selectedPosition = searchPosition;
                if (eClicked3) {
                    // A channel is selected without a PIN if it is unlocked or the tab is 4, and
                    // either the tab is not 2 or, on tab 2, isAllowedCategory is false for its
                    // category. Example: a locked channel on tab 1 reaches the PIN dialog, on tab
                    // 4 it is selected at once.
                    if (searchFragment.tabIndex == 4 || !channel.is_locked()) {
                        if (searchFragment.tabIndex != 2) {
                            searchFragment.handler.selectChannel(channel);
                            searchFragment.dismiss();
                            return null;
                        } else {
                            String categoryId = channel.getCategory_id();
                            String categoryName = channel.getCategory_name();
                            if (!ib.player.base.ApiConstants.isAllowedCategory(searchFragment.categoryPrefs, categoryId, categoryName)) {
                                searchFragment.handler.selectChannel(channel);
                                searchFragment.dismiss();
                                return null;
                            }
                        }
                    }
                    // PIN path: if a fragment tagged fragment_channel_lock already exists in the
                    // child manager it goes to the e_2.l call and no second dialog is made;
                    // otherwise a PinEntryFragment built with the stored parental PIN is shown
                    // under that tag, with a PinCallback for this dialog and channel.
                    androidx.fragment.app.FragmentManager fm3 = searchFragment.getChildFragmentManager();
                    androidx.fragment.app.a_2 beginTransaction = StringUtils.beginTransaction(fm3, fm3);
                    androidx.fragment.app.Fragment prev = fm3.findFragmentByTag("fragment_channel_lock");
                    if (prev != null) {
                        com.google.android.material.datepicker.e_2.l(beginTransaction, prev, null, false);
                    } else {
                        PinEntryFragment lockDialog = PinEntryFragment.newInstance(searchFragment.categoryPrefs.getParentalPin());
                        lockDialog.callback = new PinCallback(searchFragment, channel, 20, false);
                        lockDialog.show(fm3, "fragment_channel_lock");
                    }
                }
                return null;
        }
    }
}
