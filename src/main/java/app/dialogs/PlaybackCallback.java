/*
 * Receives a ConfirmDialog's outcome: confirm, cancel, and each dismissal.
 */
package app.dialogs;

public interface PlaybackCallback {
    void onConfirmed();

    void onCancelled();

    void onDismissed();

}
