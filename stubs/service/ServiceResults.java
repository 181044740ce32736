// Stand-in for a library internal: Play Billing's table of fixed results (the timeout result);
// named only by a library-copy kind of app.focus.PeriodicTask, no job of the app reaches it.
package service;

public final class ServiceResults {

    public static final ServiceResult FAILURE_RESULT = new ServiceResult();
}
