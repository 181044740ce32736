package ib.player.pages.catchup;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public final class ChannelRealmCallback implements RealmChangeListener {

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
                RealmResults results = (RealmResults) obj;
                this.fragment.loadData();
                results.removeAllChangeListeners();
                break;
            default:
                RealmResults realmResults = (RealmResults) obj;
                CatchupFragment catchupFragment = this.fragment;
                catchupFragment.channelAdapter.setData(-1, realmResults);
                catchupFragment.binding.channelList.setSelectedPosition(0);
                realmResults.removeAllChangeListeners();
                break;
        }
    }
}
