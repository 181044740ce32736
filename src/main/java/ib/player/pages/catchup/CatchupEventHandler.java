/*
 * Reacts to the three lists of the catch-up screen and writes the results back into the shared
 * CatchupFragment fields. A category click does one of three things: it queries a custom group
 * directly, reloads the category through runAction, or asks for the PIN. A day click fills the
 * programme list and selects the live programme. A programme click starts CatchUpPlayerActivity
 * when the programme has an archive. Focus events only record the panel and row, which
 * restoreFocus and updateProgramInfo read later.
 */
package ib.player.pages.catchup;

import android.content.Intent;
import android.widget.Toast;

import util.functional.TriFunction;
import app.ui.list.CatchupEpgAdapter;

import com.google.gson.Gson;

import ib.player.app.MyApp;
import ib.player.base.ApiConstants;
import ib.player.base.helper.AppContextHolder;
import ib.player.models.CatchUpEpg;
import ib.player.models.CatchupModel;
import ib.player.models.CategoryModel;
import ib.player.models.EPGChannel;

// Handles click (clicked == true) and focus events of the category list (kind 0),
// the catch-up day list (kind 1) and the program list (any other kind).
public final class CatchupEventHandler implements TriFunction {

    public final int kind;
    public final CatchupFragment fragment;

