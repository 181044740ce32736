// Stand-in for Realm Java's RealmChangeListener under the name the app's code gives it: a is onChange.
package io.realm;

public interface H_2 extends RealmChangeListener<Object> {

    void a(Object results);

    @Override
    default void onChange(Object results) {
        a(results);
    }
}
