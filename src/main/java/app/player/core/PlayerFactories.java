package app.player.core;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.RenderersFactory;

/**
 * The Media3 factories the live player is built from (was v4.PlayerFactories).
 */
public final class PlayerFactories {

    private PlayerFactories() {
    }

    /** Stream data: local and HTTP sources; redirects between http and https only when allowed. */
    public static DataSource.Factory buildDataSourceFactory(Context context, boolean allowCrossProtocolRedirects) {
        return new DefaultDataSource.Factory(context, buildDrmDataSourceFactory(context, allowCrossProtocolRedirects));
    }

    /** HTTP source of the stream and of its DRM licence requests. */
    public static DefaultHttpDataSource.Factory buildDrmDataSourceFactory(Context context, boolean allowCrossProtocolRedirects) {
        return new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(allowCrossProtocolRedirects);
    }

    /** Renderers; with preferExtensions the decoder extensions, when present, come before the platform ones. */
    public static RenderersFactory buildRenderersFactory(Context context, boolean preferExtensions) {
        return new DefaultRenderersFactory(context).setExtensionRendererMode(preferExtensions
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }
}
