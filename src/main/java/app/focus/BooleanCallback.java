package app.focus;

import functions.UnaryCallback;

public final class BooleanCallback implements UnaryCallback {
    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        return null;
    }
}
