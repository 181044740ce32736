package imagetransform;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** Glide's DownsampleStrategy under the name the optimizer gave it; defaultMode is DEFAULT. */
public final class DownscaleMode {

    public static final DownscaleMode defaultMode = new DownscaleMode(DownsampleStrategy.DEFAULT);

    public final DownsampleStrategy strategy;

    public DownscaleMode(DownsampleStrategy strategy) {
        this.strategy = strategy;
    }
}
