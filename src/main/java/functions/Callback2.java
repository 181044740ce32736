package functions;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under a name the optimizer gave it. */
public interface Callback2 extends Function1<Object, Object> {
}
