package functions;

import kotlin.jvm.functions.Function3;

/**
 * Kotlin's Function3 under a name the optimizer gave it. Some implementations name invoke
 * {@code accept}: each of the two hands on to the other, and an implementation overrides one.
 */
public interface TriFunction extends Function3<Object, Object, Object, Object> {

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return accept(first, second, third);
    }

    default Object accept(Object first, Object second, Object third) {
        return invoke(first, second, third);
    }
}
