// Stand-in for a library internal: Play Billing's BillingResult; named only by a library-copy kind
// of app.focus.PeriodicTask, no job of the app reaches it.
package service;

public final class ServiceResult {
}
