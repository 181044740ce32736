/*
 * Runs one of many unrelated actions, chosen by kind, against target, which each branch casts to
 * the type it needs; a target of the wrong type throws ClassCastException. Kinds 0, 4 and 24
 * rotate an image every 10 s, kinds 1 and 22 scroll a description every 8.5 s, and kinds 2, 3, 23,
 * 25 and 26 refresh player progress every second; each of these reposts itself on the target's
 * handler. Kind 7 blocks until interrupted and kind 10 reposts on animation frames while
 * scrolling. Any kind outside 0 to 28 takes the default branch.
 */
package app.focus;

import ib.player.pages.HomeFragment;
import app.player.callbacks.VodBrowseFragment;

import cache.ReferenceTracker;
import cache.TrackedReference;

import catchup.CatchUpFragment;

import drag.DragHelper;

import picker.ColumnRange;

import scroll.AutoScroller;
import scroll.ScrollAnimator;

import service.ConnectionAttempt;
import service.ServiceClient;
import service.ServiceHolder;
import service.ServiceResult;
import service.ServiceResults;

import sheet.StateSettler;

import sync.GuardedTask;
import sync.Worker;

import tasks.PendingTask;

import views.ViewSupport;

import widget.PopupListView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import widget.SearchView$SearchAutoComplete;
import androidx.fragment.app.K_2;
import androidx.leanback.widget.E;
import androidx.leanback.widget.E.SearchBar;
import picker.VerticalGridView;
import picker.DatePicker;
import androidx.media3.common.Player;
import com.bumptech.glide.Glide;

import sheet.BottomSheetBehavior;

import ib.player.pages.catchup.CatchUpPlayerActivity;
import ib.player.pages.catchup.CatchupFragment;
import ib.player.pages.movie.MovieMobilePlayerActivity;
import ib.player.pages.movie.MoviePlayerActivity;
import ib.player.pages.series.SeriesFragment;
import ib.player.pages.series.SeriesMobilePlayerActivity;
import ib.player.pages.series.SeriesPlayerActivity;

import io.realm.w_2;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.WeakHashMap;

import ib.player.base.helper.DeviceUtils;

/**
 * The same instance is reposted by the repeating branches, so kind and target stay fixed for every
 * later run.
 */
public final class PeriodicTask implements Runnable {
    public final int kind;
    public final Object target;

