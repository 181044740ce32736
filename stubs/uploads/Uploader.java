// Stand-in for a library internal: datatransport's Uploader; named only by library-copy kinds of merged classes, no job of the app reaches it.
package uploads;

public final class Uploader {
    public Object workScheduler;
}
