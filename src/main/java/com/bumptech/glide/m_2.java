package com.bumptech.glide;

/**
 * RequestManager under the name the optimizer gave it: n(url) is load(url), m(resource) is
 * load(resource).
 */
public final class m_2 {
    public final RequestManager manager;

    // The manager's lifecycle (c adds a listener): named only by a library-copy kind of
    // app.focus.PeriodicTask, which no job of the app reaches.
    public Lifecycle r;

    public m_2(RequestManager manager) {
        this.manager = manager;
    }

    public k_2 n(String url) {
        return new k_2(manager.load(url));
    }

    public k_2 m(int resourceId) {
        return new k_2(manager.load(resourceId));
    }

    public interface Lifecycle {
        void c(m_2 listener);
    }
}
