package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * RequestBuilder under the name the optimizer gave it: j is placeholder, e is error, A is into.
 */
public final class k_2 {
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

    public k_2 transform(CircleCrop transformation) {
        return new k_2(builder.transform(transformation));
    }
}
