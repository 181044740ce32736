// Stand-in for Realm Java's BaseRealm under the name the app's code gives it: v is the application
// context that Realm.init was given (the app shows toasts with it).
package io.realm;

import android.content.Context;

public abstract class d_2 {

    public static Context v;

    // checkIfValid (b) and the shared Realm (t) whose capabilities tell whether this thread gets
    // change notifications, under the names of the app's copy of realm-android-adapters.
    public void b() {
    }

    public final Shared t = new Shared();

    public static final class Shared {
        public final Object capabilities = new capabilities.ThreadCapabilities();
    }
}
