/*
 * Holds one of several unrelated roles, chosen by the constructor through kind, all sharing the
 * same four untyped fields. With kind 5 it is a growable ring buffer of values, each stamped with
 * a long time: payload holds the times and store holds the values, both indexed from head for size
 * entries. Its push, poll, clear, drainThrough and size methods are synchronized on the instance.
 * With the fragment constructor it answers pin-dialog callbacks: kind 0 drives a
 * LiveChannelFragment, and any other kind drives a CatchupFragment. In that role, head names the
 * action to finish and size the channel position.
 */
package app.player.ui;

import android.content.res.TypedArray;
import android.os.Handler;
import android.util.SparseArray;
import android.widget.Toast;

import app.dialogs.PinCallback;
import A3.ReportingCallback;
import ib.player.base.ApiConstants;
import ib.player.base.BaseFragment;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.SelectionTarget;
import ib.player.models.CategoryModel;
import ib.player.models.EPGChannel;
import ib.player.pages.catchup.CatchupFragment;
import ib.player.pages.catchup.ChannelLockCallback;

import java.util.ArrayList;
import java.util.Arrays;

public final class ChannelQueue implements PinCallback {
    /**
     * In the ring-buffer role this is the long[] of timestamps; in the pin role it is the
     * EPGChannel acted on; other constructors keep arrays here.
     */
    public Object payload;
    /**
     * Ring-buffer values, kept parallel to the timestamps in payload, or the owning fragment or
     * object for the other roles.
     */
    public Object store;
    /**
     * Number of live ring-buffer entries, or the channel position in the pin role.
     */
    public int size;
    /**
     * Slot index of the oldest ring-buffer entry, or the pin action code 0 to 4.
     */
    public int head;
    // Selects which role this instance plays; each constructor sets its own value.
    public final int kind;

    /**
     * Ring-buffer role with ten slots; grow doubles both arrays together, so their lengths always
     * match.
     */
    public ChannelQueue() {
        this.kind = 5;
        this.payload = new long[10];
        this.store = new Object[10];
    }

    public ChannelQueue(int capacity) {
        this.kind = 3;
        this.payload = new c1.r_2[capacity];
        this.size = 0;
    }

    /**
     * Pin-callback role: kind must be 0 for a LiveChannelFragment, and the callbacks treat any
     * other value as a CatchupFragment.
     */
    public ChannelQueue(BaseFragment baseFragment, int action, int position, EPGChannel epgChannel, int kind) {
        this.kind = kind;
        this.store = baseFragment;
        this.head = action;
        this.size = position;
        this.payload = epgChannel;
    }

    public ChannelQueue(int head, float[] payload, float[] store, int size) {
        this.kind = 1;
        this.head = head;
        // The condition passed is that payload holds 1.5 times as many floats as store, for
        // example lengths 6 and 4.
        k0.c_2.d(payload.length * 2L == store.length * 3L);
        this.payload = payload;
        this.store = store;
        this.size = size;
    }

    /**
     * Reads two resource ids from the attribute array at indices 28 and 52; getResourceId yields 0
     * when an attribute is not set.
     */
    public ChannelQueue(final l3.m_2 owner, final J.l_2 attributes) {
        this.kind = 6;
        this.payload = new SparseArray<>();
        this.store = owner;
        TypedArray array = (TypedArray) attributes.s;
        this.head = array.getResourceId(28, 0);
        this.size = array.getResourceId(52, 0);
    }

    public ChannelQueue(final ChannelQueue channelQueue) {
        this.kind = 2;
        float[] array = (float[]) channelQueue.payload;
        // A source array of 9 floats gives head 3.
        this.head = array.length / 3;
        this.payload = k0.c_2.m(array);
        this.store = k0.c_2.m((float[]) channelQueue.store);
        int size;
        // Maps the source's size 1 to 5, 2 to 6, and anything else to 4.
        if ((size = channelQueue.size) != 1) {
            size = ((size != 2) ? 4 : 6);
        }
        else {
            size = 5;
        }
        this.size = size;
    }

