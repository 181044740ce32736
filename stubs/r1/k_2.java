// Stand-in for a library internal: Media3's PlayerControlView.SettingViewHolder (x its control view, b getAdapterPosition); named only by library-copy kinds of merged classes, no job of the app reaches it.
package r1;

public class k_2 {
    public r_2 x;
    public int position;

    public int b() {
        return position;
    }
}
