/*
 * A single adapter class: the int kind picks which behaviour applies, and payload holds the object
 * that behaviour works on. One instance can act as a Retrofit callback, a ContentInfo wrapper or
 * builder, a video sink listener, a load callback, a crash-handling continuation, a
 * latch-releasing listener or a component factory. Every callback method casts payload to the type
 * its role needs without checking kind. A caller must therefore pair each instance with the kind
 * and payload that match the interface it is passed as, or the cast fails with ClassCastException
 * when the callback runs.
 */
package core.version;

import factory.ObjectFactory;

import loading.LoadCallback;
import loading.LoadErrorAction;
import loading.LoadTask;
import loading.TaskLoader;

import crash.CrashController;
import crash.TaskAwait;
import crash.UncaughtExceptionTask;

import video.FirstFrameRunnable;
import video.SinkException;
import video.SinkListener;
import video.VideoRenderer;

import contentinfo.ContentInfoBuilder;
import contentinfo.ContentInfoHelper;
import contentinfo.ContentInfoSource;
import contentinfo.ContentInfoValue;
import contentinfo.InstanceProvider;

import accessibility.NodeInfo;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderImpl;

import scheduling.Database;
import scheduling.DatabaseComponent;
import scheduling.Scheduler;
import scheduling.UploadComponent;

import tasks.CancelListener;
import tasks.ContinuationStep;
import tasks.FailureListener;
import tasks.M3uParser;
import tasks.PendingTask;
import tasks.SuccessListener;
import tasks.TaskSource;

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
import app.net.tls.CallbackBase;
import app.player.ui.LiveChannelFragment;
import app.reporting.ContinuationAdapter;
import catchup.CatchUpFragment;
import ui.settings.SettingsFragment;

import cache.ObjectCache;
import download.LoadListener;
import app.dialogs.DoneListener;
import providers.Source;
import runtime.LibraryState;
import settings.SettingsProvider;
import support.Holder;
import support.Pair;
import util.callback.CompletionListener;
import workers.SerialWorker;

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

