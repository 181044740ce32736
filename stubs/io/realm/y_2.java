// Stand-in for Realm Java's Realm under the name the app's code gives it (see Realm).
package io.realm;

public final class y_2 extends Realm {

    // Read by the app's code only to load the class.
    public static Object A;

    y_2() {
    }
}
