/*
 * Wraps an AddItemDialog reference as a DialogHandler, adding no behaviour of its own.
 */
package app.dialogs;

import app.handlers.DialogHandler;

public final class HostHolder implements DialogHandler {
    public final AddItemDialog target;

    public HostHolder(AddItemDialog target) {
        this.target = target;
    }
}
