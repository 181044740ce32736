// Stand-in for a library internal: Media3's Loader.Callback, and emoji2's MetadataRepoLoaderCallback (onLoaded, onFailed); named only by library-copy kinds of merged classes, no job of the app reaches it.
package loading;

import java.io.IOException;

public interface LoadCallback {
    LoadErrorAction onLoadError(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);

    void onLoadCompleted(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    default void onLoaded(Object metadata) {
    }

    default void onFailed(Throwable error) {
    }
}