    public PeriodicTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        switch (i) {
            case 0: {
                // Kind 0 rotates HomeFragment's backdrop through imageUrls.
                HomeFragment detailFragment = (HomeFragment) this.target;
                if (!detailFragment.imageUrls.isEmpty()) {
                    try {
                        // Advance to the image after the current one, or start over when it is not in the list.
                        int index = 0;
                        // Each non-matching entry sets index to -1, and a match breaks with its
                        // position, so a null or unknown currentImageUrl ends at -1 and duplicates
                        // resolve to the first match. With [a, b, c] and current b, index is 1 and
                        // c is shown next; with current c, (2 + 1) % 3 = 0 wraps to a.
                        for (int position = 0; position < detailFragment.imageUrls.size(); position++) {
                            if (detailFragment.imageUrls.get(position) != null && ((String) detailFragment.imageUrls.get(position)).equals(detailFragment.currentImageUrl)) {
                                index = position;
                                break;
                            }
                            index = -1;
                        }
                        // A current URL that is null or no longer listed restarts the rotation at
                        // the first entry.
                        if (index == -1) {
                            detailFragment.currentImageUrl = (String) detailFragment.imageUrls.get(0);
                        } else {
                            ArrayList imageUrls = detailFragment.imageUrls;
                            detailFragment.currentImageUrl = (String) imageUrls.get((index + 1) % imageUrls.size());
                        }
                        // requireContext throws when the fragment is not attached; the catch only
                        // prints the trace, and the repost below still happens.
                        Context context = detailFragment.requireContext();
                        Glide.with(context).load(detailFragment.currentImageUrl).into(detailFragment.binding.backdropImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reposts unconditionally, even for an empty list or after an exception, so the
                // cycle repeats every 10000 ms for as long as the handler keeps this runnable.
                detailFragment.handler.postDelayed(this, 10000);
                return;
            }
            case 1: {
                CatchUpFragment catchUpFragment = (CatchUpFragment) this.target;
                // Animates scrollY from the top to the full height of the scroll view's first
                // child over 7500 ms. Every run starts again from 0, so the text jumps back to the
                // top. The scroll view must have a child at index 0.
                ObjectAnimator scrollAnimator = ObjectAnimator.ofInt(catchUpFragment.binding.descriptionScroll, "scrollY", new int[]{0, catchUpFragment.binding.descriptionScroll.getChildAt(0).getHeight()});
                scrollAnimator.setDuration(7500L);
                scrollAnimator.start();
                // The 8500 ms repost leaves about 1000 ms paused at the bottom before the next
                // pass.
                catchUpFragment.handler.postDelayed(this, 8500L);
                return;
            }
            case 2: {
                MovieMobilePlayerActivity movieMobilePlayerActivity = (MovieMobilePlayerActivity) this.target;
                // Kind 2 refreshes the mobile movie player's position, duration and seek bar once
                // per second.
                Handler handler = movieMobilePlayerActivity.progressHandler;
                try {
                    Player player = movieMobilePlayerActivity.player;
                    // With no player nothing is updated, but the task still reposts, so it keeps
                    // polling until one is set.
                    if (player != null) {
                        long duration = player.getDuration();
                        long currentPosition = movieMobilePlayerActivity.player.getCurrentPosition();
                        movieMobilePlayerActivity.positionText.setText(DeviceUtils.formatTime(currentPosition, false, false));
                        movieMobilePlayerActivity.durationText.setText(DeviceUtils.formatTime(duration, false, false));
                        int progress = DeviceUtils.progressPercent(currentPosition, duration);
                        movieMobilePlayerActivity.seekBar.setProgress(progress);
                        // Progress above 98 ends the loop: the activity's progressRunnable is
                        // removed from the handler and this run returns without reposting.
                        if (progress > 98) {
                            handler.removeCallbacks(movieMobilePlayerActivity.progressRunnable);
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading or formatting resets the bar to 0, and the task
                    // still reposts.
                    movieMobilePlayerActivity.seekBar.setProgress(0);
                }
                handler.postDelayed(this, 1000L);
                return;
            }
            case 3: {
                // Kind 3 runs the same refresh cycle as kind 2, using MoviePlayerActivity's own
                // fields.
                MoviePlayerActivity moviePlayerActivity = (MoviePlayerActivity) this.target;
                Handler handler = moviePlayerActivity.progressHandler;
                try {
                    Player player = moviePlayerActivity.player;
                    if (player != null) {
                        long duration = player.getDuration();
                        long currentPosition = moviePlayerActivity.player.getCurrentPosition();
                        moviePlayerActivity.positionText.setText(DeviceUtils.formatTime(currentPosition, false, false));
                        moviePlayerActivity.durationText.setText(DeviceUtils.formatTime(duration, false, false));
                        int progress = DeviceUtils.progressPercent(currentPosition, duration);
                        moviePlayerActivity.seekBar.setProgress(progress);
                        if (progress > 98) {
                            handler.removeCallbacks(moviePlayerActivity.progressRunnable);
                            return;
                        }
                    }
                } catch (Exception e) {
                    moviePlayerActivity.seekBar.setProgress(0);
                }
                handler.postDelayed(this, 1000L);
                return;
            }
            case 4: {
                // Kind 4 runs the same rotation as kind 0, but keeps the current URL in searchText
                // and loads it into posterImage.
                VodBrowseFragment vodBrowseFragment = (VodBrowseFragment) this.target;
                if (!vodBrowseFragment.posterUrls.isEmpty()) {
                    try {
                        int index = 0;
                        for (int position = 0; position < vodBrowseFragment.posterUrls.size(); position++) {
                            if (vodBrowseFragment.posterUrls.get(position) != null && ((String) vodBrowseFragment.posterUrls.get(position)).equals(vodBrowseFragment.searchText)) {
                                index = position;
                                break;
                            }
                            index = -1;
                        }
                        if (index == -1) {
                            vodBrowseFragment.searchText = (String) vodBrowseFragment.posterUrls.get(0);
                        } else {
                            ArrayList posterUrls = vodBrowseFragment.posterUrls;
                            vodBrowseFragment.searchText = (String) posterUrls.get((index + 1) % posterUrls.size());
                        }
                        Context context = vodBrowseFragment.requireContext();
                        Glide.with(context).load(vodBrowseFragment.searchText).into(vodBrowseFragment.binding.posterImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                vodBrowseFragment.handler.postDelayed(this, 10000);
                return;
            }
            case 5:
                ((PendingTask) this.target).execute();
                return;
            case 6: {
                // Sets the client's connection state to 0, then reports the shared failure result
                // twice: logged with codes 24 and 6, then delivered to the attempt's onResult.
                ConnectionAttempt attempt = (ConnectionAttempt) this.target;
                ServiceClient client = attempt.client;
                client.setConnectionState(0);
                ServiceResult result = ServiceResults.FAILURE_RESULT;
                client.logResult(24, 6, result);
                attempt.onResult(result);
                return;
            }
            case 7: {
                // Blocks on the tracker's reference queue and releases each reference as it
                // arrives. The loop ends only on interrupt, so this kind must run on a thread of
                // its own and never on a UI handler.
                ReferenceTracker tracker = (ReferenceTracker) this.target;
                while (true) {
                    try {
                        tracker.release((TrackedReference) ((ReferenceQueue) tracker.referenceQueue).remove());
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that the exception cleared, so the owning
                        // thread can still see it, then exits the loop.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 8:
                // Holding the GuardedTask's lock for the whole process call keeps it from
                // overlapping other code that locks the same object.
                synchronized (((GuardedTask) this.target).lock) {
                    ((Worker) ((GuardedTask) this.target).worker).process();
                }
                return;
            case 9:
                // Lowers the calling thread to background priority (10) before running the target;
                // the priority stays on that thread afterwards.
                android.os.Process.setThreadPriority(10);
                ((w_2) this.target).run();
                return;
            case 10: {
                // Kind 10 runs one auto-scroll frame and reposts itself while scrolling should
                // continue.
                AutoScroller scroller = (AutoScroller) this.target;
                PopupListView targetView = scroller.targetView;
                ScrollAnimator animator = scroller.animator;
                if (scroller.animating) {
                    // A pending reset restarts the animator's clock: start and last-delta times
                    // become now, and stopTime -1 means no stop is scheduled.
                    if (scroller.needsReset) {
                        scroller.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        animator.startTime = currentAnimationTimeMillis;
                        animator.stopTime = -1L;
                        animator.lastDeltaTime = currentAnimationTimeMillis;
                        animator.stopValue = 0.5f;
                    }
                    // Continues while no stop is scheduled (stopTime <= 0) or the ramp-down window
                    // after stopTime has not yet passed, and shouldAnimate agrees. Otherwise
                    // animating is cleared and no further frame is posted.
                    if ((animator.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= animator.stopTime + animator.rampDownDuration) && scroller.shouldAnimate()) {
                        // Sends a single ACTION_CANCEL (3) event to the target view on the first
                        // frame after needsCancel is set, so the view abandons its current touch
                        // gesture. The event is recycled right after use.
                        if (scroller.needsCancel) {
                            scroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            targetView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        long lastDeltaTime = animator.lastDeltaTime;
                        // Guards against computing a delta before the animator clock has a start
                        // time.
                        if (lastDeltaTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        float value = animator.valueAt(now);
                        animator.lastDeltaTime = now;
                        // elapsed runs from the previous frame, because lastDeltaTime has just
                        // been advanced to now. The factor 4v - 4v² peaks at 1.0 when v is 0.5, is
                        // 0.75 at 0.25, and is 0 at 0 or 1. So 16 ms at velocity 2 scrolls by 32
                        // at the peak, and the int cast truncates any fraction.
                        long elapsed = now - lastDeltaTime;
                        // Scroll by the eased velocity over the time elapsed since the last frame.
                        int delta = (int) (((value * 4.0f) + ((-4.0f * value) * value)) * ((float) elapsed) * animator.velocity);
                        scroller.listView.scrollListBy(delta);
                        WeakHashMap animatorMap = ViewSupport.animatorMap;
                        // Posting on the next animation frame is the only path that keeps the
                        // scroll loop alive.
                        targetView.postOnAnimation(this);
                        return;
                    }
                    scroller.animating = false;
                }
                return;
            }
            case 11:
                ((DragHelper) this.target).setDragState(0);
                return;
            case 12: {
                StateSettler settler = (StateSettler) this.target;
                // pending is cleared whatever the outcome. With no drag helper, or when settle()
                // returns false, targetState goes to C only if L_3 is 2. Otherwise targetState is
                // handed back to settleTo.
                settler.pending = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settler.behavior;
                DragHelper dragHelper = bottomSheetBehavior.M;
                if (dragHelper == null || !dragHelper.settle()) {
                    if (bottomSheetBehavior.L_3 == 2) {
                        bottomSheetBehavior.C(settler.targetState);
                        return;
                    }
                    return;
                }
                settler.settleTo(settler.targetState);
                return;
            }
            case 13:
                try {
                    // Swallows exactly two failures, each matched by its full message text: the
                    // IllegalStateException about onSaveInstanceState and the NullPointerException
                    // about a null FragmentHostCallback. The same exception types with any other
                    // message are rethrown.
                    androidx.activity.j_2.i((androidx.activity.j_2) this.target);
                    return;
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                    return;
                }
            case 14:
                // Clears s while locking on this runnable, then empties the static queue z
                // completely before checking the view.
                synchronized (this) {
                    ((androidx.databinding.e_2) this.target).s = false;
                }
                do {
                } while (androidx.databinding.e_2.z.poll() != null);
                if (!((androidx.databinding.e_2) this.target).t.isAttachedToWindow()) {
                    View view = ((androidx.databinding.e_2) this.target).t;
                    androidx.databinding.c_2 attachListener = androidx.databinding.e_2.A;
                    // Removing the listener before adding it keeps A registered at most once on t
                    // while the view waits to attach.
                    view.removeOnAttachStateChangeListener(attachListener);
                    ((androidx.databinding.e_2) this.target).t.addOnAttachStateChangeListener(attachListener);
                    return;
                } else if (((androidx.databinding.e_2) this.target).u) {
                    ((androidx.databinding.e_2) this.target).c0();
                    return;
                } else if (((androidx.databinding.e_2) this.target).Y()) {
                    ((androidx.databinding.e_2) this.target).u = true;
                    ((androidx.databinding.e_2) this.target).X();
                    ((androidx.databinding.e_2) this.target).u = false;
                    return;
                } else {
                    return;
                }
            case 15: {
                androidx.fragment.app.e_2 transition = (androidx.fragment.app.e_2) this.target;
                transition.b.endViewTransition(transition.c);
                transition.d.d();
                return;
            }
            case 16:
                ((androidx.fragment.app.m_2) this.target).m0.onDismiss(((androidx.fragment.app.m_2) this.target).u0);
                return;
            case 17:
                ((K_2) this.target).y(true);
                return;
            case 18:
                ((androidx.leanback.widget.o_2) this.target).B0();
                return;
            case 19: {
                SearchBar searchBar = ((E) this.target).a;
                searchBar.y = true;
                searchBar.q.requestFocus();
                return;
            }
            case 20: {
                com.bumptech.glide.m_2 requestManager = (com.bumptech.glide.m_2) this.target;
                requestManager.r.c(requestManager);
                return;
            }
            case 21: {
                DatePicker datePicker = (DatePicker) this.target;
                // Syncs each date column's bounds and selection with the value in P.
                // columnIndices[column] pairs with the calendar field R[column], the loop walks
                // columns 2 down to 0, and any negative index is skipped.
                int[] columnIndices = new int[]{datePicker.J, datePicker.I, datePicker.K};
                // atMinimum and atMaximum stay true only while every column visited so far holds
                // exactly N's or O's value for its field. While a flag is true, that bound comes
                // from N or O; once it is false, the bound comes from P's actual minimum or
                // maximum. For example, if the first column visited equals O, the next column is
                // still capped by O.
                boolean atMinimum = true;
                boolean atMaximum = true;
                for (int column = 2; column >= 0; column--) {
                    int columnIndex = columnIndices[column];
                    if (columnIndex >= 0) {
                        int calendarField = DatePicker.R[column];
                        ArrayList columns = datePicker.r;
                        ColumnRange range;
                        if (columns == null) {
                            range = null;
                        } else {
                            range = (ColumnRange) columns.get(columnIndex);
                        }
                        boolean minChanged;
                        if (atMinimum) {
                            int minimum = datePicker.N.get(calendarField);
                            if (minimum == range.minValue) {
                                minChanged = false;
                            } else {
                                range.minValue = minimum;
                                minChanged = true;
                            }
                        } else {
                            int actualMinimum = datePicker.P.getActualMinimum(calendarField);
                            if (actualMinimum == range.minValue) {
                                minChanged = false;
                            } else {
                                range.minValue = actualMinimum;
                                minChanged = true;
                            }
                        }
                        boolean maxChanged;
                        if (atMaximum) {
                            int maximum = datePicker.O.get(calendarField);
                            if (maximum == range.maxValue) {
                                maxChanged = false;
                            } else {
                                range.maxValue = maximum;
                                maxChanged = true;
                            }
                        } else {
                            int actualMaximum = datePicker.P.getActualMaximum(calendarField);
                            if (actualMaximum == range.maxValue) {
                                maxChanged = false;
                            } else {
                                range.maxValue = actualMaximum;
                                maxChanged = true;
                            }
                        }
                        boolean changed = minChanged | maxChanged;
                        // The flags are updated after this column's bounds are set, so they affect
                        // only the columns visited later.
                        atMinimum &= datePicker.P.get(calendarField) == datePicker.N.get(calendarField);
                        atMaximum &= datePicker.P.get(calendarField) == datePicker.O.get(calendarField);
                        // a is called only when a bound actually changed.
                        if (changed) {
                            datePicker.a(columnIndices[column], range);
                        }
                        int index = columnIndices[column];
                        // The grid selection is the value's offset from the column minimum:
                        // minValue 1 and current 5 select position 4. When no grid exists at that
                        // index, only the stored currentValue is updated.
                        int current = datePicker.P.get(calendarField);
                        ColumnRange selectedRange = (ColumnRange) datePicker.r.get(index);
                        if (selectedRange.currentValue != current) {
                            selectedRange.currentValue = current;
                            androidx.leanback.widget.f_2 gridView = (VerticalGridView) datePicker.q.get(index);
                            if (gridView != null) {
                                gridView.setSelectedPosition(current - ((ColumnRange) datePicker.r.get(index)).minValue);
                            }
                        }
                    }
                }
                return;
            }
            case 22: {
                CatchupFragment catchupFragment = (CatchupFragment) this.target;
                // Kind 22 runs the same description scroll as kind 1 for CatchupFragment.
                ObjectAnimator scrollAnimator = ObjectAnimator.ofInt(catchupFragment.binding.descriptionScroll, "scrollY", new int[]{0, catchupFragment.binding.descriptionScroll.getChildAt(0).getHeight()});
                scrollAnimator.setDuration(7500L);
                scrollAnimator.start();
                catchupFragment.handler.postDelayed(this, 8500L);
                return;
            }
            case 23: {
                // Kind 23 runs the same progress refresh as kind 2 for catch-up playback.
                CatchUpPlayerActivity catchUpPlayerActivity = (CatchUpPlayerActivity) this.target;
                Handler handler = catchUpPlayerActivity.progressHandler;
                try {
                    Player player = catchUpPlayerActivity.player;
                    if (player != null) {
                        long duration = player.getDuration();
                        long currentPosition = catchUpPlayerActivity.player.getCurrentPosition();
                        catchUpPlayerActivity.positionText.setText(DeviceUtils.formatTime(currentPosition, false, false));
                        catchUpPlayerActivity.durationText.setText(DeviceUtils.formatTime(duration, false, false));
                        int progress = DeviceUtils.progressPercent(currentPosition, duration);
                        catchUpPlayerActivity.seekBar.setProgress(progress);
                        if (progress > 98) {
                            handler.removeCallbacks(catchUpPlayerActivity.progressRunnable);
                            return;
                        }
                    }
                } catch (Exception e) {
                    catchUpPlayerActivity.seekBar.setProgress(0);
                }
                handler.postDelayed(this, 1000L);
                return;
            }
            case 24: {
                // Kind 24 runs the same rotation as kind 0, using backdropUrls and
                // currentBackdrop.
                SeriesFragment seriesDetailFragment2 = (SeriesFragment) this.target;
                if (!seriesDetailFragment2.backdropUrls.isEmpty()) {
                    try {
                        int index = 0;
                        for (int position = 0; position < seriesDetailFragment2.backdropUrls.size(); position++) {
                            if (seriesDetailFragment2.backdropUrls.get(position) != null && ((String) seriesDetailFragment2.backdropUrls.get(position)).equals(seriesDetailFragment2.currentBackdrop)) {
                                index = position;
                                break;
                            }
                            index = -1;
                        }
                        if (index == -1) {
                            seriesDetailFragment2.currentBackdrop = (String) seriesDetailFragment2.backdropUrls.get(0);
                        } else {
                            ArrayList backdropUrls = seriesDetailFragment2.backdropUrls;
                            seriesDetailFragment2.currentBackdrop = (String) backdropUrls.get((index + 1) % backdropUrls.size());
                        }
                        Context context = seriesDetailFragment2.requireContext();
                        Glide.with(context).load(seriesDetailFragment2.currentBackdrop).into(seriesDetailFragment2.binding.backdropImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                seriesDetailFragment2.handler.postDelayed(this, 10000);
                return;
            }
            case 25: {
                SeriesMobilePlayerActivity seriesMobilePlayerActivity = (SeriesMobilePlayerActivity) this.target;
                // Kind 25 runs the same refresh, but reads exoPlayer, reposts on uiHandler and
                // removes progressUpdater when finished.
                Handler handler = seriesMobilePlayerActivity.uiHandler;
                try {
                    Player player = seriesMobilePlayerActivity.exoPlayer;
                    if (player != null) {
                        long duration = player.getDuration();
                        long currentPosition = seriesMobilePlayerActivity.exoPlayer.getCurrentPosition();
                        seriesMobilePlayerActivity.positionText.setText(DeviceUtils.formatTime(currentPosition, false, false));
                        seriesMobilePlayerActivity.durationText.setText(DeviceUtils.formatTime(duration, false, false));
                        int progress = DeviceUtils.progressPercent(currentPosition, duration);
                        seriesMobilePlayerActivity.seekBar.setProgress(progress);
                        if (progress > 98) {
                            handler.removeCallbacks(seriesMobilePlayerActivity.progressUpdater);
                            return;
                        }
                    }
                } catch (Exception e) {
                    seriesMobilePlayerActivity.seekBar.setProgress(0);
                }
                handler.postDelayed(this, 1000L);
                return;
            }
            case 26: {
                // Kind 26 runs the same refresh cycle for SeriesPlayerActivity.
                SeriesPlayerActivity seriesPlayerActivity = (SeriesPlayerActivity) this.target;
                Handler handler = seriesPlayerActivity.progressHandler;
                try {
                    Player player = seriesPlayerActivity.player;
                    if (player != null) {
                        long duration = player.getDuration();
                        long currentPosition = seriesPlayerActivity.player.getCurrentPosition();
                        seriesPlayerActivity.positionText.setText(DeviceUtils.formatTime(currentPosition, false, false));
                        seriesPlayerActivity.durationText.setText(DeviceUtils.formatTime(duration, false, false));
                        int progress = DeviceUtils.progressPercent(currentPosition, duration);
                        seriesPlayerActivity.seekBar.setProgress(progress);
                        if (progress > 98) {
                            handler.removeCallbacks(seriesPlayerActivity.progressRunnable);
                            return;
                        }
                    }
                } catch (Exception e) {
                    seriesPlayerActivity.seekBar.setProgress(0);
                }
                handler.postDelayed(this, 1000L);
                return;
            }
            case 27:
                ((w_2) ((ServiceHolder) this.target).owner).s.n();
                return;
            case 28: {
                PopupListView popupListView = (PopupListView) this.target;
                // pendingRunnable is cleared before the drawable state is refreshed, so the view
                // holds no pending runnable once the refresh runs.
                popupListView.pendingRunnable = null;
                popupListView.drawableStateChanged();
                return;
            }
            default: {
                // Every kind not matched above lands here. The soft keyboard is requested only
                // while u is set, and u is then cleared, so later runs do nothing until u is set
                // again.
                SearchView$SearchAutoComplete searchAutoComplete = (SearchView$SearchAutoComplete) this.target;
                if (searchAutoComplete.u) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.u = false;
                    return;
                }
                return;
            }
        }
    }
}
