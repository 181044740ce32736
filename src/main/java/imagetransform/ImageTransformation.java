package imagetransform;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/** Glide's CircleCrop under the name the optimizer gave it (round cast photos). */
public final class ImageTransformation extends CircleCrop {
}
