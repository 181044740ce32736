package app.listeners;

import kotlin.jvm.functions.Function4;

/**
 * Kotlin's Function4 under a short name; its implementations name invoke
 * {@code handle}.
 */
public interface ItemListener extends Function4<Object, Object, Object, Object, Object> {

    Object handle(Object first, Object second, Object third, Object fourth);

    @Override
    default Object invoke(Object first, Object second, Object third, Object fourth) {
        return handle(first, second, third, fourth);
    }
}
