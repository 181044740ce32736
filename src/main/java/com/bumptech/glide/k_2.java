package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import imagerequest.ImageRequestOptions;
import imagetransform.ImageTransformation;

/**
 * RequestBuilder under the name the optimizer gave it: j is placeholder, e is error, A is into.
 */
public final class k_2 extends ImageRequestOptions {
    public final RequestBuilder<Drawable> builder;

    public k_2(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    public k_2 j(int placeholder) {
        return new k_2(builder.placeholder(placeholder));
    }

    public k_2 e(int error) {
        return new k_2(builder.error(error));
    }

    public void A(ImageView view) {
        builder.into(view);
    }

    @Override
    public k_2 transform(ImageTransformation transformation) {
        return new k_2(builder.transform(transformation));
    }
}
