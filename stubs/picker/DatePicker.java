// Stand-in for a library internal: the fields of leanback's DatePicker under short names
// (column indexes, calendars, columns and their views); named only by a library-copy kind of
// app.focus.PeriodicTask, no job of the app reaches it.
package picker;

import java.util.ArrayList;
import java.util.Calendar;

public final class DatePicker {

    public static final int[] R = new int[]{Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};

    public int I;
    public int J;
    public int K;
    public Calendar N;
    public Calendar O;
    public Calendar P;
    public ArrayList q;
    public ArrayList r;

    public void a(int columnIndex, ColumnRange column) {
    }
}
