package state;

/**
 * The switch map the compiler made for the live screen's controls state: state 2 (info panel shown,
 * controls hidden) maps to case 1, state 3 (controls shown) to case 2.
 */
public final class ViewStateMapper {
    private ViewStateMapper() {
    }

    public static int ordinal(int state) {
        return state - 1;
    }
}
