package app.focus;

import functions.Callback2;

public final class BooleanCallback2 implements Callback2 {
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
