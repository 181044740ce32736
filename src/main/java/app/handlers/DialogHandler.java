package app.handlers;

/**
 * Marker type of holders that keep a dialog (HostHolder keeps an AddItemDialog).
 */
public interface DialogHandler {
}
