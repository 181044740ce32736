package com.bumptech.glide;

import android.content.Context;

/**
 * Glide under the name the optimizer gave it: e(context) is Glide.with(context); b(context) is the
 * retriever of request managers, whose b(context) is that same request manager.
 */
public final class b_2 {
    private b_2() {
    }

    public static m_2 e(Context context) {
        return new m_2(Glide.with(context));
    }

    public static Retriever b(Context context) {
        return new Retriever();
    }

    /** Glide.with(fragment). */
    public static m_2 d(androidx.fragment.app.Fragment fragment) {
        return new m_2(Glide.with(fragment));
    }

    /** RequestManagerRetriever: b(context) is get(context). */
    public static final class Retriever {
        public m_2 b(Context context) {
            return e(context);
        }
    }
}
