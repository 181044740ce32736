/*
 * Adapts a Function1 to RowAdapter. Kind 0 forwards the Boolean argument to the owner's
 * onItemFocused, and any other kind does nothing. The cast runs before the switch, so a
 * non-Boolean argument throws for every kind. Always returns null.
 */
package app.focus;

import kotlin.jvm.functions.Function1;

public final class BooleanCallback2 implements Function1<Object, Object> {
    public final int kind;
    public final RowAdapter owner;

    public BooleanCallback2(RowAdapter rowAdapter, int i) {
        this.kind = i;
        this.owner = rowAdapter;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.kind;
        Boolean bool = (Boolean) value;
        switch (i) {
            case 0:
                this.owner.onItemFocused.invoke(bool);
                break;
            default:
                break;
        }
        return null;
    }
}
