package ib.player.pages;

/** One entry of the main menu: its section key, label, and its icon when not selected and when selected. */
public class MainActivityEvent {
    public final String key;
    public final String title;
    public final int iconRes;
    public final int selectedIconRes;

    public MainActivityEvent(String key, String title, int iconRes, int selectedIconRes) {
        this.key = key;
        this.title = title;
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
    }
}
