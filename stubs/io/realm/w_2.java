// Stand-in for a library internal: a Realm runnable under the short name its callers use (s its owner, whose n()
// a posted runnable calls); named only by library-copy kinds of app.focus.PeriodicTask, no job of
// the app reaches it.
package io.realm;

public abstract class w_2 implements Runnable {

    public Owner s;

    public interface Owner {
        void n();
    }
}
