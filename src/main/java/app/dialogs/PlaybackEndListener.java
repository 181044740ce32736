/*
 * Callback pair for the playback-end dialog's two actions, invoked by ActionClickListener.
 */
package app.dialogs;

public interface PlaybackEndListener {
    void onPlayNext();
    void onExit();
}
