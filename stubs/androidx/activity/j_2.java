// Stand-in for a library internal: androidx.activity's ComponentActivity under a short name,
// with i the static wrapper of its onBackPressed; named only by library-copy kinds of merged classes
// (app.focus.PeriodicTask, app.player.ui.ViewActionRunnable), no job of the app reaches it.
package androidx.activity;

public abstract class j_2 extends ComponentActivity {

    public static void i(j_2 activity) {
        activity.onBackPressed();
    }
}
