// Stand-in for a library internal: datatransport's LogEventDropped.Reason; named only by library-copy kinds of merged classes, no job of the app reaches it.
package health;

public enum DropReason {
    REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
}
