// Stand-in for a library internal: Glide's RequestManager with its lifecycle (r; c adds a listener), named only by a library-copy kind of app.focus.PeriodicTask; no job of the app reaches it.
package com.bumptech.glide;

public final class m_2 {

    public Lifecycle r;

    public interface Lifecycle {
        void c(m_2 listener);
    }
}
