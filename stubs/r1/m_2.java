// Stand-in for a library internal: Media3's PlayerControlView.TextTrackSelectionAdapter (f its control view); named only by library-copy kinds of merged classes, no job of the app reaches it.
package r1;

public class m_2 {
    public r_2 f;
}