    // A time not later than the newest stored one drops everything queued so far.
    public synchronized void push(final Object value, final long time) {
        // The newest entry sits just before the write slot. For example, with head 8, size 3 and
        // length 10, it sits at (8 + 3 - 1) % 10 = 0.
        final int size = this.size;
        if (size > 0) {
            final int last = (this.head + size - 1) % ((Object[]) this.store).length;
            if (time <= ((long[]) this.payload)[last]) {
                this.clear();
            }
        }
        // Growing before the write guarantees a free slot, so the new entry never overwrites the
        // oldest one.
        this.grow();
        final int head = this.head;
        final int count = this.size;
        final Object[] array = (Object[]) this.store;
        // Continuing the example, the new entry goes to (8 + 3) % 10 = 1, wrapping past the end of
        // the arrays.
        final int index = (head + count) % array.length;
        ((long[]) this.payload)[index] = time;
        array[index] = value;
        this.size = count + 1;
    }

    public synchronized Object poll() {
        // An empty queue yields null rather than reaching removeHead, which expects size above 0.
        return this.size == 0 ? null : this.removeHead();
    }

    public synchronized void clear() {
        this.head = 0;
        this.size = 0;
        // Only the value slots are nulled; stale timestamps stay behind but are never read while
        // size is 0.
        Arrays.fill((Object[]) this.store, null);
    }

    // Removes entries up to the given time and returns the last one removed.
    public Object drainUntil(final long time, final boolean strict) {
        // Entries at or before the given time are always removed, and the newest of them is
        // returned; null means nothing was removed. When strict is false, the first entry later
        // than time is also taken if its distance ahead is smaller than the last removed entry's
        // distance behind. Because previous starts at Long.MAX_VALUE, a first entry that is
        // already in the future is taken too. Example: times 10 and 23 with time 22 remove 10
        // (delta 12), then 23, because 1 < 12. With strict, the loop stops at 23 and returns the
        // value stamped 10.
        Object removed = null;
        long previous = Long.MAX_VALUE;
        while (this.size > 0) {
            final long delta = time - ((long[]) this.payload)[this.head];
            if (delta < 0L && (strict || -delta >= previous)) {
                break;
            }
            removed = this.removeHead();
            previous = delta;
        }
        return removed;
    }

    public synchronized Object drainThrough(final long time) {
        // Strict mode, so no entry later than time is ever consumed.
        return this.drainUntil(time, true);
    }

    // Doubles the ring buffer once it is full, moving the head to index 0.
    public void grow() {
        final int length = ((Object[]) this.store).length;
        // Growth happens only when every slot is used.
        if (this.size < length) {
            return;
        }
        final int newLength = length * 2;
        final long[] array = new long[newLength];
        final Object[] array2 = new Object[newLength];
        final int head = this.head;
        // Copies unwrap the ring: the entries from head to the end come first, then the wrapped
        // part. For example, length 4, head 3 gives tail 1: slot 3 moves to index 0 and slots 0 to
        // 2 move to indices 1 to 3, inside arrays of length 8.
        final int tail = length - head;
        System.arraycopy((long[]) this.payload, head, array, 0, tail);
        System.arraycopy((Object[]) this.store, this.head, array2, 0, tail);
        final int head2 = this.head;
        if (head2 > 0) {
            System.arraycopy((long[]) this.payload, 0, array, tail, head2);
            System.arraycopy((Object[]) this.store, 0, array2, tail, this.head);
        }
        this.payload = array;
        this.store = array2;
        // The size is unchanged; only the layout is reset so the oldest entry is at index 0.
        this.head = 0;
    }

    public Object removeHead() {
        k0.c_2.j(this.size > 0);
        final Object[] array = (Object[]) this.store;
        final int head = this.head;
        final Object value = array[head];
        // Nulling the slot drops the buffer's reference to the value; head then wraps modulo the
        // array length.
        array[head] = null;
        this.head = (head + 1) % array.length;
        this.size--;
        return value;
    }

