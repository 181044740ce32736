// Stand-in for a library internal: Play services' OnSuccessListener; named only by library-copy kinds of merged classes, no job of the app reaches it.
package tasks;

public interface SuccessListener {
    void onResult(Object result);
}
