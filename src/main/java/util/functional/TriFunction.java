package util.functional;

/**
 * Function of three arguments.
 */
public interface TriFunction {

  /**
   * Applies this function to the given arguments.
   *
   * @param t the first function argument
   * @param u the second function argument
   * @param v the third function argument
   * @return the function result
   */
  Object invoke(Object t, Object u, Object v);

}
