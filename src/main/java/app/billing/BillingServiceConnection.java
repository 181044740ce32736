/*
 * Tracks the binding to the in-app billing service and keeps a BillingClient's state and a
 * BillingManager's connected flag in step with it. On connect, it wraps the binder and stores it
 * on the client. It then schedules a 30-second timed task, and if that cannot be scheduled it
 * builds, logs and delivers an error result. Disconnect and binding death first log an event whose
 * form depends on whether the state was 1, then drop the state to 0 and clear the manager's flag.
 * Every state read or write holds client.stateLock, and state 3 stops each path.
 */
package app.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import app.focus.PeriodicTask;

import shared.EventSink;

import ib.player.base.helper.BillingManager;

import com.google.android.gms.internal.play_billing.P1_2;
import com.google.android.gms.internal.play_billing.Q1_2;
import com.google.android.gms.internal.play_billing.T1_2;
import com.google.android.gms.internal.play_billing.U1;
import com.google.android.gms.internal.play_billing.W1_2;
import com.google.android.gms.internal.play_billing.l2_2;
import com.google.android.gms.internal.play_billing.o0_2;

public final class BillingServiceConnection implements ServiceConnection {
    public final BillingClient client;
    public final com.bumptech.glide.f_2 listener;

    public BillingServiceConnection(BillingClient client, com.bumptech.glide.f_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    /**
     * Drops the result when the client is in state 3. The check holds the lock, but the listener
     * is called only after the lock is released.
     */
    public final void deliverResult(BillingResult result) {
        synchronized (client.stateLock) {
            if (client.state == 3) return;
        }
        listener.O(result);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        o0_2.f("BillingClient", "Billing service disconnected.");
        // Logging has its own try so that a failure while building or sending the event is
        // swallowed and the state reset below still runs.
        try {
            BillingClient client = this.client;
            boolean isServiceDisconnectedAfterOk;
            synchronized (client.stateLock) {
                isServiceDisconnectedAfterOk = client.state == 1;
            }
            if (isServiceDisconnectedAfterOk) {
                EventSink logger = client.logger;
                P1_2 builder = Q1_2.q();
                builder.d();
                Q1_2.p((Q1_2) builder.q, 6);
                T1_2 reason = U1.r();
                reason.e(121);
                builder.e(reason);
                logger.logEvent((Q1_2) builder.b());
            } else {
                client.logger.logStatus(l2_2.n());
            }
        } catch (Throwable t) {
            o0_2.g("BillingClient", "Unable to log.", t);
        }
        // State 3 returns here without touching the manager flag; any other state, including 0, is
        // set to 0 and the flag is cleared.
        synchronized (client.stateLock) {
            if (client.state == 3) return;
            client.setState(0);
        }
        ((BillingManager) listener.q).connected = false;
        Log.w("BillingManager", "Billing service disconnected. Will need to reconnect.");
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        o0_2.f("BillingClient", "Billing service died.");
        try {
            BillingClient client = this.client;
            boolean isBindingDiedAfterOk;
            synchronized (client.stateLock) {
                isBindingDiedAfterOk = client.state == 1;
            }
            // Same event shape as a plain disconnect, but with reason 122 instead of 121.
            if (isBindingDiedAfterOk) {
                EventSink logger = client.logger;
                P1_2 builder = Q1_2.q();
                builder.d();
                Q1_2.p((Q1_2) builder.q, 6);
                T1_2 reason = U1.r();
                reason.e(122);
                builder.e(reason);
                logger.logEvent((Q1_2) builder.b());
            } else {
                client.logger.logAction(W1_2.n());
            }
        } catch (Throwable t) {
            o0_2.g("BillingClient", "Unable to log.", t);
        }
        synchronized (client.stateLock) {
            // Unlike onServiceDisconnected, a client already in state 0 also returns here, so the
            // flag is cleared only when the state actually moves to 0. resetConnection runs while
            // the lock is still held.
            if (client.state != 3 && client.state != 0) {
                client.setState(0);
                client.resetConnection();
            } else {
                return;
            }
        }
        ((BillingManager) listener.q).connected = false;
        Log.w("BillingManager", "Billing service disconnected. Will need to reconnect.");
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        com.google.android.gms.internal.play_billing.d_2 service;

        o0_2.e("BillingClient", "Billing service connected.");
        synchronized (client.stateLock) {
            if (client.state == 3) return;
            int interfaceFlag = com.google.android.gms.internal.play_billing.c_2.c;
            if (binder == null) {
                service = null;
            } else {
                // A binder in the same process may already implement the service interface and is
                // then used directly; otherwise a proxy is built around the remote binder.
                IInterface queryLocalInterface = binder.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
                service = queryLocalInterface instanceof com.google.android.gms.internal.play_billing.d_2 ?

                        (com.google.android.gms.internal.play_billing.d_2) queryLocalInterface :
                        new com.google.android.gms.internal.play_billing.b_2(binder, "com.android.vending.billing.IInAppBillingService", 1);
            }
            client.service = service;
        }
        BillingClient client = this.client;
        // The timed task gets 30000 ms on the client's handler and executor. A null return means
        // it was not scheduled: the error result is then logged with codes 25 and 6 and passed
        // through deliverResult, which still honours state 3.
        if (BillingClient.scheduleTimeout(
                new TimeoutTask(0, this),
                30000L,
                new PeriodicTask(6, this),
                client.getHandler(),
                client.getExecutor()
        ) == null) {
            client = this.client;
            BillingResult result = client.buildErrorResult();
            client.logResult(25, 6, result);
            deliverResult(result);
        }
    }
}
