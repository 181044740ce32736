// Stand-in for a library internal: Media3's VideoSink.Listener; named only by library-copy kinds of merged classes, no job of the app reaches it.
package video;

public interface SinkListener {
    void onRendererError(SinkException error);

    void onRendererStarted();

    void notifyFirstFrame();
}
