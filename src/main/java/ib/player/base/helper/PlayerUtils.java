package ib.player.base.helper;

import java.util.ArrayList;

/** Player helpers shared by the movie players. */
public final class PlayerUtils {

    private PlayerUtils() {
    }

    /**
     * The picture modes of the aspect choice, in the order MoviePlayerAspectListener applies them: fill the
     * screen, the stream's own ratio, then the fixed ratios 16:9, 16:10, 4:3 and 3:2.
     */
    public static ArrayList<String> getResolutionMode(String fill, String original) {
        ArrayList<String> modes = new ArrayList<>();
        modes.add(fill);
        modes.add(original);
        modes.add("16:9");
        modes.add("16:10");
        modes.add("4:3");
        modes.add("3:2");
        return modes;
    }
}
