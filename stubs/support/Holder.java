// Stand-in for a library internal: a two-value holder (Media3 EventDispatcher handler/listener, Crashlytics pair); named only by library-copy kinds of merged classes, no job of the app reaches it.
package support;

public class Holder {
    public Object primary;
    public Object secondary;
}
