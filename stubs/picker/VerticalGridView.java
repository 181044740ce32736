// Stand-in for a library internal: the column view of leanback's DatePicker (a VerticalGridView,
// that is a BaseGridView f_2); named only by a library-copy kind of app.focus.PeriodicTask, no job
// of the app reaches it.
package picker;

public abstract class VerticalGridView extends androidx.leanback.widget.f_2 {
}
