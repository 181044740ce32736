/*
 * Refreshes the catch-up channel list after a favourite or lock toggle has succeeded. When the
 * selected category is the one whose membership changed (fav_id or lock_id), the whole list is
 * queried again through runAction; in any other category only the toggled row at index is redrawn.
 * The helper's cached favourite or locked list is then reloaded from AppContextHolder, and the
 * category tab at position 3 or 4 is redrawn.
 */
package ib.player.pages.catchup;

import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.Task;
import ib.player.models.CategoryModel;

// Kind 0 runs after a favourite was toggled, any other kind after a lock was toggled.
public final class ChannelLockCallback implements Task {

    public final int index;
    public final int kind;
    public final CatchupFragment fragment;

    public ChannelLockCallback(CatchupFragment fragment, int index, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            case 0:
                CatchupFragment catchupFragment = this.fragment;
                if (((CategoryModel) catchupFragment.categories.get(catchupFragment.selectedCategoryIndex)).getId().equalsIgnoreCase("fav_id")) {
                    catchupFragment.runAction(new CatchupDeferredAction(catchupFragment, 0));
                } else {
                    // In other categories the channel stays in the list, so only its row at index
                    // needs redrawing.
                    catchupFragment.channelAdapter.notifyItemChanged(this.index);
                }
                catchupFragment.helper.setFavoriteChannels(AppContextHolder.getInstance(catchupFragment.j()).getFavoriteChannels());
                catchupFragment.tabs.notifyItemChanged(3);
                break;
            default:
                CatchupFragment catchupFragment2 = this.fragment;
                if (((CategoryModel) catchupFragment2.categories.get(catchupFragment2.selectedCategoryIndex)).getId().equalsIgnoreCase("lock_id")) {
                    catchupFragment2.runAction(new CatchupDeferredAction(catchupFragment2, 1));
                } else {
                    catchupFragment2.channelAdapter.notifyItemChanged(this.index);
                }
                catchupFragment2.helper.setLockedChannels(AppContextHolder.getInstance(catchupFragment2.j()).getLockedChannels());
                catchupFragment2.tabs.notifyItemChanged(4);
                break;
        }
    }
}
