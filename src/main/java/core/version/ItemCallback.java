package core.version;



import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Surface;

import app.focus.ModelBindCallback;
import app.focus.MovieSeriesCallback;
import app.player.ui.LiveChannelFragment;
import catchup.CatchUpFragment;
import ui.settings.SettingsFragment;


import ib.player.models.CatchUpEpg;
import ib.player.models.CatchUpEpgResponse;
import ib.player.models.InfoSerie;
import ib.player.models.MovieInfoResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * kind selects which behaviour runs and which type payload holds. Each method casts payload to the
 * type its kind expects, so calling a method meant for another kind throws ClassCastException.
 */
public class ItemCallback implements Callback {

    public final int kind;
    public Object payload;

    /**
     * Kind 4 leaves payload null, and kinds not listed get an empty HashSet.
     */
    public ItemCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.payload = new LinkedHashSet<>();
                break;
            case 4:
                break;
            case 11:
                this.payload = new CopyOnWriteArrayList<>();
                break;
            case 26:
                // Kind 26 holds another ItemCallback whose payload is a new PendingTask.
                this.payload = new ItemCallback(29);
                break;
            case 28:
                // A count of 1: the first onComplete, onTaskFailed or onResult releases waiters,
                // and later calls change nothing.
                this.payload = new CountDownLatch(1);
                break;
            default:
                this.payload = new HashSet<>();
                break;
        }
    }

    /**
     * The payload must match what the methods for this kind cast it to.
     */
    public ItemCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**

     * Kind 20 holds a ContentInfo.Builder, which setFlags, setLinkUri, setExtras and build
     * require.
     */
    public ItemCallback(ClipData clip, int source) {
        this.kind = 20;
        this.payload = new ContentInfo.Builder(clip, source);
    }

    public ItemCallback(ContentInfo wrapped) {
        this.kind = 21;
        // Fails here on null rather than in a later accessor.
        Objects.requireNonNull(wrapped);
        this.payload = wrapped;
    }


    public ContentInfo getContentInfo() {
        return (ContentInfo) this.payload;
    }

    public ClipData getClip2() {
        return ((ContentInfo) this.payload).getClip();
    }

    public int getSource2() {
        return ((ContentInfo) this.payload).getSource();
    }

    public boolean onPerformAction(int action, int linkTaskIdentifier, Bundle extras) {
        return false;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 21 -> {
                return "ContentInfoCompat{" + payload + "}";
            }
        };
        return super.toString();
    }

    public void onDone() {
        ((SettingsFragment) this.payload).settingsDialog.dismiss();
    }

    public void setFlags(int flags) {
        ((ContentInfo.Builder) this.payload).setFlags(flags);
    }


    public int getFlags2() {
        return ((ContentInfo) this.payload).getFlags();
    }

    public ItemCallback build() {
        // The built ContentInfo is wrapped as a kind 21 instance, the kind the accessors and
        // toString expect.
        return new ItemCallback(((ContentInfo.Builder) this.payload).build());
    }

    public void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) this.payload).setLinkUri(uri);
    }

    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) this.payload).setExtras(extras);
    }

    /**
     * Every branch reports an empty result: null to the callbacks and to setEpgList, and an empty
     * list for catch-up so populateDays still runs.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 1:
                ((ModelBindCallback) this.payload).invoke(null);
                break;
            case 2:
                ((ModelBindCallback) this.payload).invoke(null);
                break;
            case 6:
                LiveChannelFragment liveChannelFragment = ((LiveChannelFragment) this.payload);
                liveChannelFragment.setEpgList(null);
                break;
            case 8:
                ((CatchUpFragment) this.payload).rawEpgList = new ArrayList<>();
                ((CatchUpFragment) this.payload).populateDays(((CatchUpFragment) this.payload).rawEpgList);
                break;
            default:
                ((MovieSeriesCallback) this.payload).invoke(null);
                break;
        }


    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 1:
                ModelBindCallback callback = ((ModelBindCallback) this.payload);
                // A non-2xx response or a missing body is reported as null, the same as a network
                // failure.
                callback.invoke(response.isSuccessful() && response.body() != null ? (MovieInfoResponse) response.body() : null);
                break;
            case 2:
                ModelBindCallback callback1 = ((ModelBindCallback) this.payload);
                callback1.invoke(response.isSuccessful() && response.body() != null ? (InfoSerie) response.body() : null);
                break;
            case 6:
                LiveChannelFragment liveChannelFragment1 = ((LiveChannelFragment) this.payload);
                // A missing body or null or empty listings are handled like a failure.
                if (response.body() != null && ((CatchUpEpgResponse) response.body()).getEpg_listings() != null && !((CatchUpEpgResponse) response.body()).getEpg_listings().isEmpty()) {
                    List<CatchUpEpg> epgListings = ((CatchUpEpgResponse) response.body()).getEpg_listings();
                    liveChannelFragment1.setEpgList(epgListings);
                    liveChannelFragment1.epgChannelList = ((CatchUpEpgResponse) response.body()).getEpg_listings();
                } else {
                    liveChannelFragment1.setEpgList(null);
                }

                break;
            case 8:
                if (response.body() != null && ((CatchUpEpgResponse) response.body()).getEpg_listings() != null && !((CatchUpEpgResponse) response.body()).getEpg_listings().isEmpty()) {
                    ((CatchUpFragment) this.payload).rawEpgList = ((CatchUpEpgResponse) response.body()).getEpg_listings();
                } else {
                    ((CatchUpFragment) this.payload).rawEpgList = new ArrayList<>();
                }
                ((CatchUpFragment) this.payload).populateDays(((CatchUpFragment) this.payload).rawEpgList);
                break;
            default:
                MovieSeriesCallback callback2 = ((MovieSeriesCallback) this.payload);
                callback2.invoke(response.isSuccessful() && response.body() != null ? (MovieInfoResponse) response.body() : null);
                break;
        }


    }

    public static volatile ItemCallback cachedInstance;


    public void onComplete() {
        ((CountDownLatch) this.payload).countDown();
    }

    public void onTaskFailed(Exception e) {
        ((CountDownLatch) this.payload).countDown();
    }

    public void onResult(Object o) {
        switch (this.kind) {
            default -> ((CountDownLatch) this.payload).countDown();
        }
    }
}
