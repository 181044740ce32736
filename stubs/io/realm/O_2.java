// Stand-in for Realm Java's RealmObject under the name the app's code gives it (see RealmObject).
package io.realm;

public abstract class O_2 extends RealmObject implements M_2 {

    public O_2() {
    }

    // The no-argument constructor in the form its callers use.
    public O_2(int unused) {
    }
}
