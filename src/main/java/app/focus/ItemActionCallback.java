/*
 * Binds one row index to the owner's onItemSelected handler. Each call passes that fixed index
 * plus the position, state and model arguments, cast to Integer, Boolean and BaseModel, and
 * returns null.
 */
package app.focus;

import util.functional.TriFunction;

import ib.player.models.BaseModel;

public final class ItemActionCallback implements TriFunction {
    public final RowAdapter owner;
    public final int index;

    public ItemActionCallback(RowAdapter rowAdapter, int i) {
        this.owner = rowAdapter;
        this.index = i;
    }

    @Override
    public final Object invoke(Object position, Object state, Object model) {
        this.owner.onItemSelected.handle(this.index, (Integer) position, (Boolean) state, (BaseModel) model);
        return null;
    }
}
