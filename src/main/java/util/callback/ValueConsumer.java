package util.callback;

/**
 * Callback that receives a single value.
 */
public interface ValueConsumer {

  /**
   * Receives a value.
   *
   * @param v The value.
   */
  void accept(Object v);
}
