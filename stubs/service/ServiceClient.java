// Stand-in for a library internal: Play Billing's BillingClientImpl (connection state, result log);
// named only by a library-copy kind of app.focus.PeriodicTask, no job of the app reaches it.
package service;

public final class ServiceClient {

    public void setConnectionState(int state) {
    }

    public void logResult(int reason, int type, ServiceResult result) {
    }
}
