// Stand-in for a library internal: Crashlytics' CrashlyticsController; named only by library-copy kinds of merged classes, no job of the app reaches it.
package crash;

import tasks.PendingTask;
import tasks.TaskSource;
import workers.SerialWorker;

public class CrashController {
    public Workers workers = new Workers();
    public Reports reports = new Reports();
    public TaskSource unsentReports = new TaskSource();

    public static PendingTask prepareReports(CrashController controller) {
        return new PendingTask();
    }

    public static class Workers {
        public SerialWorker common = new SerialWorker();
    }

    public static class Reports {
        public PendingTask send(Object settings, SerialWorker worker) {
            return new PendingTask();
        }
    }
}
