// Stand-in for Realm Java's Realm.Transaction under the name the app's code gives it: j is execute.
package io.realm;

public interface x_2 extends Realm.Transaction {

    void j(y_2 realm);

    @Override
    default void execute(Realm realm) {
        j((y_2) realm);
    }
}
