// Stand-in for a library internal: datatransport's Uploader; named only by library-copy kinds of merged classes, no job of the app reaches it.
package scheduling;

public final class WorkUploader {
    public Object eventStore;
    public Object clientHealthStore;
}
