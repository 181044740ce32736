// Stand-in for a library internal: Crashlytics' UserMetadata (session id, metadata store); named only by library-copy kinds of merged classes, no job of the app reaches it.
package session;

public class SessionMetadata {
    public Object store;
    public Object sessionId;
}