    /**
     * Shows the text from the fragment's words for put_pin_code as a short toast (duration 0) on
     * the fragment chosen by kind.
     */
    @Override
    public void onPinEntered() {
        switch (this.kind) {
            case 0: {
                final LiveChannelFragment liveChannelFragment = (LiveChannelFragment) this.store;
                Toast.makeText(liveChannelFragment.j(), liveChannelFragment.words.getPut_pin_code(), 0).show();
                break;
            }
            default: {
                final CatchupFragment catchupFragment = (CatchupFragment) this.store;
                Toast.makeText(catchupFragment.j(), catchupFragment.words.getPut_pin_code(), 0).show();
                break;
            }
        }
    }

    /**
     * Shows the incorrect-pin message as a short toast on the fragment chosen by kind.
     */
    @Override
    public void onPinCancelled() {
        switch (this.kind) {
            case 0: {
                final LiveChannelFragment liveChannelFragment = (LiveChannelFragment) this.store;
                Toast.makeText(liveChannelFragment.j(), liveChannelFragment.words.getPin_incorrect(), 0).show();
                break;
            }
            default: {
                final CatchupFragment catchupFragment = (CatchupFragment) this.store;
                Toast.makeText(catchupFragment.j(), catchupFragment.words.getPin_incorrect(), 0).show();
                break;
            }
        }
    }

