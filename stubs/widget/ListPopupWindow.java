// Stand-in for a library internal: appcompat's ListPopupWindow; named only by library-copy kinds of merged classes, no job of the app reaches it.
package widget;

public final class ListPopupWindow {
    public DropDownListView mDropDownList;
}
