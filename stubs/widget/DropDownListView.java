// Stand-in for a library internal: appcompat's DropDownListView; named only by library-copy kinds of merged classes, no job of the app reaches it.
package widget;

public final class DropDownListView {
    public void setListSelectionHidden(boolean hideListSelection) {
    }
}
