// Stand-in for a library internal: lifecycle-process's ProcessLifecycleOwner under a short name
// (q resumed count, b started count, r pause sent, s stop sent, u its registry); named only by library-copy kinds of merged classes, no job of the app reaches it.
package androidx.lifecycle;

public class B_2 {
    public int b;
    public int q;
    public boolean r;
    public boolean s;
    public t_2 u = new t_2();
}