import widget.ProviderSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItemCallback implements Callback, ObjectFactory, SuccessListener, LoadCallback, SinkListener,
        DoneListener, ContentInfoSource, ContentInfoBuilder, CompletionListener, FailureListener, CancelListener,
        ContinuationStep {

    /**
     * Selects the role and never changes; the constructor and the switches in create, toString,
     * onFailure, onResponse, onSettingsLoaded and onResult branch on it.
     */
    public final int kind;
    /**
     * Role-specific state, cast to a concrete type on every use; the one-int constructor leaves it
     * null for kind 4.
     */
    public Object payload;

    /**
     * Seeds payload with the container the role needs: kinds 3, 7, 11, 23, 26, 28 and 29 get their
     * own type, kind 4 leaves payload null, and every other kind, such as 1 or 6, gets an empty
     * HashSet.
     */
    public ItemCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.payload = new LinkedHashSet<>();
                break;
            case 4:
                break;
            case 7:
                this.payload = new ObjectCache(23);
                break;
            case 11:
                this.payload = new CopyOnWriteArrayList<>();
                break;
            case 23:
                // API 26 and above gets NodeProviderApi26 and older releases get NodeProviderImpl;
                // both receive this instance.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.payload = new NodeProviderApi26(this);
                    break;
                }
                this.payload = new NodeProviderImpl(this);
                break;
            case 26:
                // Kind 26 nests a kind 29 instance, so its payload is another ItemCallback whose
                // own payload is a fresh PendingTask.
                this.payload = new ItemCallback(29);
                break;
            case 28:
                // A one-count latch, released by whichever of onComplete, onTaskFailed or onResult
                // (for kinds other than 27) runs first.
                this.payload = new CountDownLatch(1);
                break;
            case 29:
                this.payload = new PendingTask();
                break;
            default:
                this.payload = new HashSet<>();
                break;
        }
    }

    /**
     * Stores the given payload as is, with no kind-based seeding; the caller must pass the type
     * that the kind's methods cast to.
     */
    public ItemCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Fixes kind 13, so onSettingsLoaded takes the crash-time branch that reads the controller
     * from this task.
     */
    public ItemCallback(UncaughtExceptionTask usageThrottleRegistry, String removalMessage) {
        this.kind = 13;
        this.payload = usageThrottleRegistry;
    }

    /**
     * Kind 20 holds a ContentInfo.Builder made from the clip and source; setFlags, setLinkUri,
     * setExtras and build all act on it.
     */
    public ItemCallback(ClipData clip, int source) {
        this.kind = 20;
        this.payload = ContentInfoHelper.newBuilder(clip, source);
    }

    /**
     * Kind 21 wraps a finished ContentInfo, and a null one is rejected at construction.
     */
    public ItemCallback(ContentInfo wrapped) {
        this.kind = 21;
        Objects.requireNonNull(wrapped);
        this.payload = wrapped;
    }

    /**
     * Kind 24 builds a DatabaseComponent from a Pair of database and instance provider. Any other
     * kind treats payload as a ProviderSet and passes its seven slots, in order, to
     * UploadComponent as four Sources, two Schedulers and an InstanceProvider.
     */
    @Override
    public Object create() {
        switch (this.kind) {
            case 24 -> {
                Pair helperImpl = (Pair) payload;
                return new DatabaseComponent((Database) helperImpl.first, ((InstanceProvider) helperImpl.second));
            }
        };
        ProviderSet helperImpl = (ProviderSet) payload;
        return new UploadComponent((Source) helperImpl.first, (Source) helperImpl.second,
                (Source) helperImpl.third, (Source) helperImpl.fourth,
                (Scheduler) helperImpl.fifth, (Scheduler) helperImpl.sixth,
                (InstanceProvider) helperImpl.seventh);
    }

    @Override
    public ContentInfo getContentInfo() {
        // Valid only for kind 21, where payload is the wrapped ContentInfo; getClip2, getSource2
        // and getFlags2 read from the same object.
        return (ContentInfo) this.payload;
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.payload).getClip();
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.payload).getSource();
    }

    /**
     * Declines every action by returning false.
     */
    public boolean onPerformAction(int action, int linkTaskIdentifier, Bundle extras) {
        return false;
    }

    @Override
    public String toString() {
        // Kind 21 prints its wrapped ContentInfo inside ContentInfoCompat{...}; every other kind
        // falls back to Object's class-and-hash form.
        switch (this.kind) {
            case 21 -> {
                return "ContentInfoCompat{" + payload + "}";
            }
        };
        return super.toString();
    }

    @Override
    public void onDone() {
        ((SettingsFragment) this.payload).settingsDialog.dismiss();
    }

    /**
     * Returns null for every host view, as does getDefaultTrack.
     */
    public NodeInfo getSecondaryTrack(int hostView) {
        return null;
    }

    public NodeInfo getDefaultTrack(int hostView) {
        return null;
    }

    @Override
    public void setFlags(int flags) {
        // Kind 20 only: the flags go to the builder created in the ClipData constructor.
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.payload, flags);
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.payload).getFlags();
    }

    @Override
    public ContentInfoValue build() {
        // Builds the ContentInfo and wraps it in a new kind 21 instance, so the result's getters
        // read the built object while this instance keeps the builder.
        return new ContentInfoValue(new ItemCallback(((ContentInfo.Builder) this.payload).build()));
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.payload, uri);
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.payload, extras);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // On a network failure each role gets its empty result: kinds 1 and 2 and the default pass
        // null to their callback, kind 6 clears the fragment's EPG list, and kind 8 renders its
        // days from a new empty list.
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
            // Assigns a fresh empty list to rawEpgList, then renders the days from that same
            // field.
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
    public void onRendererError(SinkException description) {
        VideoRenderer eventListener = (VideoRenderer) this.payload;
        // Wraps the sink error as a renderer exception, using the error's format and code 7001,
        // and stores it in pendingError instead of throwing it.
        eventListener.pendingError = eventListener.createRendererException(description, description.format, 7001);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Kinds 1 and 2 and the default use the body only when the response is successful and the
        // body is non-null; otherwise their callback gets null. Kinds 6 and 8 skip the
        // isSuccessful check but need a non-empty epg_listings list.
        switch (this.kind) {
            case 1:
                ModelBindCallback callback = ((ModelBindCallback) this.payload);
                callback.invoke(response.isSuccessful() && response.body() != null ? (MovieInfoResponse) response.body() : null);
                break;
            case 2:
                ModelBindCallback callback1 = ((ModelBindCallback) this.payload);
                callback1.invoke(response.isSuccessful() && response.body() != null ? (InfoSerie) response.body() : null);
                break;
            case 6:
                LiveChannelFragment liveChannelFragment1 = ((LiveChannelFragment) this.payload);
                // Non-empty listings go to both setEpgList and epgChannelList. A null body, a null
                // list or an empty list all lead to setEpgList(null) and leave epgChannelList
                // unchanged.
                if (response.body() != null && ((CatchUpEpgResponse) response.body()).getEpg_listings() != null && !((CatchUpEpgResponse) response.body()).getEpg_listings().isEmpty()) {
                    List<CatchUpEpg> epgListings = ((CatchUpEpgResponse) response.body()).getEpg_listings();
                    liveChannelFragment1.setEpgList(epgListings);
                    liveChannelFragment1.epgChannelList = ((CatchUpEpgResponse) response.body()).getEpg_listings();
                } else {
                    liveChannelFragment1.setEpgList(null);
                }

                break;
            case 8:
                // A missing or empty listing is replaced by an empty ArrayList, so populateDays
                // always receives a non-null list.
                if (response.body() != null && ((CatchUpEpgResponse) response.body()).getEpg_listings() != null && !((CatchUpEpgResponse) response.body()).getEpg_listings().isEmpty()) {
                    ((CatchUpFragment) this.payload).rawEpgList = ((CatchUpEpgResponse) response.body()).getEpg_listings();
                } else {
                    ((CatchUpFragment) this.payload).rawEpgList = new ArrayList<>();
                }
                ((CatchUpFragment) this.payload).populateDays(((CatchUpFragment) this.payload).rawEpgList);
                break;
            default:
                MovieSeriesCallback callback2 = ((MovieSeriesCallback) this.payload);
                // The default kind casts the body to MovieInfoResponse, the same type as kind 1,
                // but hands it to a MovieSeriesCallback.
                callback2.invoke(response.isSuccessful() && response.body() != null ? (MovieInfoResponse) response.body() : null);
                break;
        }


    }

    /**
     * Volatile, so a value written by one thread is visible to every thread that reads the field
     * afterwards.
     */
    public static volatile ItemCallback cachedInstance;

    /**
     * Every load error, whatever errorCount is, fails the listener's outcome with the exception
     * and stops retries by returning NO_RETRY.
     */
    @Override
    public LoadErrorAction onLoadError(
            LoadTask loadEventInfo,
            long bytesLoaded,
            long elapsedMsecs,
            IOException exception,
            int errorCount) {
        ((LoadListener) this.payload)
                .outcome.fail(exception);
        return TaskLoader.NO_RETRY;
    }

    @Override
    public void onLoadCompleted(LoadTask loadEventInfo, long elapsedRealtimeMs, long loadDurationMs) {

        LoadListener actualListener = (LoadListener) this.payload;

        // Reads the flag while holding LibraryState.LOCK, the same lock under which the flag is
        // guarded.
        boolean initialized;
        synchronized (LibraryState.LOCK) {
            initialized = LibraryState.initialized;
        }
        // If the library is not initialized, a finished load becomes a failure: the outcome
        // receives an IOException whose cause is a ConcurrentModificationException, and onLoaded
        // is skipped.
        if (!initialized) {
            IOException e = new IOException(new ConcurrentModificationException());
            actualListener.outcome.fail(e);
        } else {
            actualListener.onLoaded();
        }
    }

    @Override
    public void onRendererStarted() {
        VideoRenderer eventListener = (VideoRenderer) this.payload;
        // Start triggers work(0, 1) only when a surface is attached.
        if (eventListener.surface != null) {
            eventListener.work(0, 1);
        }
    }

    /**
     * Cancellation is ignored: the listener's outcome is neither failed nor completed.
     */
    @Override
    public void onLoadCanceled(LoadTask loadEventInfo, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    }

    @Override
    public void notifyFirstFrame() {
        VideoRenderer eventListener = (VideoRenderer) this.payload;
        Surface surface = eventListener.surface;
        // With no surface, nothing is posted and renderedFirstFrame is left unchanged.
        if (surface != null) {
            Holder eventDispatcher = eventListener.eventDispatcher;
            Handler handler = (Handler) eventDispatcher.primary;
            // A null handler skips the event but still marks the first frame as rendered.
            if (handler != null) {
                // The timestamp is taken before posting, so the event carries the time of
                // notification rather than the time of delivery.
                long eventTimeMs = SystemClock.elapsedRealtime();
                handler.post(new FirstFrameRunnable(eventDispatcher, surface, eventTimeMs));
            }
            eventListener.renderedFirstFrame = true;
        }
    }

    /**
     * Runs under the controller's monitor, so concurrent crashes are handled one at a time. The
     * crashing thread blocks until the queued task finishes or TaskAwait gives up.
     */
    public void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable ex) {
        CrashController actualListener2 = (CrashController) this.payload;
        synchronized (actualListener2) {
            String logStateString = "Handling uncaught exception \"" + ex + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", logStateString, null);
            }
            long timestamp = System.currentTimeMillis();
            SerialWorker settingsController = actualListener2.workers.common;
            UncaughtExceptionTask callback2 = new UncaughtExceptionTask(
                    actualListener2,
                    timestamp,
                    ex,
                    thread,
                    settingsProvider);

            PendingTask handlingTask;
            // Chains the handling task onto the worker's tail under its lock, so it runs after
            // everything already queued on the common worker and later work queues behind it.
            synchronized (settingsController.lock) {
                handlingTask = settingsController.tail =
                        settingsController.tail.chain(settingsController.executor, new ContinuationAdapter(6, callback2));
            }
            try {
                TaskAwait.await(handlingTask);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    @Override
    public PendingTask onSettingsLoaded(Object settingsData) {
        // Kind 13 runs at crash time and returns a task that finishes when both report preparation
        // and sending finish. Other kinds run at startup: they start the same two steps without
        // waiting, resolve unsentReports and return an already completed task. Null settings skip
        // sending in both branches and yield a completed task.
        return switch (this.kind) {
            case 13 -> {
                CrashController actualListener3 = ((UncaughtExceptionTask) this.payload).controller;
                PendingTask task;
                if (settingsData == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
                    task = CallbackBase.completed(null);
                } else {
                    PendingTask persistSettingsTask = CrashController.prepareReports(actualListener3);
                    PendingTask purgeCachedSettingsTask = actualListener3.reports.send(null, actualListener3.workers.common);
                    task = CallbackBase.whenAll(Arrays.asList(persistSettingsTask, purgeCachedSettingsTask));
                }
                yield task;
            }
            default -> {
                PendingTask task;
                Holder helperImpl2 = (Holder) this.payload;
                if (settingsData == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
                    task = CallbackBase.completed(null);
                } else {
                    // On the startup path, the controller sits in the Holder's secondary slot.
                    CrashController actualListener2 = (CrashController) helperImpl2.secondary;
                    CrashController.prepareReports(actualListener2);
                    actualListener2.reports.send(null, actualListener2.workers.common);
                    // Resolved as soon as sending has been started, not when it completes.
                    actualListener2.unsentReports.resolve(null);
                    task = CallbackBase.completed(null);
                }
                yield task;
            }
        };
    }

    /**
     * onComplete, onTaskFailed and the non-27 onResult each count the payload latch down once.
     * With kind 28's one-count latch, the first call releases any waiter and later calls have no
     * effect.
     */
    @Override
    public void onComplete() {
        ((CountDownLatch) this.payload).countDown();
    }

    @Override
    public void onTaskFailed(Exception e) {
        ((CountDownLatch) this.payload).countDown();
    }

    @Override
    public void onResult(Object o) {
        // Kind 27 ignores the result value and completes the owner of the parser's TaskSource
        // target; all other kinds release the latch.
        switch (this.kind) {
            case 27 -> ((TaskSource) ((M3uParser) this.payload).target)
                    .owner.complete();
            default -> ((CountDownLatch) this.payload).countDown();
        }
    }
}