    public CatchupEventHandler(CatchupFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item, Object positionValue, Object clickedValue) {
        Integer position;
        boolean clicked;
        switch (this.kind) {
            case 0:
                CategoryModel categoryModel = (CategoryModel) item;
                position = (Integer) positionValue;
                clicked = ((Boolean) clickedValue).booleanValue();
                CatchupFragment fragment = this.fragment;
                if (clicked) {
                    // Clicking the category that is already selected does nothing, so a repeated
                    // click never reloads the list.
                    if (fragment.selectedCategoryIndex != position.intValue()) {
                        // Only ordinary categories open at once; adult ids and the lock_id
                        // category go through the PIN branches below.
                        if (!ApiConstants.adultLiveIds.contains(categoryModel.getId()) && !categoryModel.getId().equalsIgnoreCase("lock_id")) {
                            fragment.selectedCategoryIndex = position.intValue();
                            int tabCount = MyApp.tabCount;
                            // Indexes from tabCount up to tabCount plus the number of custom
                            // groups minus 1 are custom groups. With tabCount 5 and two groups,
                            // index 6 reads group 6 - 5 = 1.
                            if (fragment.selectedCategoryIndex > tabCount - 1 && fragment.selectedCategoryIndex < fragment.helper.getCustomGroups().size() + tabCount) {
                                if (!fragment.helper.getCustomGroups().isEmpty()) {
                                    fragment.channels = AppContextHolder.getInstance(fragment.j()).findChannelsByGroup("",
                                            fragment.helper.getCustomGroupChannels((String) fragment.helper.getCustomGroups().get(fragment.selectedCategoryIndex - tabCount)));
                                    // The group's results get a ChannelRealmCallback of kind 1,
                                    // which shows them and selects the first channel.
                                    fragment.channels.b(new ChannelRealmCallback(fragment, 1));
                                    break;
                                }
                            } else {
                                // Any other ordinary category is reloaded through runAction, whose
                                // kind 4 step refills the list and selects row 0.
                                fragment.runAction(new CatchupDeferredAction(fragment, 4));
                                break;
                            }
                        } else if (categoryModel.getId().equalsIgnoreCase("lock_id")) {
                            // With locked channels, the category is guarded by the PIN dialog.
                            // Without any, the index still moves to it, but the channel list keeps
                            // its old content and a toast explains why.
                            if (!fragment.helper.getLockedChannels().isEmpty()) {
                                fragment.openCategory(position.intValue());
                                break;
                            } else {
                                fragment.selectedCategoryIndex = position.intValue();
                                Toast.makeText(fragment.j(), fragment.words.getStr_no_lock_channels(), 0).show();
                                break;
                            }
                        } else {
                            // Adult categories also open only through the PIN dialog.
                            fragment.openCategory(position.intValue());
                            break;
                        }
                    }
                } else {
                    // A focus change only records the row and panel 0; restoreFocus later uses
                    // focusedPanel to return here.
                    fragment.lastSelectedPositions[0] = position.intValue();
                    fragment.focusedPanel = 0;
                    fragment.mainActivity.isLoading = true;
                    break;
                }
                break;
            case 1:
                CatchupModel catchupModel = (CatchupModel) item;
                position = (Integer) positionValue;
                clicked = ((Boolean) clickedValue).booleanValue();
                CatchupFragment fragment2 = this.fragment;
                if (clicked) {
                    fragment2.epgEvents = catchupModel.getEpgEvents();
                    int nowPlaying = -1;
                    // The loop does not stop at the first match, so the last programme flagged as
                    // now playing wins; when none is flagged, the first programme is selected.
                    for (int i = 0; i < fragment2.epgEvents.size(); i++) {
                        if (((CatchUpEpg) fragment2.epgEvents.get(i)).getNow_playing() == 1) {
                            nowPlaying = i;
                        }
                    }
                    if (nowPlaying == -1) {
                        fragment2.epgPosition = 0;
                    } else {
                        fragment2.epgPosition = nowPlaying;
                    }
                    fragment2.epgAdapter.setItems(fragment2.epgEvents);
                    fragment2.binding.epgList.setSelectedPosition(fragment2.epgPosition);
                    CatchupEpgAdapter epgAdapter = fragment2.epgAdapter;
                    int selected = fragment2.epgPosition;
                    // Both the selected row and the now-playing row are redrawn, so the adapter's
                    // highlights follow the new day.
                    epgAdapter.notifyItemChanged(selected);
                    CatchupEpgAdapter epgAdapter2 = fragment2.epgAdapter;
                    epgAdapter2.nowPlayingPosition = nowPlaying;
                    epgAdapter2.notifyItemChanged(nowPlaying);
                } else {
                    // Panel 3 is the day list, which restoreFocus handles apart from the three
                    // vertical lists.
                    fragment2.lastSelectedPositions[3] = position.intValue();
                    fragment2.focusedPanel = 3;
                    fragment2.mainActivity.isLoading = false;
                }
                // The day's position is kept in selectedEpgPosition for clicks and focus changes
                // alike.
                fragment2.selectedEpgPosition = position;
                break;
            default:
                CatchUpEpg catchUpEpg = (CatchUpEpg) item;
                position = (Integer) positionValue;
                clicked = ((Boolean) clickedValue).booleanValue();
                CatchupFragment fragment3 = this.fragment;
                if (clicked) {
                    // Only programmes whose has_archive is 1 can be replayed.
                    if (catchUpEpg.getHas_archive() == 1) {
                        Intent intent = new Intent(fragment3.j(), CatchUpPlayerActivity.class);
                        intent.putExtra("position", position);
                        // The player gets the clicked row, the selected channel's stream id, and
                        // the whole day's programme list as Gson JSON rather than just the clicked
                        // programme.
                        intent.putExtra("stream_id", ((EPGChannel) fragment3.channels.get(fragment3.selectedChannelIndex)).getStream_id());
                        intent.putExtra("epg_model", new Gson().toJson(fragment3.epgEvents));
                        fragment3.startActivity(intent);
                        break;
                    } else {
                        Toast.makeText(fragment3.j(), "This program can not be play", 0).show();
                        break;
                    }
                } else {
                    // Focusing a programme makes it the one shown in the info panel, and
                    // updateProgramInfo also restarts the delayed loader.
                    fragment3.epgPosition = position.intValue();
                    fragment3.lastSelectedPositions[2] = position.intValue();
                    fragment3.focusedPanel = 2;
                    fragment3.mainActivity.isLoading = false;
                    fragment3.updateProgramInfo();
                    break;
                }
        }
        return null;
    }
}
