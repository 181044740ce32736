/*
 * Serves three roles through one set of untyped fields whose types depend on the role being
 * called. As a database function it upserts, into log_event_dropped, a dropped-event count keyed
 * by log source and reason. As execute it dispatches a DroppedEventsRecord stamped with the
 * clock's time plus eventsDropped. As a deferred task it forwards a native open-session request
 * once the provider is available. Callers must pair a constructor with the method whose casts
 * match its field types.
 */
package crashlytics.session;

import crashdata.OpenSessionRequest;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import transport.EventPayload;

import eventstore.Effect;
import eventstore.DroppedEventsRecord;
import eventstore.EventDispatcher;
import eventstore.EventSink;

import upload.LogContext;
import events.DropReason;
import timing.Clock;

import deferred.DatabaseFunction;
import deferred.DeferredValue;
import guard.Executable;

public final class DroppedEventRecorder
        implements DatabaseFunction, Executable, Effect {
    public final Object logSource;
    public final Object payload;
    public final long eventsDropped;

    /**
     * General form, holding either a log context and payload or a log source and drop reason.
     */
    public DroppedEventRecorder(long eventsDropped, Object logSource, Object payload) {
        this.logSource = logSource;
        this.payload = payload;
        this.eventsDropped = eventsDropped;
    }

    /**
     * Session form: logSource holds the session id and eventsDropped holds the session start
     * timestamp passed on by runWhenAvailable.
     */
    public DroppedEventRecorder(String logSource, long eventsDropped, OpenSessionRequest payload) {
        this.logSource = logSource;
        this.eventsDropped = eventsDropped;
        this.payload = payload;
    }

    @Override
    public Object apply(Object db) {
        String logSource = (String) this.logSource;
        DropReason reason = (DropReason) this.payload;
        SQLiteDatabase database = (SQLiteDatabase) db;
        String column1 = "log_source";
        String column2 = "reason";
        // Existence is checked first so that a matching row is incremented rather than duplicated.
        // The reason is bound as its numeric code in text form.
        String sql = "SELECT 1 FROM log_event_dropped WHERE "
                + column1
                + " = ? AND "
                + column2
                + " = ?";
        int reasonCode = reason.code;
        Cursor c = database.rawQuery(
                sql, new String[]{logSource, Integer.toString(reasonCode)});
        boolean exists;
        // The cursor is closed in finally even if getCount throws.
        try {
            exists = c.getCount() > 0;
        } finally {
            c.close();
        }
        long eventsDropped = this.eventsDropped;
        // For example, a first drop of 3 for a source and reason inserts count 3; a later drop of
        // 2 runs the UPDATE and leaves 5.
        if (!exists) {
            ContentValues values = new ContentValues();
            values.put(column1, logSource);
            values.put(column2, Integer.valueOf(reasonCode));
            values.put("events_dropped_count", Long.valueOf(eventsDropped));
            database.insert("log_event_dropped", null, values);
        } else {
            // The count is joined into the SQL text, while only source and reason are bound as
            // parameters.
            String increment =
                    "events_dropped_count + " + eventsDropped;
            String where =
                    column1 + " = ? AND " + column2 + " = ?";
            database.execSQL(
                    "UPDATE log_event_dropped SET events_dropped_count = "
                            + increment
                            + " WHERE "
                            + where,
                    new String[]{logSource, Integer.toString(reasonCode)});
        }
        return null;
    }

    @Override
    public Object execute() {
        LogContext logContext = (LogContext) logSource;
        EventPayload eventPayload = (EventPayload) payload;
        EventSink eventSink = (EventSink) logContext.eventSink;
        // The timestamp is the clock's now value plus eventsDropped, so in this role that field
        // carries a time offset.
        long droppedEventsTimestamp =
                ((Clock)(logContext.clock)).now() + eventsDropped;
        EventDispatcher eventDispatcher = (EventDispatcher) eventSink;
        eventDispatcher.dispatch(new DroppedEventsRecord(droppedEventsTimestamp, eventPayload));
        return null;
    }

    @Override
    public void runWhenAvailable(DeferredValue provider) {
        String sessionId = (String) logSource;
        OpenSessionRequest request = (OpenSessionRequest) payload;
        NativeSessionDelegate delegate = (NativeSessionDelegate) provider.get();
        delegate.deferOpenSession(sessionId, eventsDropped, request);
    }
}
