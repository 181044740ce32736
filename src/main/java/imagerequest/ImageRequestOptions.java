package imagerequest;

import imagetransform.ImageTransformation;

/**
 * Glide's BaseRequestOptions under the name the optimizer gave it, as the app's cast rows use it:
 * transform applies a transformation and gives the request back.
 */
public abstract class ImageRequestOptions {

    public abstract ImageRequestOptions transform(ImageTransformation transformation);
}
