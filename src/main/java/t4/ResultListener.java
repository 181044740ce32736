/*
 * Single-method callback that receives a result as an untyped Object.
 */
package t4;

public interface ResultListener {
    void onResult(Object obj);
}
