// Stand-in for a library internal: Play Billing's service connection (its client and the result it
// hands on); named only by a library-copy kind of app.focus.PeriodicTask, no job of the app reaches it.
package service;

public final class ConnectionAttempt {

    public ServiceClient client;

    public void onResult(ServiceResult result) {
    }
}
