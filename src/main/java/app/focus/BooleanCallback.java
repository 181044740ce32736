/*
 * Casts the argument to Boolean, so a non-Boolean value throws ClassCastException, and then
 * returns null.
 */
package app.focus;

import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        return null;
    }
}
