/*
 * One Runnable whose mode picks its job, with target, argument and holder reused for each mode.
 * Modes 0 and 1 pass a request and a handler to an OwnerAdapter. Mode 2 runs a ResultCall and
 * posts its result to a Handler. Mode 3 attaches a listener to a view and starts an animator. Any
 * other mode enqueues a crash report, then sleeps for a backoff delay.
 */
package app.billing;

import shared.EventSink;

import tasks.ResultCall;
import tasks.ResultCallback;

import compat.AnimState;
import compat.ViewUtils;

import config.Config;
import sender.ReportSender;
import report.Report;

import ib.player.base.helper.BillingResultHandler;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskRunnable implements Runnable {
    public Object argument;
    public Object target;
    public final int mode;
    public Object holder;

    /**
     * Mode 2 leaves all three fields null, so target, argument and holder must be set before run.
     */
    public TaskRunnable() {
        mode = 2;
    }

    public TaskRunnable(OwnerAdapter adapter, Object main, Object side, int mode) {
        this.mode = mode;
        target = adapter;
        argument = main;
        holder = side;
    }

    public TaskRunnable(View view, AnimState state, EventSink sink, ValueAnimator animatorRef) {
        mode = 3;
        this.target = view;
        this.argument = sink;
        this.holder = animatorRef;
    }

    public TaskRunnable(ReportSender sender, Report report, Config config) {
        mode = 4;
        this.holder = sender;
        this.target = report;
        this.argument = config;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((OwnerAdapter) target).bindItem((ItemRequest) argument, (BillingResultHandler) holder);
                return;
            case 1:
                ((OwnerAdapter) target).bindQuery((QueryRequest) argument, (BillingResultHandler) holder);
                return;
            case 2:
                Object result = null;
                // Exceptions from the call are dropped, so the callback gets a null result instead
                // of an error.
                try {
                    result = ((ResultCall) target).call();
                } catch (Exception ignored) {
                }
                ResultCallback callback = (ResultCallback) argument;
                ((Handler) holder).post(new ResultMessage(callback, 6, result));
                return;
            case 3:
                // The listener is attached before start, so it is in place when the animation
                // begins.
                ViewUtils.attachListener((View) target, (EventSink) argument);
                ((ValueAnimator) holder).start();
                return;
            default:
                ReportSender sender = (ReportSender) holder;
                Report report = (Report) target;
                sender.enqueue(report, (Config) argument);
                ((AtomicInteger) sender.state.count).set(0);
                // The delay in ms is 60000 divided by rate, times base raised to the attempt
                // count, capped at 3.6E6. Example: rate 1, base 2 and 3 attempts give 480000 ms,
                // logged as 480.00 s.
                double base = 60000.0 / sender.rate;
                double exp = Math.min(3.6E6, Math.pow(sender.base, sender.getAttempts()) * base);
                StringBuilder sb = new StringBuilder();
                sb.append("Delay for: ");
                sb.append(String.format(Locale.US, "%.2f", new Object[]{exp / 1000.0}));
                sb.append(" s for report: ");
                sb.append(report.name);
                String message = sb.toString();
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    // Sleeps on the calling thread for the whole delay; an interrupt ends the wait
                    // early and is not raised again.
                    Thread.sleep((long) exp);
                } catch (InterruptedException unused) {
                }
                return;
        }
    }
}
