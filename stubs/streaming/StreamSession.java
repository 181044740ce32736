// Stand-in for a library internal: a streaming session kept alive by refreshes (library not identified); named only by library-copy kinds of merged classes, no job of the app reaches it.
package streaming;

public class StreamSession {
    public long idleTimeMs;
    public Connection connection = new Connection();

    public static class Connection {
        public void refresh() {
        }
    }
}
