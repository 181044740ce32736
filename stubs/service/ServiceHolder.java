// Stand-in for a library internal: an unidentified holder of a library object; named only by a
// library-copy kind of app.focus.PeriodicTask, no job of the app reaches it.
package service;

public final class ServiceHolder {

    public Object owner;
}
