/*
 * Packs many small deferred jobs into one Runnable. The kind given to the constructor selects a
 * branch in run, which casts target to the type that branch needs and acts on it. Most branches
 * are one-shot UI or library steps, such as hiding a panel, restoring focus, releasing a video
 * surface or delivering a listener value. Several branches post a screen task again one second
 * later to form a countdown. Kind 11 loads emoji font metadata in its own method, which reports
 * success or failure to a callback.
 */
package app.player.ui;

import adapters.ListController;
import adapters.SelectionController;

import analytics.AnalyticsDispatcher;
import analytics.EventAction;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.lifecycle.B_2;
import androidx.media3.ui.PlayerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import common.KeysSerializer;

import compat.ContextUtils;

import drag.DragHelper;

import endicon.ClearTextIconDelegate;
import endicon.DropdownIconDelegate;

import executors.SerialExecutor;

import fileio.BufferMapper;

import typeface.FontResult;

import ib.player.base.ApiConstants;
import ib.player.base.helper.DeviceUtils;
import ib.player.models.CategoryModel;
import ib.player.models.EPGChannel;
import ib.player.pages.catchup.CatchUpPlayerActivity;
import ib.player.pages.movie.MovieMobilePlayerActivity;
import ib.player.pages.playlist.PlaylistActivity;
import ib.player.pages.series.SeriesMobilePlayerActivity;

import java.nio.MappedByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import jobs.QueuedTask;

import keystore.KeyValueMap;
import keystore.MetadataStore;

import listeners.ListenerRegistration;
import listeners.ValueListener;
import listeners.ValueSource;

import loading.LoadCallback;

import metadata.MetadataHolder;

import hc.core5.http.nio.support.classic.AbstractClassicEntityProducer;

import playback.OperationCounter;

import providers.TypefaceProvider;

import androidx.recyclerview.widget.RecyclerView;

import session.SessionMetadata;

import sheet.SettleRunnable;

import streaming.StreamSession;

import tasks.TaskQueue;

import tracing.TraceSupport;

import typeface.TypefaceFactory;

import video.VideoSurfaceHost;
import video.VideoSurfaceListener;

