// Stand-in for a library internal: leanback's PickerColumn (minimum, maximum and current value);
// named only by a library-copy kind of app.focus.PeriodicTask, no job of the app reaches it.
package picker;

public final class ColumnRange {

    public int minValue;
    public int maxValue;
    public int currentValue;
}
