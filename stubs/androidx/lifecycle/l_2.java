// Stand-in for a library internal: Lifecycle.Event under a short name; named only by library-copy kinds of merged classes, no job of the app reaches it.
package androidx.lifecycle;

public enum l_2 {
    ON_PAUSE,
    ON_STOP
}
