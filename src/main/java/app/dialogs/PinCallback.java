package app.dialogs;

/**
 * Callback for PIN entry dialog results.
 */
public interface PinCallback {
    void onPinEntered();

    void onPinCleared();

    void onPinCancelled();
}
