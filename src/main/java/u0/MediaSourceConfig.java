package u0;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;

/**
 * DefaultDrmSessionManagerProvider under the name the app's code gives it: the app sets the data source
 * factory of the licence requests on {@link #httpDataSourceFactory} before handing it to the media
 * source factory (the library's class is final, so this one holds it).
 */
public final class MediaSourceConfig implements DrmSessionManagerProvider {

    public DataSource.Factory httpDataSourceFactory;

    private final DefaultDrmSessionManagerProvider provider = new DefaultDrmSessionManagerProvider();

    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        provider.setDrmHttpDataSourceFactory(httpDataSourceFactory);
        return provider.get(mediaItem);
    }
}
