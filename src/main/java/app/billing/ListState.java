/*
 * Multi-purpose holder whose role is fixed by its constructor, with the value and extra fields
 * reused for each role. It can act as a growable long list (the array and its size), a
 * variable-length integer reader over an 8-byte buffer, or a bitmap-to-bytes transcoder (format
 * and quality). It can also be a bottom-sheet click handler, a lazily filled codec list, a wrapper
 * over a collection change set, PIN dialog callbacks for three fragment types, or a
 * billing-override request. Most methods cast value to the type their role expects, so a method
 * from another role fails on that cast.
 */
package app.billing;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Parcel;
import android.view.View;
import android.widget.Toast;

import app.dialogs.PinCallback;
import app.pool.ObjectPool;

import app.player.callbacks.VodBrowseFragment;
import app.player.ui.DataLoadTask;
import app.player.ui.DeferredAction;
import app.player.ui.LiveChannelFragment;

import com.google.android.gms.internal.play_billing.o0_2;
import com.google.android.gms.internal.play_billing.q2_2;
import com.google.android.gms.internal.play_billing.r2_2;
import com.google.android.gms.internal.play_billing.s2_2;
import com.google.android.gms.internal.play_billing.t2_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import compat.ChangeRange;

import extractor.ByteReader;

import ib.player.pages.catchup.CatchupFragment;

import io.realm.internal.OsCollectionChangeSet;

