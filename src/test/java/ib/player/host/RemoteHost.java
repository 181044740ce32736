package ib.player.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * The start command's host: starts the stand-in server, then the app under Robolectric from its
 * manifest (the Application, then the launcher activity) on a television screen, and drives it like a
 * remote from the lines of standard input: key names (UP DOWN LEFT RIGHT CENTER BACK MENU, digits),
 * {@code text <words>} typed into the focused field, {@code shot <file.png>} saving a picture of the
 * screen. After each line it prints the resumed activity, the visible fragments and dialogs, the
 * focused view and any toast. End of input ends it. Activities that the app starts are started in
 * turn, and a finished one gives its result back to the one below it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class RemoteHost {

    private static final String PACKAGE = "ib.player";

    /** An activity on the stack, with the intent that started it and its request code (-1: none). */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final Deque<Entry> stack = new ArrayDeque<>();
    private int toastsSeen;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(RemoteHost.class);
        result.getFailures().forEach(f -> System.out.println("host failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void drive() throws Exception {
        System.out.println("server: " + launch());
        report("start");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || stack.isEmpty()) {
                continue;
            }
            try {
                perform(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
                e.printStackTrace(System.out);
            }
            settle();
            report(line);
            if (stack.isEmpty()) {
                System.out.println("the app has no activity left");
                break;
            }
        }
    }

    /** Starts the stand-in server and the app's launcher activity, and lets it settle; the server's address. */
    public String launch() throws Exception {
        String server = StubServer.start();
        // A new device: no holder, and no Realm data, of an earlier run in this JVM.
        ib.player.base.helper.AppContextHolder.cachedInstance = null;
        java.lang.reflect.Field tables = io.realm.Realm.class.getDeclaredField("tables");
        tables.setAccessible(true);
        ((java.util.Map<?, ?>) tables.get(null)).clear();
        // A television: its UI mode and the leanback feature; a remote, not a touch screen, so views
        // take the focus as on a TV.
        shadowOf((UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE))
                .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        // Frames and their animations wait for the clock, which settle() moves, as on a device.
        ShadowChoreographer.setPaused(true);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE);
        start(launch, -1);
        settle();
        return server;
    }

    /** One remote line (a key name, a digit, text or shot), then the app settles. */
    public void press(String line) throws Exception {
        perform(line);
        settle();
    }

    /** Remote keys, separated by spaces: a line each. */
    public void pressKeys(String keys) throws Exception {
        for (String key : keys.split(" ")) {
            press(key);
        }
    }

    /** The resumed activity. */
    public Activity activity() {
        return stack.isEmpty() ? null : top().activity();
    }

    /** The showing dialog on top, if any. */
    public Dialog dialog() {
        return topDialog();
    }

    /** The focused view of the window on top. */
    public View focus() {
        return focused();
    }

    private void perform(String line) throws Exception {
        if (line.startsWith("text ")) {
            View focus = focused();
            if (focus instanceof EditText) {
                ((EditText) focus).setText(line.substring(5));
                // Typing leaves the cursor after the text.
                ((EditText) focus).setSelection(((EditText) focus).length());
            } else {
                System.out.println("no text field has the focus");
            }
        } else if (line.startsWith("shot ")) {
            shot(line.substring(5).trim());
        } else {
            int code = KeyEvent.keyCodeFromString(line.matches("[0-9]") ? "KEYCODE_" + line
                    : "KEYCODE_" + (line.equals("CENTER") ? "DPAD_CENTER" : line.matches("UP|DOWN|LEFT|RIGHT") ? "DPAD_" + line : line));
            if (code == KeyEvent.KEYCODE_UNKNOWN) {
                System.out.println("unknown key: " + line);
                return;
            }
            key(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            key(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
    }

    /**
     * A key goes to the window on top (a showing dialog, else the activity); an arrow that nobody
     * handles moves the focus, as the view root does on a device.
     */
    private void key(KeyEvent event) {
        Dialog dialog = topDialog();
        // Robolectric's Activity.getCurrentFocus answers only what a test set: the window's focus, as on a device.
        shadowOf(top().activity()).setCurrentFocus(top().activity().getWindow().getDecorView().findFocus());
        boolean handled = dialog != null ? dialog.dispatchKeyEvent(event) : top().activity().dispatchKeyEvent(event);
        int direction = direction(event.getKeyCode());
        if (handled || direction == 0 || event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        View root = dialog != null ? dialog.getWindow().getDecorView() : top().activity().getWindow().getDecorView();
        View focused = root.findFocus();
        if (focused == null) {
            root.restoreDefaultFocus();
            return;
        }
        View next = focused.focusSearch(direction);
        if (next != null && next != focused) {
            next.requestFocus(direction);
        }
    }

    private static int direction(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return View.FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return View.FOCUS_DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return View.FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return View.FOCUS_RIGHT;
            default:
                return 0;
        }
    }

    private Entry top() {
        return stack.peek();
    }

    private void start(Intent intent, int requestCode) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        if (component == null) {
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty() || !PACKAGE.equals(found.get(0).activityInfo.packageName)) {
                System.out.println("outside the app: " + intent);
                return;
            }
            component = new ComponentName(PACKAGE, found.get(0).activityInfo.name);
        }
        if (!PACKAGE.equals(component.getPackageName())) {
            System.out.println("outside the app: " + intent);
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.pop().controller.pause().stop().destroy();
            }
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            while (!stack.isEmpty() && !type.isInstance(top().activity())) {
                stack.pop().controller.pause().stop().destroy();
            }
        }
        if (!stack.isEmpty()) {
            top().controller.pause().stop();
        }
        stack.push(new Entry(Robolectric.buildActivity(type, intent).setup(), intent, requestCode));
    }

    /**
     * Runs the main looper until the app and the server are quiet. The clock moves only to the work
     * that the app's loopers posted, by a second a line at most, and not while the host waits for quiet.
     */
    public void settle() throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long start = System.currentTimeMillis();
        long quietSince = -1;
        long simulated = 0;
        while (System.currentTimeMillis() - start < 15000) {
            looper.idle();
            boolean busy = followActivities() | backgroundBusy();
            long next = nextTaskIn();
            if (!busy && next > 0 && simulated + next <= 1000) {
                looper.idleFor(Duration.ofMillis(next));
                simulated += next;
                quietSince = -1;
                continue;
            }
            if (busy || next == 0) {
                quietSince = -1;
            } else if (quietSince < 0) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                break;
            }
            Thread.sleep(10);
        }
    }

    /** Milliseconds to the next frame or task that a live looper holds: 0 when one is due, -1 when none is. */
    private static long nextTaskIn() {
        long vsync = ShadowChoreographer.getNextVsyncTimeNanos();
        long next = vsync == 0 ? -1 : Math.max(1, (vsync + 999999) / 1000000 - android.os.SystemClock.uptimeMillis());
        for (Looper l : ShadowLooper.getAllLoopers()) {
            long when = l.getThread().isAlive() ? shadowOf(l).getNextScheduledTaskTime().toMillis() : 0;
            if (when > 0) {
                long in = Math.max(0, when - android.os.SystemClock.uptimeMillis());
                next = next < 0 ? in : Math.min(next, in);
            }
        }
        return next;
    }

    /** Starts what the app started and closes what it finished; true when the stack changed. */
    private boolean followActivities() throws ClassNotFoundException {
        boolean changed = false;
        if (stack.isEmpty()) {
            return false;
        }
        // Robolectric records each start twice: with its request code, and as a plain intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult;
        while ((forResult = shadowOf(top().activity()).getNextStartedActivityForResult()) != null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            start(forResult.intent, forResult.requestCode);
            changed = true;
        }
        Intent plain;
        while ((plain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            start(plain, -1);
            changed = true;
        }
        for (java.util.Iterator<Entry> below = stack.iterator(); below.hasNext(); ) {
            Entry entry = below.next();
            if (entry != top() && entry.activity().isFinishing()) {
                entry.controller.destroy();
                below.remove();
            }
        }
        while (!stack.isEmpty() && top().activity().isFinishing()) {
            Entry done = stack.pop();
            org.robolectric.shadows.ShadowActivity finished = shadowOf(done.activity());
            done.controller.pause().stop().destroy();
            if (!stack.isEmpty()) {
                top().controller.restart().resume();
                if (done.requestCode >= 0) {
                    shadowOf(top().activity()).receiveResult(done.intent, finished.getResultCode(), finished.getResultIntent());
                }
            }
            changed = true;
        }
        return changed;
    }

    /** The app's and the server's worker threads at work. */
    private static boolean backgroundBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread t = e.getKey();
            String name = t.getName();
            boolean worker = name.startsWith("OkHttp") || name.startsWith("stub-server") || name.startsWith("AsyncTask")
                    || name.startsWith("pool-");
            if (worker && t.getState() == Thread.State.RUNNABLE && t != Thread.currentThread()) {
                return true;
            }
        }
        return false;
    }

    private Dialog topDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View focused() {
        Dialog dialog = topDialog();
        if (dialog != null && dialog.getCurrentFocus() != null) {
            return dialog.getCurrentFocus();
        }
        return top().activity().getWindow().getDecorView().findFocus();
    }

    private void report(String line) {
        StringBuilder out = new StringBuilder("> ").append(line).append('\n');
        if (stack.isEmpty()) {
            System.out.print(out);
            return;
        }
        Activity activity = top().activity();
        out.append("  activity: ").append(activity.getClass().getSimpleName()).append('\n');
        List<String> fragments = new ArrayList<>();
        List<String> dialogs = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            collect(((FragmentActivity) activity).getSupportFragmentManager(), fragments, dialogs);
        }
        Dialog dialog = topDialog();
        if (dialog != null && dialogs.isEmpty()) {
            dialogs.add(dialog.getClass().getSimpleName());
        }
        out.append("  fragments: ").append(fragments).append('\n');
        out.append("  dialogs: ").append(dialogs).append('\n');
        out.append("  focus: ").append(describe(focused())).append('\n');
        if (ShadowToast.shownToastCount() > toastsSeen) {
            out.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        toastsSeen = ShadowToast.shownToastCount();
        System.out.print(out);
    }

    private static void collect(FragmentManager manager, List<String> fragments, List<String> dialogs) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                dialogs.add(fragment.getClass().getSimpleName() + (fragment.getTag() == null ? "" : " (" + fragment.getTag() + ")"));
            } else if (fragment.isVisible()) {
                fragments.add(fragment.getClass().getSimpleName());
            }
            if (fragment.isAdded()) {
                collect(fragment.getChildFragmentManager(), fragments, dialogs);
            }
        }
    }

    private static String describe(View view) {
        if (view == null) {
            return "none";
        }
        String id = view.getId() == View.NO_ID ? "no id" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : firstText(view);
        return view.getClass().getSimpleName() + " " + id + (text == null || text.isEmpty() ? "" : " \"" + text + "\"");
    }

    /** The first text inside a focused row or card. */
    private static String firstText(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null || text.length() == 0 ? null : text.toString();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = firstText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    private void shot(String file) throws Exception {
        View root = top().activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = topDialog();
        if (dialog != null && dialog.getWindow() != null) {
            View dialogRoot = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
