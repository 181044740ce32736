package app.functions;

/**
 * A deferred piece of work run once its data is ready (callers ignore the result).
 */
public interface Action {
    Object execute();
}
