package app.dialogs;

/**
 * Callback receiving the chosen resolution, passed as a height value.
 */
public interface ResolutionListener {
    void onResolutionSelected(int height);
}
