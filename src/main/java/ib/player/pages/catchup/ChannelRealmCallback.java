/*
 * Receives the results of a channel query for CatchupFragment. Kind 0 runs loadData on the
 * fragment's channels, and any other kind shows the passed results and selects the first channel;
 * both then call e() on the results.
 */
package ib.player.pages.catchup;

import io.realm.RealmChangeListener;
import io.realm.T_2;

public final class ChannelRealmCallback implements RealmChangeListener<Object> {

    public final CatchupFragment fragment;
    public final int kind;

    public ChannelRealmCallback(CatchupFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChange(Object obj) {
        switch (this.kind) {
            case 0:
                T_2 results = (T_2) obj;
                this.fragment.loadData();
                results.e();
                break;
            default:
                T_2 realmResults = (T_2) obj;
                CatchupFragment catchupFragment = this.fragment;
                // Kind 1 is used for custom groups, whose results come from findChannelsByGroup.
                catchupFragment.channelAdapter.setData(-1, realmResults);
                catchupFragment.binding.channelList.setSelectedPosition(0);
                realmResults.e();
                break;
        }
    }
}