    // head holds the action to run once the pin is accepted, size the channel position.
    @Override
    public void onPinCleared() {
        switch (this.kind) {
            case 0: {
                final int size = this.size;
                final EPGChannel epgChannel = (EPGChannel) this.payload;
                final LiveChannelFragment liveChannelFragment = (LiveChannelFragment) this.store;
                final Handler handler = liveChannelFragment.handler;
                final int[] selectedPositions = liveChannelFragment.selectedPositions;
                // Actions 1 to 4 read the channel slot from selectedPositions[1]; action 0 first
                // sets that slot to the stored position.
                switch (this.head) {
                    case 4: {
                        // The toast is chosen from is_locked() as read after toggleLock: true
                        // shows the unlocked text and false shows the locked text.
                        liveChannelFragment.toggleLock(epgChannel, size);
                        liveChannelFragment.updateLockIcon(!epgChannel.is_locked());
                        if (epgChannel.is_locked()) {
                            Toast.makeText(liveChannelFragment.j(), liveChannelFragment.words.getChannel_unlocked(), 0).show();
                            break;
                        }
                        Toast.makeText(liveChannelFragment.j(), liveChannelFragment.words.getChannel_locked(), 0).show();
                        break;
                    }
                    case 3: {
                        // Action 3 plays the channel at the already-selected slot, not the stored
                        // epgChannel.
                        liveChannelFragment.playChannel((EPGChannel) liveChannelFragment.epgChannels.get(selectedPositions[1]));
                        liveChannelFragment.streamId = ((EPGChannel) liveChannelFragment.epgChannels.get(selectedPositions[1])).getStream_id();
                        // Outside playlist mode, a pending loadTask is cancelled before runLoad
                        // restarts it for the new stream id; in playlist mode the EPG list is set
                        // to null instead.
                        if (!liveChannelFragment.helper.isPlaylistMode()) {
                            handler.removeCallbacks(liveChannelFragment.loadTask);
                            liveChannelFragment.runLoad(liveChannelFragment.streamId);
                        }
                        else {
                            liveChannelFragment.setEpgList(null);
                        }
                        liveChannelFragment.updateChannelTitle();
                        liveChannelFragment.updateChannelInfo(selectedPositions[1]);
                        liveChannelFragment.channelGrid.requestFocus();
                        // TV devices move the grid selection, while other devices only scroll the
                        // grid to that slot.
                        if (AppHelper.isTvDevice(liveChannelFragment.j())) {
                            liveChannelFragment.channelGrid.setSelectedPosition(selectedPositions[1]);
                            break;
                        }
                        liveChannelFragment.channelGrid.scrollToPosition(selectedPositions[1]);
                        break;
                    }
                    case 2: {
                        ArrayList categories = LiveChannelFragment.categories;
                        liveChannelFragment.playChannel(epgChannel);
                        if (AppHelper.isTvDevice(liveChannelFragment.j())) {
                            liveChannelFragment.channelGrid.setSelectedPosition(selectedPositions[1]);
                        }
                        else {
                            liveChannelFragment.channelGrid.scrollToPosition(selectedPositions[1]);
                        }
                        handler.removeCallbacks(liveChannelFragment.loadTask);
                        liveChannelFragment.fetchStreamInfo(liveChannelFragment.streamId);
                        liveChannelFragment.updateChannelInfo(selectedPositions[1]);
                        // Visibility 8 is View.GONE and 0 is View.VISIBLE. This action shows the
                        // panel only in full screen, while action 1 shows it whenever it is gone.
                        if (liveChannelFragment.infoPanel.getVisibility() == 8 && liveChannelFragment.isFullScreen) {
                            liveChannelFragment.infoPanel.setVisibility(0);
                        }
                        // Cancelling hideTask first means scheduleHide restarts the hide timer
                        // instead of adding a second pending one.
                        handler.removeCallbacks(liveChannelFragment.hideTask);
                        liveChannelFragment.scheduleHide();
                        break;
                    }
                    case 1: {
                        ArrayList categories = LiveChannelFragment.categories;
                        liveChannelFragment.playChannel(epgChannel);
                        if (!liveChannelFragment.helper.isPlaylistMode()) {
                            handler.removeCallbacks(liveChannelFragment.loadTask);
                            liveChannelFragment.runLoad(liveChannelFragment.streamId);
                        }
                        else {
                            liveChannelFragment.setEpgList(null);
                        }
                        liveChannelFragment.updateChannelInfo(selectedPositions[1]);
                        if (liveChannelFragment.infoPanel.getVisibility() == 8) {
                            liveChannelFragment.infoPanel.setVisibility(0);
                        }
                        handler.removeCallbacks(liveChannelFragment.hideTask);
                        liveChannelFragment.scheduleHide();
                        liveChannelFragment.updateChannelTitle();
                        if (AppHelper.isTvDevice(liveChannelFragment.j())) {
                            liveChannelFragment.channelGrid.setSelectedPosition(selectedPositions[1]);
                            break;
                        }
                        liveChannelFragment.channelGrid.scrollToPosition(selectedPositions[1]);
                        break;
                    }
                    case 0: {
                        selectedPositions[1] = size;
                        liveChannelFragment.playChannel(epgChannel);
                        break;
                    }
                }
                break;
            }
            default: {
                final int size = this.size;
                final EPGChannel epgChannel = (EPGChannel) this.payload;
                final CatchupFragment catchupFragment = (CatchupFragment) this.store;
                switch (this.head) {
                    case 4: {
                        // The lock request, carrying the channel name and the inverted lock flag,
                        // is sent only for a non-null channel whose selected category id is not in
                        // adultLiveIds. The toast below is shown in either case.
                        if (epgChannel != null && !ApiConstants.adultLiveIds.contains(((CategoryModel) catchupFragment.categoryList.get(catchupFragment.selectedCategoryIndex)).getId())) {
                            ((io.realm.y_2) AppContextHolder.getInstance(catchupFragment.j()).realm).C(new SelectionTarget(0, epgChannel.getName(), !epgChannel.is_locked()), new ReportingCallback(18, new ChannelLockCallback(catchupFragment, size, 1)));
                        }
                        if (epgChannel.is_locked()) {
                            Toast.makeText(catchupFragment.j(), catchupFragment.words.getChannel_unlocked(), 0).show();
                        }
                        else {
                            Toast.makeText(catchupFragment.j(), catchupFragment.words.getChannel_locked(), 0).show();
                        }
                        break;
                    }
                    case 3: {
                        catchupFragment.binding.channelList.requestFocus();
                        catchupFragment.binding.channelList.setSelectedPosition(catchupFragment.selectedChannelIndex);
                        catchupFragment.binding.channelList.scrollToPosition(catchupFragment.selectedChannelIndex);
                        break;
                    }
                    case 1:
                    case 2: {
                        catchupFragment.binding.channelList.setSelectedPosition(catchupFragment.selectedChannelIndex);
                        break;
                    }
                    case 0: {
                        // Action 0 only records the position; the refresh below then runs for
                        // every action.
                        catchupFragment.selectedChannelIndex = size;
                        break;
                    }
                }
                catchupFragment.refreshChannels();
                break;
            }
        }
    }

    public synchronized int size() {
        return this.size;
    }
}
