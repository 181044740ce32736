package app.player.core;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The Media3 factories the players are built from (was v4.PlayerFactories).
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

    /** Whether the next players decode with software decoders only (after repeated decoder errors). */
    public static boolean softwareDecoderOnly;

    /**
     * Renderers; with preferExtensions the decoder extensions, when present, come before the platform ones.
     * After forceSoftwareDecoder() only software codecs are chosen.
     */
    public static RenderersFactory buildRenderersFactory(Context context, boolean preferExtensions) {
        MediaCodecSelector selector = !softwareDecoderOnly ? MediaCodecSelector.DEFAULT
                : (mimeType, requiresSecureDecoder, requiresTunnelingDecoder) -> {
                    List<MediaCodecInfo> software = new ArrayList<>();
                    for (MediaCodecInfo info : MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)) {
                        if (info.softwareOnly) {
                            software.add(info);
                        }
                    }
                    return software;
                };
        return new DefaultRenderersFactory(context).setMediaCodecSelector(selector).setExtensionRendererMode(preferExtensions
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }

    public static void forceSoftwareDecoder() {
        softwareDecoderOnly = true;
    }

    public static void resetDecoderMode() {
        softwareDecoderOnly = false;
    }

    /** HTTP source of the VOD players, sending the app's user agent; redirects between http and https are followed. */
    public static DefaultHttpDataSource.Factory buildHttpDataSourceFactory(Context context, String userAgent) {
        return new DefaultHttpDataSource.Factory().setUserAgent(userAgent.isEmpty() ? null : userAgent)
                .setAllowCrossProtocolRedirects(true);
    }

    /** Stream data of the VOD players: local and HTTP sources with the app's user agent. */
    public static DataSource.Factory buildDataSourceFactory(Context context, String userAgent) {
        return new DefaultDataSource.Factory(context, buildHttpDataSourceFactory(context, userAgent));
    }
}
