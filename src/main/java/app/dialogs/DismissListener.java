/*
 * Single callback that NoConnectionFragment invokes after its retry button closes it.
 */
package app.dialogs;

public interface DismissListener {
    void onDismiss();
}
