// Stand-in for a library internal: the Crashlytics handle-uncaught-exception callable; named only by library-copy kinds of merged classes, no job of the app reaches it.
package crash;

import settings.SettingsProvider;

public class UncaughtExceptionTask {
    public final CrashController controller;

    public UncaughtExceptionTask(CrashController controller, long timestamp, Throwable ex, Thread thread, SettingsProvider settings) {
        this.controller = controller;
    }
}
