/*
 * Turns item events from the catch-up page's two lists into changes on its CatchUpFragment: mode 0
 * handles the day row, and any other mode handles the programme grid. Each call gets the item, its
 * position and a click flag. A click on a day loads that day's programmes and selects the one now
 * playing, a click on an archived programme opens CatchUpPlayerActivity, and a non-click event
 * records the position for later focus restoring. invoke always returns null.
 */
package catchup;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;

import util.functional.TriFunction;

import ib.player.models.CatchUpEpg;
import ib.player.models.CatchupModel;
import ib.player.pages.catchup.CatchUpPlayerActivity;

public final class CatchUpCallback implements TriFunction {
    /**
     * 0 routes to the day branch; every other value falls through to the programme branch.
     */
    public final int mode;

    public final CatchUpFragment fragment;

    public CatchUpCallback(CatchUpFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item, Object position, Object clicked) {
        switch (this.mode) {
            case 0: {
                CatchupModel model = (CatchupModel) item;
                Integer index = (Integer) position;
                boolean isClick = (Boolean) clicked;
                CatchUpFragment owner = this.fragment;
                if (isClick) {
                    owner.epgEvents = model.getEpgEvents();
                    int nowPlayingIndex = -1;

                    // Keeps the last index whose now_playing is 1, e.g. flags 0,1,1 give 2. If no
                    // programme has the flag, the first programme is selected while
                    // nowPlayingIndex stays -1 for the adapter.
                    for (int i = 0; i < owner.epgEvents.size(); ++i) {
                        if (((CatchUpEpg) owner.epgEvents.get(i)).getNow_playing() == 1) {
                            nowPlayingIndex = i;
                        }
                    }

                    if (nowPlayingIndex == -1) {
                        owner.selectedEpgIndex = 0;
                    } else {
                        owner.selectedEpgIndex = nowPlayingIndex;
                    }

                    owner.epgAdapter.setItems(owner.epgEvents);
                    owner.binding.epgList.setSelectedPosition(owner.selectedEpgIndex);

                    owner.epgAdapter.notifyItemChanged(owner.selectedEpgIndex);
                    owner.epgAdapter.nowPlayingPosition = nowPlayingIndex;
                    owner.epgAdapter.notifyItemChanged(nowPlayingIndex);
                } else {
                    owner.selectedPositions[0] = index;
                    owner.focusedList = 0;
                }

                // Set on both click and non-click events, so the day index follows focus as well
                // as clicks.
                owner.selectedDayIndex = index;
                return null;
            }

            default: {
                CatchUpEpg epg = (CatchUpEpg) item;
                Integer index = (Integer) position;
                boolean isClick = (Boolean) clicked;
                CatchUpFragment owner = this.fragment;
                if (isClick) {
                    // Only programmes with has_archive 1 start playback. The intent carries the
                    // whole current day's programme list as Gson JSON, plus the clicked position
                    // within that list.
                    if (epg.getHas_archive() == 1) {
                        Intent intent = new Intent(owner.j(), CatchUpPlayerActivity.class);
                        intent.putExtra("position", index);
                        intent.putExtra("stream_id", owner.channel.getStream_id());
                        intent.putExtra("epg_model", (new Gson()).toJson(owner.epgEvents));
                        owner.startActivity(intent);
                    } else {
                        Toast.makeText(owner.j(), "This program can not be play", 0).show();
                    }
                } else {
                    // Focus on a programme moves the selection, records it for restoreFocus and
                    // refreshes the details panel.
                    owner.selectedEpgIndex = index;
                    owner.selectedPositions[1] = index;
                    owner.focusedList = 1;
                    owner.updateDetails();
                }

                return null;
            }
        }
    }
}
