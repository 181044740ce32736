// Stand-in for a library internal: an element type of a Play services Tasks holder; named only by library-copy kinds of merged classes, no job of the app reaches it.
package tasks;

public interface Item {
}
