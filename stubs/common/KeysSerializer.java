// Stand-in for a library internal: Crashlytics' UserMetadata.SerializeableKeysMap; named only by library-copy kinds of merged classes, no job of the app reaches it.
package common;

public class KeysSerializer {
    public Object pendingTask;
    public Object keysRef;
    public Object metadata;
    public boolean internal;
}
