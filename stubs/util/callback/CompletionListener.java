// Stand-in for a library internal: Play services' OnCompleteListener; named only by library-copy kinds of merged classes, no job of the app reaches it.
package util.callback;

public interface CompletionListener {
    void onComplete();
}