import remote.BaseProxy;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public final class ListState implements PinCallback, transcoding.Transcoder, clicks.ClickListener, io.realm.p_2, codecs.CodecProvider {
    /**
     * Only the PIN callbacks branch on kind; the other methods rely on the constructor having
     * stored a matching value.
     */
    public int kind;
    public Object value;
    /**
     * Its meaning depends on the role: list size, bytes consumed, JPEG quality, bottom-sheet
     * state, MediaCodecList kind, selected index or billing request type.
     */
    public int extra;

    /**
     * Starts an empty list with the given capacity; the size is 0 because extra starts at 0.
     */
    public ListState(int capacity) {
        this.kind = 14;
        this.value = new long[capacity];
    }

    public ListState(int kind, byte tag) {
        this.kind = kind;
        // Kind 10 gets an 8-byte buffer, which holds the first byte plus the at most seven bytes
        // readVarLong can add. Kind 14 gets a 32-slot long list. Any other kind becomes a JPEG
        // encoder at quality 100.
        switch (kind) {
            case 10:
                this.value = new buffer.ByteBuf(8);
                return;
            case 14:
                this.value = new long[32];
                return;
            default:
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                this.value = compressFormat;
                this.extra = 100;
                return;
        }
    }

    public ListState(int extra, int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
    }

    public ListState(int extra, tasks.Item[] items) {
        this.kind = 5;
        this.extra = extra;
        this.value = items;
    }

    public ListState(OsCollectionChangeSet collectionChanges) {
        this.kind = 13;
        this.value = collectionChanges;
        this.extra = collectionChanges.b() ? 1 : 2;
    }

    public ListState(ObjectPool pool, int extra) {
        this.kind = 15;
        guard.Guards.checkNotNull(pool);
        this.value = pool;
        this.extra = extra;
    }

    public ListState(boolean first, boolean second) {
        this.kind = 16;
        // extra is 0 only when both flags are false; either flag alone gives 1.
        this.extra = !first && !second ? 0 : 1;
    }

    @Override
    public resources.Resource transcode(resources.Resource resource, options.Options options) {
        // The bitmap is read and compressed with the format in value and the quality in extra
        // before the source resource is recycled, so the recycle must stay after the compress.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.value, this.extra, byteArrayOutputStream);
        resource.recycle();
        return new encoded.BytesResource(byteArrayOutputStream.toByteArray());
    }

    @Override
    public boolean onClick(View view) {
        ((BottomSheetBehavior) this.value).setState(this.extra);
        return true;
    }

    @Override
    public MediaCodecInfo getCodecInfo(int index) {
        // The codec array is fetched on first use with extra as the MediaCodecList kind, then
        // cached in value. getCodecCount shares this cache, so whichever of the two runs first
        // fills it.
        if (((MediaCodecInfo[]) this.value) == null) {
            this.value = new MediaCodecList(this.extra).getCodecInfos();
        }
        // An index outside 0 to count minus 1 throws ArrayIndexOutOfBoundsException.
        return ((MediaCodecInfo[]) this.value)[index];
    }

    @Override
    public ChangeRange[] d() {
        // d, e and g each forward to the wrapped change set and return its result unchanged.
        return ((OsCollectionChangeSet) this.value).d();
    }

    @Override
    public ChangeRange[] e() {
        return ((OsCollectionChangeSet) this.value).e();
    }

    @Override
    public boolean supportsFeature(String feature, String mime, MediaCodecInfo.CodecCapabilities capabilities) {
        // Answers from the given capabilities alone.
        return capabilities.isFeatureSupported(feature);
    }

    @Override
    public ChangeRange[] g() {
        return ((OsCollectionChangeSet) this.value).g();
    }

    @Override
    public boolean requiresFeature(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureRequired(feature);
    }

    @Override
    public void onPinEntered() {
        // Kind 1 is a live channel fragment, 2 a VOD browse fragment, and anything else a catch-up
        // fragment; onPinCancelled and onPinCleared use the same mapping. Duration 0 is
        // Toast.LENGTH_SHORT.
        switch (kind) {
            case 1:
                LiveChannelFragment fragment = (LiveChannelFragment) value;
                Toast.makeText(fragment.getContext(), fragment.words.getPut_pin_code(), 0).show();
                return;
            case 2:
                VodBrowseFragment fragment2 = (VodBrowseFragment) value;
                Toast.makeText(fragment2.getContext(), fragment2.words.getPut_pin_code(), 0).show();
                return;
            default:
                CatchupFragment fragment3 = (CatchupFragment) value;
                Toast.makeText(fragment3.getContext(), fragment3.words.getPut_pin_code(), 0).show();
                return;
        }
    }

    @Override
    public void onPinCancelled() {
        // Shows each fragment's incorrect-PIN text.
        switch (kind) {
            case 1:
                LiveChannelFragment fragment = (LiveChannelFragment) value;
                Toast.makeText(fragment.getContext(), fragment.words.getPin_incorrect(), 0).show();
                return;
            case 2:
                VodBrowseFragment fragment2 = (VodBrowseFragment) value;
                Toast.makeText(fragment2.getContext(), fragment2.words.getPin_incorrect(), 0).show();
                return;
            default:
                CatchupFragment fragment3 = (CatchupFragment) value;
                Toast.makeText(fragment3.getContext(), fragment3.words.getPin_incorrect(), 0).show();
                return;
        }
    }

    @Override
    public int getCodecCount() {
        if (((MediaCodecInfo[]) this.value) == null) {
            this.value = new MediaCodecList(this.extra).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.value).length;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void onPinCleared() {
        // The saved index in extra is written into the fragment before loading, so the load that
        // follows sees the selection. Each load gets a DataLoadTask that points back at this
        // object.
        switch (kind) {
            case 1:
                LiveChannelFragment fragment = (LiveChannelFragment) value;
                fragment.selectedPositions[0] = extra;
                fragment.loadChannels(new DataLoadTask(0, this));
                return;
            case 2:
                VodBrowseFragment fragment2 = (VodBrowseFragment) value;
                fragment2.selectedCategory = extra;
                DataLoadTask task = new DataLoadTask(2, this);
                fragment2.loadMovies(new DeferredAction(fragment2, task, 2));
                return;
            default:
                CatchupFragment fragment3 = (CatchupFragment) value;
                fragment3.selectedCategoryIndex = extra;
                fragment3.runAction(new DataLoadTask(4, this));
                return;
        }
    }

    public void appendLong(long item) {
        int size = this.extra;
        long[] values = (long[]) this.value;
        // Grows by doubling when full. For example, with capacity 32 and size 32 the array becomes
        // 64 slots before the write.
        if (size == values.length) {
            this.value = Arrays.copyOf(values, size * 2);
        }
        ((long[]) this.value)[this.extra++] = item;
    }

    public void appendAll(long[] items) {
        int newSize = this.extra + items.length;
        long[] values = (long[]) this.value;
        // Grows to the larger of double the capacity and the needed size. With capacity 32 and
        // size 30, adding 10 needs 40 and gets 64; adding 100 needs 130 and gets 130.
        if (newSize > values.length) {
            this.value = Arrays.copyOf(values, Math.max(values.length * 2, newSize));
        }
        System.arraycopy(items, 0, (long[]) this.value, this.extra, items.length);
        this.extra = newSize;
    }

    public long getLong(int index) {
        // Bounds are checked against the logical size in extra, not the array length, so spare
        // capacity slots are never returned.
        if (index >= 0 && index < this.extra) {
            return ((long[]) this.value)[index];
        }
        throw new IndexOutOfBoundsException(text.Messages.buildMessage("Invalid index ", index, ", size is ").append(this.extra).toString());
    }

    // The count of leading zero bits in the first byte gives the number of bytes that follow.
    public long readVarLong(ByteReader byteReader) {
        buffer.ByteBuf byteBuf = (buffer.ByteBuf) this.value;
        // The first byte goes into slot 0 of the buffer. A zero first byte has no marker bit and
        // returns Long.MIN_VALUE without changing extra.
        byteReader.readFully(byteBuf.bytes, 0, 1);
        int firstByte = byteBuf.bytes[0] & 255;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        // Scans from the top bit for the marker, which is cleared; the rest of the first byte
        // becomes the high bits. Example: 0x41 stops at mask 0x40 with one extra byte and keeps 1,
        // and a following byte 0x02 gives (1 << 8) + 2 = 258. 0x80 stops at once and gives 0 with
        // no extra bytes.
        int mask = 128;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        int result = firstByte & (~mask);
        byteReader.readFully(byteBuf.bytes, 1, extraBytes);
        for (int i = 0; i < extraBytes; i++) {
            result = (byteBuf.bytes[i + 1] & 255) + (result << 8);
        }
        // extra accumulates bytes consumed across calls, counting the marker byte.
        this.extra += extraBytes + 1;
        return (long) result;
    }

    /**
     * Sends the billing service this package's name, an action chosen by the request type, and a
     * binder stub wrapping the callback.
     */
    public void fetchBillingOverride(r2_2 callback) {
        OwnerAdapter adapter = (OwnerAdapter) this.value;
        int type = this.extra;
        try {
            if (adapter.billingService != null) {
                com.google.android.gms.internal.play_billing.h service = adapter.billingService;

                String packageName = adapter.context.getPackageName();
                String action;
                // Types 2, 3, 6 and 7 map to their own actions; every other type falls back to the
                // SKU details query.
                if (type == 2) {
                    action = "LAUNCH_BILLING_FLOW";
                } else if (type == 3) {
                    action = "ACKNOWLEDGE_PURCHASE";
                } else if (type == 6) {
                    action = "START_CONNECTION";
                } else if (type == 7) {
                    action = "QUERY_PRODUCT_DETAILS_ASYNC";
                } else {
                    action = "QUERY_SKU_DETAILS_ASYNC";
                }

                BillingOverrideCallback stub = new BillingOverrideCallback(callback);
                BaseProxy proxy = (com.google.android.gms.internal.play_billing.f_2) service;
                Parcel parcel = proxy.obtainParcel();
                parcel.writeString(packageName);
                parcel.writeString(action);
                int binderFlag = com.google.android.gms.internal.play_billing.e_2.a;
                parcel.writeStrongBinder(stub);
                try {
                    // Transaction code 1 with flag 1 (IBinder.FLAG_ONEWAY) and no reply parcel, so
                    // the caller does not wait. The finally block recycles the parcel whether or
                    // not transact throws.
                    proxy.binder.transact(1, parcel, null, 1);
                } finally {
                    parcel.recycle();
                }
            } else {
                // With no billing service set, throw null raises a NullPointerException, which the
                // catch below handles like any other failure.
                throw null;
            }
        } catch (Exception e) {
            // Any failure is logged with codes 107 and 28 and the unknown-error result. The
            // callback then gets the Integer 0 through q2_2.u.w, and its a, b and c fields are
            // nulled only when that call returns true.
            adapter.logFailure(107, 28, BillingErrors.UNKNOWN);
            o0_2.g("BillingClientTesting", "An error occurred while retrieving billing override.", e);
            Integer num = 0;
            callback.d = true;
            t2_2 pending = callback.b;
            if (pending != null) {
                s2_2 future = pending.q;
                future.getClass();
                if (q2_2.u.w(future, null, num)) {
                    q2_2.d(future);
                    callback.a = null;
                    callback.b = null;
                    callback.c = null;
                }
            }
        }
    }
}
