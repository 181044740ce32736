// Stand-in for a library internal: Crashlytics' MetaDataStore; named only by library-copy kinds of merged classes, no job of the app reaches it.
package keystore;

import java.util.Map;

public class MetadataStore {
    public void writeKeys(String sessionId, Map keys, boolean internal) {
    }
}
