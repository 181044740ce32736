// Stand-in for a library internal: the seven dagger providers of datatransport's Uploader factory; named only by library-copy kinds of merged classes, no job of the app reaches it.
package widget;

public class ProviderSet {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
