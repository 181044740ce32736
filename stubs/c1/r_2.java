// Stand-in for a library internal: the element type of an array that ChannelQueue kind 3 holds; named only by that library-copy kind of a merged class, no job of the app reaches it.
package c1;

public class r_2 {
}
