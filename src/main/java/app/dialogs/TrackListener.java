package app.dialogs;

/**
 * Callback receiving the index of a chosen audio or subtitle track.
 */
public interface TrackListener {
    void onTrackSelected(int index);
}
