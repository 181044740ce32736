package functions;

/** Kotlin's Function1 under another name the optimizer gave it (the same interface as Callback2). */
public interface UnaryCallback extends Callback2 {
}
