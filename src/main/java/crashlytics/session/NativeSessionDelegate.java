/*
 * Forwards native session queries to a delegate held in an AtomicReference, which starts as null.
 * While it is null, getSession returns the shared NOOP session, and isNativeReportingEnabled and
 * hasNativeSession return false. Opening a session is deferred through the provider, so the
 * request is carried out once the provider makes its value available.
 */
package crashlytics.session;

import crashdata.OpenSessionRequest;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import provider.DeferredProvider;

import app.reporting.ProviderListener;

public final class NativeSessionDelegate {
    public static final NativeSession NOOP = new NativeSession();
    public final AtomicReference delegate;
    public final DeferredProvider deferredProvider;

    public NativeSessionDelegate(DeferredProvider deferredProvider) {
        this.delegate = new AtomicReference<>(null);
        this.deferredProvider = deferredProvider;
        ProviderListener listener = new ProviderListener(2, this);
        deferredProvider.whenAvailable(listener);
    }

    public final NativeSession getSession(String sessionId) {
        // The reference is read once, so the null check and the call use the same instance.
        NativeSessionDelegate primarySession = (NativeSessionDelegate) this.delegate.get();
        return (primarySession == null) ? NOOP : primarySession.getSession(sessionId);
    }

    public final boolean isNativeReportingEnabled() {
        NativeSessionDelegate primarySession = (NativeSessionDelegate) this.delegate.get();
        boolean result;
        if (primarySession == null) {
            result = false;
        } else {
            result = primarySession.isNativeReportingEnabled();
        }
        return result;
    }

    public final boolean hasNativeSession(String sessionId) {
        NativeSessionDelegate primarySession = (NativeSessionDelegate) this.delegate.get();
        return (primarySession != null && primarySession.hasNativeSession(sessionId));
    }

    /**
     * Logs only when verbose logging is enabled for the FirebaseCrashlytics tag. It then wraps the
     * arguments in a DroppedEventRecorder, whose runWhenAvailable calls deferOpenSession on the
     * delegate the provider supplies.
     */
    public final void deferOpenSession(String sessionId, long sessionStartTimestampUs, OpenSessionRequest request) {
        String format = "Deferring native open session: ";
        String logId = sessionId;
        String message = format + logId;
        String warnTag = "FirebaseCrashlytics";
        if (Log.isLoggable(warnTag, Log.VERBOSE)) {
            Log.v(warnTag, message, null);
        }
        DroppedEventRecorder recorder =
                new DroppedEventRecorder(sessionId, sessionStartTimestampUs, request);
        this.deferredProvider.whenAvailable(recorder);
    }
}
