// Stand-in for a library internal: Firebase's LibraryVersion (platform info); named only by library-copy kinds of merged classes, no job of the app reaches it.
package platforminfo;

public final class VersionEntry {
    public final String name;
    public final String version;

    public VersionEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
