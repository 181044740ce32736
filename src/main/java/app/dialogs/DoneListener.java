/*
 * Single-method callback interface declaring onDone with no arguments or result.
 */
package app.dialogs;

public interface DoneListener {
    void onDone();
}
