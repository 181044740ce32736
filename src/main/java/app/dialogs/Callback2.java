package app.dialogs;

/**
 * Single callback that takes no arguments and returns nothing.
 */
public interface Callback2 {
    void onDone();
}