public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewActionRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds emoji metadata from a fetched font on the calling thread and reports the outcome to
     * the loader's callback. The callback is read under the loader's lock both at the start and
     * when reporting, and if there is none at the start the method returns without loading. Every
     * failure, including a bad result code or a missing typeface or buffer, ends in onFailed, and
     * both outcomes finish with the loader's b() call.
     */
    private final void loadEmojiMetadata() {
        final androidx.emoji2.text.p_2 loader = (androidx.emoji2.text.p_2)this.target;
        synchronized (loader.s) {
            if (loader.w == null) {
                return;
            }
        }
        try {
            final FontResult font = loader.c();
            final int resultCode = font.resultCode;
            if (resultCode == 2) {
                final Object lock = loader.s;
                synchronized (lock) {
                }
            }
            // Only result code 0 goes on. Any other code, for example 1, throws here, and the
            // outer catch turns that into an onFailed call.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataHolder metadata;
            try {
                final int level = TraceSupport.level;
                // The two trace sections are nested, and each catch ends its own section before
                // rethrowing. So a failure while creating the metadata still closes both sections
                // on the way out.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                final TypefaceProvider provider = loader.r;
                final Context context = loader.b;
                provider.getClass();
                final FontResult[] fonts = { font };
                final Typeface typeface = TypefaceFactory.instance.createFromFonts(context, fonts, 0);
                final MappedByteBuffer buffer = BufferMapper.mapFile(loader.b, font.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new MetadataHolder(typeface, com.bumptech.glide.c_2.m(buffer));
                }
                catch (Throwable createError) {
                    final int createLevel = TraceSupport.level;
                    Trace.endSection();
                    throw createError;
                }
                Trace.endSection();
            }
            catch (Throwable buildError) {
                final int buildLevel = TraceSupport.level;
                Trace.endSection();
                throw buildError;
            }
            Trace.endSection();
            synchronized (loader.s) {
                final LoadCallback callback = loader.w;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            loader.b();
            return;
        }
        catch (Throwable error) {
            synchronized (loader.s) {
                final LoadCallback callback = loader.w;
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
            loader.b();
            return;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final LiveChannelFragment liveChannelFragment = (LiveChannelFragment)this.target;
                // Acts only while the info panel is visible (0): it hides the panel, sets
                // controlsState to 2 and hides the controls.
                if (liveChannelFragment.infoPanel.getVisibility() == 0) {
                    liveChannelFragment.infoPanel.setVisibility(8);
                    liveChannelFragment.controlsState = 2;
                    liveChannelFragment.setControlsVisible(false);
                }
                return;
            }
            case 1: {
                final LiveTvFragment liveTvFragment = (LiveTvFragment)this.target;
                final Handler handler = liveTvFragment.handler;
                // Drives a channel-number entry timer. Each run cancels any queued channelTask,
                // counts epgState down, and posts channelTask again one second later while the
                // count stays non-negative; the lookup happens only on a run that starts at 0. For
                // example, epgState 2 gives runs at 2 and 1 that only count down, then a third run
                // about two seconds later that looks up the number and leaves the count at -1.
                handler.removeCallbacks(liveTvFragment.channelTask);
                if (liveTvFragment.epgState == 0) {
                    final int[] selectedPositions = liveTvFragment.selectedPositions;
                    EPGChannel channel = null;
                    // Keeps the last channel whose number matches the typed one.
                    for (int i = 0; i < liveTvFragment.epgChannels.size(); i++) {
                        // Integer.parseInt is applied to every channel's number, so a non-numeric
                        // number throws NumberFormatException out of run.
                        if (Integer.parseInt(((EPGChannel)liveTvFragment.epgChannels.get(i)).getNum()) == liveTvFragment.epgOffset) {
                            channel = (EPGChannel)liveTvFragment.epgChannels.get(i);
                            selectedPositions[1] = i;
                        }
                    }
                    if (channel == null) {
                        // Whether or not a channel was found, the typed digits and the status text
                        // are cleared; a miss also shows the no-channels toast.
                        liveTvFragment.channelNumberInput = "";
                        liveTvFragment.statusText.setText("");
                        liveTvFragment.statusText.setVisibility(8);
                        Toast.makeText(liveTvFragment.getContext(), liveTvFragment.words.getNo_channels(), 0).show();
                    }
                    else {
                        liveTvFragment.channelNumberInput = "";
                        liveTvFragment.statusText.setText("");
                        liveTvFragment.statusText.setVisibility(8);
                        // When the current category is all_id and ApiConstants.isAllowedCategory
                        // accepts the channel's category, the lock dialog is shown instead of
                        // playback. Otherwise the channel plays at once.
                        if (((CategoryModel)liveTvFragment.categoryList.get(selectedPositions[0])).getId().equalsIgnoreCase("all_id")
                                && ApiConstants.isAllowedCategory(liveTvFragment.helper, channel.getCategory_id(), channel.getCategory_name())) {
                            liveTvFragment.showChannelLockDialog(channel, selectedPositions[1], 2);
                        }
                        else {
                            liveTvFragment.playChannel(channel);
                            if (ib.player.base.helper.AppHelper.isTvDevice(liveTvFragment.getContext())) {
                                liveTvFragment.channelGrid.setSelectedPosition(selectedPositions[1]);
                            }
                            else {
                                liveTvFragment.channelGrid.scrollToPosition(selectedPositions[1]);
                            }
                            // Pending loadTask and hideTask posts are cancelled before the new
                            // ones are started, so they do not also run alongside them.
                            handler.removeCallbacks(liveTvFragment.loadTask);
                            liveTvFragment.fetchStreamInfo(liveTvFragment.streamId);
                            liveTvFragment.updateChannelInfo(selectedPositions[1]);
                            if (liveTvFragment.infoPanel.getVisibility() == 8 && liveTvFragment.isFullScreen) {
                                liveTvFragment.infoPanel.setVisibility(0);
                            }
                            handler.removeCallbacks(liveTvFragment.hideTask);
                            liveTvFragment.scheduleHide();
                        }
                    }
                }
                liveTvFragment.epgState--;
                final long nextRun = SystemClock.uptimeMillis() + 1000L;
                if (liveTvFragment.epgState >= 0) handler.postAtTime(liveTvFragment.channelTask, nextRun);
                return;
            }
            case 2: {
                final MovieMobilePlayerActivity movieMobilePlayerActivity = (MovieMobilePlayerActivity)this.target;
                // Runs the hide countdown. While countdownSeconds is at least 1, it is decremented
                // and hideControlsRunnable is posted again a second later; at 0 or below, the
                // controls layout is hidden. Starting from 3, the layout hides on the fourth run,
                // about three seconds after the first.
                final int seconds = movieMobilePlayerActivity.countdownSeconds;
                if (seconds < 1) {
                    movieMobilePlayerActivity.controlsLayout.setVisibility(8);
                }
                else {
                    movieMobilePlayerActivity.countdownSeconds = seconds - 1;
                    final long nextRun = SystemClock.uptimeMillis() + 1000L;
                    movieMobilePlayerActivity.handler.postAtTime(movieMobilePlayerActivity.hideControlsRunnable, nextRun);
                }
                return;
            }
            case 3: {
                final PlaylistActivity playlistActivity = (PlaylistActivity)this.target;
                // The holder is null when the row at playlistPosition is not laid out, and then no
                // focus is requested.
                final RecyclerView.ViewHolder holder = playlistActivity.gridView.findViewHolderForAdapterPosition(playlistActivity.playlistPosition);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
                return;
            }
            case 4:
                ((OperationCounter)this.target).pending--;
                return;
            case 5: {
                // The pending task slot is cleared first. Then, under the serializer's lock, a
                // marked keysRef is copied into an unmodifiable snapshot under the map's own lock,
                // and its mark is cleared. The store write runs after both locks are released.
                // With no mark, keys stays null and nothing is written.
                final KeysSerializer serializer = (KeysSerializer)this.target;
                final AtomicReference pendingTask = (AtomicReference)serializer.pendingTask;
                Map keys = null;
                pendingTask.set(null);
                synchronized (serializer) {
                    if (((AtomicMarkableReference)serializer.keysRef).isMarked()) {
                        final KeyValueMap keyValueMap = (KeyValueMap)((AtomicMarkableReference)serializer.keysRef).getReference();
                        synchronized (keyValueMap) {
                            keys = Collections.unmodifiableMap(new HashMap<>(keyValueMap.entries));
                        }
                        final AtomicMarkableReference keysRef = (AtomicMarkableReference)serializer.keysRef;
                        keysRef.set((KeyValueMap)keysRef.getReference(), false);
                    }
                }
                if (keys != null) {
                    final SessionMetadata metadata = (SessionMetadata)serializer.metadata;
                    ((MetadataStore)metadata.store).writeKeys((String)metadata.sessionId, keys, serializer.internal);
                }
                return;
            }
            case 6: {
                final VideoSurfaceHost host = (VideoSurfaceHost)this.target;
                final Surface surface = host.surface;
                if (surface != null) {
                    // Listeners hear of the destroyed surface before it is released. Because the
                    // list is a CopyOnWriteArrayList, concurrent adds or removes do not disturb
                    // this loop.
                    for (final VideoSurfaceListener listener : (CopyOnWriteArrayList<VideoSurfaceListener>)host.listeners) {
                        listener.onVideoSurfaceDestroyed(surface);
                    }
                }
                final SurfaceTexture surfaceTexture = host.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Nulling both fields makes a repeated run skip the callbacks and the releases.
                host.surfaceTexture = null;
                host.surface = null;
                return;
            }
            case 7:
                ((CarouselLayoutManager)this.target).B0();
                return;
            case 8:
                ((androidx.activity.j_2)this.target).invalidateOptionsMenu();
                return;
            case 9: {
                final androidx.activity.i_2 reporter = (androidx.activity.i_2)this.target;
                // The stored runnable runs at most once and is then cleared.
                final Runnable pending = reporter.q;
                if (pending != null) {
                    pending.run();
                    reporter.q = null;
                }
                return;
            }
            case 10:
                androidx.activity.k_2.a((androidx.activity.k_2)this.target);
                return;
            case 11:
                loadEmojiMetadata();
                return;
            case 12: {
                final B_2 processOwner = (B_2)this.target;
                final androidx.lifecycle.t_2 registry = processOwner.u;
                // ON_PAUSE is dispatched when q is 0, and that branch sets r. ON_STOP then needs b
                // to be 0 as well as r to be set, either in this run or in an earlier one.
                if (processOwner.q == 0) {
                    processOwner.r = true;
                    registry.d(androidx.lifecycle.l_2.ON_PAUSE);
                }
                if (processOwner.b == 0 && processOwner.r) {
                    registry.d(androidx.lifecycle.l_2.ON_STOP);
                    processOwner.s = true;
                }
                return;
            }
            case 13: {
                final View view = (View)this.target;
                ContextUtils.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            }
            case 14:
                ((com.google.android.material.timepicker.e_2)this.target).m();
                return;
            case 15: {
                final SettleRunnable settleRunnable = (SettleRunnable)this.target;
                // The posted flag is cleared at the start of each run. While the drag helper still
                // reports settling, settleTo is called again with targetState. Once it stops, r
                // receives targetState only if the behavior's h equals 2.
                settleRunnable.posted = false;
                final SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)settleRunnable.behavior;
                final DragHelper dragHelper = sideSheetBehavior.i;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleRunnable.settleTo(settleRunnable.targetState);
                }
                else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.r(settleRunnable.targetState);
                }
                return;
            }
            case 16: {
                final CatchUpPlayerActivity catchUpPlayerActivity = (CatchUpPlayerActivity)this.target;
                // Same one-second hide countdown as kind 2, driven by countdownSeconds and
                // hideRunnable on the catch-up player.
                final int seconds = catchUpPlayerActivity.countdownSeconds;
                if (seconds < 1) {
                    catchUpPlayerActivity.controlsLayout.setVisibility(8);
                }
                else {
                    catchUpPlayerActivity.countdownSeconds = seconds - 1;
                    final long nextRun = SystemClock.uptimeMillis() + 1000L;
                    catchUpPlayerActivity.handler.postAtTime(catchUpPlayerActivity.hideRunnable, nextRun);
                }
                return;
            }
            case 17: {
                final SeriesMobilePlayerActivity seriesMobilePlayerActivity = (SeriesMobilePlayerActivity)this.target;
                // Same countdown again, using controlsTimeoutSeconds, uiHandler and
                // hideControlsTask.
                final int seconds = seriesMobilePlayerActivity.controlsTimeoutSeconds;
                if (seconds < 1) {
                    seriesMobilePlayerActivity.controlsLayout.setVisibility(8);
                }
                else {
                    seriesMobilePlayerActivity.controlsTimeoutSeconds = seconds - 1;
                    final long nextRun = SystemClock.uptimeMillis() + 1000L;
                    seriesMobilePlayerActivity.uiHandler.postAtTime(seriesMobilePlayerActivity.hideControlsTask, nextRun);
                }
                return;
            }
            case 18:
                ((ClearTextIconDelegate)this.target).updateIcon(true);
                return;
            case 19: {
                final DropdownIconDelegate dropdownIconDelegate = (DropdownIconDelegate)this.target;
                // The popup state is read once and used both for the icon and for the stored
                // dropdownShowing flag, so the two cannot disagree.
                final boolean popupShowing = dropdownIconDelegate.autoCompleteView.isPopupShowing();
                dropdownIconDelegate.updateIcon(popupShowing);
                dropdownIconDelegate.dropdownShowing = popupShowing;
                return;
            }
            case 20:
                ((TextInputLayout)this.target).getEditText().requestLayout();
                return;
            case 21:
                AbstractClassicEntityProducer.a((AbstractClassicEntityProducer)this.target);
                return;
            case 22: {
                final MetadataHolder holder = (MetadataHolder)this.target;
                // Submits a kind 2 QueuedTask for this holder to the serial executor instead of
                // running it on the current thread.
                final TaskQueue taskQueue = (TaskQueue)holder.taskQueue;
                final QueuedTask task = new QueuedTask(2, holder);
                ((SerialExecutor)taskQueue).submit(task);
                return;
            }
            case 23: {
                final AnalyticsDispatcher dispatcher = (AnalyticsDispatcher)this.target;
                // The event is sent before the listener set is released.
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1028, new EventAction(29));
                dispatcher.listeners.release();
                return;
            }
            case 24: {
                final StreamSession session = (StreamSession)this.target;
                // Refreshes the connection once idleTimeMs reaches 300000 ms (five minutes), then
                // resets the idle time. For example, 300000 triggers a refresh and 299999 does
                // nothing.
                if (session.idleTimeMs >= 300000L) {
                    session.connection.refresh();
                    session.idleTimeMs = 0L;
                }
                return;
            }
            case 25:
                ((SelectionController)this.target).setActive(false);
                return;
            case 26:
                ((ListController)this.target).reload();
                return;
            case 27:
                ((PlayerView)this.target).invalidate();
                return;
            case 28: {
                final ListenerRegistration registration = (ListenerRegistration)this.target;
                // The released flag makes delivery one-shot. The listener, if there is one, gets
                // the stored value, the registration is removed from its owner, and later runs do
                // nothing.
                if (!registration.released) {
                    final ValueListener listener = registration.listener;
                    if (listener != null) {
                        listener.onValue(registration.value);
                    }
                    registration.owner.registrations.remove(registration);
                    registration.released = true;
                }
                return;
            }
            // Every kind from 29 upward, and any negative kind, ends here.
            default:
                ((ValueSource)this.target).dispatch(null);
                return;
        }
    }
}
