// Stand-in for a library internal: Media3's MediaSourceEventListener.EventDispatcher; named only by library-copy kinds of merged classes, no job of the app reaches it.
package dispatch;

public final class EventDispatcherInfo {
    public int windowIndex;
    public Object periodId;
}
