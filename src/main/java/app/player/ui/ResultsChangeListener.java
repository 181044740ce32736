package app.player.ui;

import adapters.ChannelListAdapter;

import ib.player.base.helper.AppHelper;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public final class ResultsChangeListener implements RealmChangeListener {
    public final int kind;
    public final LiveChannelFragment page;

    public ResultsChangeListener(final LiveChannelFragment page, final int kind) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public final void onChange(final Object o) {
        switch (this.kind) {
            case 0: {
                final RealmResults t_2 = (RealmResults)o;
                final LiveChannelFragment page = this.page;
                final ChannelListAdapter channelAdapter = page.channelAdapter;
                final int[] selectedPositions = page.selectedPositions;
                channelAdapter.updateItems(-1, t_2);
                if (t_2.isEmpty()) {
                    selectedPositions[1] = 0;
                    if (AppHelper.isTvDevice(page.getContext())) {
                        page.channelGrid.setSelectedPosition(selectedPositions[1]);
                    }
                    else {
                        page.channelGrid.scrollToPosition(selectedPositions[1]);
                    }
                }
                t_2.removeAllChangeListeners();
                return;
            }
            default: {
                final RealmResults t_3 = (RealmResults)o;
                final LiveChannelFragment page2 = this.page;
                final ChannelListAdapter channelAdapter2 = page2.channelAdapter;
                final int[] selectedPositions2 = page2.selectedPositions;
                channelAdapter2.updateItems(-1, t_3);
                if (!t_3.isEmpty()) {
                    selectedPositions2[1] = 0;
                    if (AppHelper.isTvDevice(page2.getContext())) {
                        page2.channelGrid.setSelectedPosition(selectedPositions2[1]);
                    }
                    else {
                        page2.channelGrid.scrollToPosition(selectedPositions2[1]);
                    }
                }
                t_3.removeAllChangeListeners();
                return;
            }
        }
    }
}
