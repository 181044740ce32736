// Stand-in for a library internal: Crashlytics' KeysMap; named only by library-copy kinds of merged classes, no job of the app reaches it.
package keystore;

import java.util.HashMap;
import java.util.Map;

public class KeyValueMap {
    public final Map entries = new HashMap();
}
