// Stand-in for Realm Java's RealmModel under the name the app's code gives it (see RealmModel); the
// app's models are ones through O_2.
package io.realm;

public interface M_2 extends RealmModel {
}
