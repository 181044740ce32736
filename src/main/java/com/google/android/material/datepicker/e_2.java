package com.google.android.material.datepicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.realm.Realm;
import io.realm.RealmModel;

/**
 * Helpers of the app's own code that the optimizer moved out of their callers into this class
 * (it is not part of Material): a Realm row by one field, and fragment-transaction steps.
 */
public final class e_2 {
    private e_2() {
    }

    /** The first row of the class whose field has the value. */
    public static <E extends RealmModel> E c(Realm realm, Class<E> clazz, String field, String value) {
        return realm.where(clazz).equalTo(field, value).findFirst();
    }

    public static FragmentTransaction b(FragmentManager manager, FragmentManager unused) {
        return manager.beginTransaction();
    }

    /** Removes a dialog that is already shown, before it is shown again. */
    public static void l(FragmentTransaction transaction, Fragment fragment, String tag, boolean allowStateLoss) {
        transaction.remove(fragment).addToBackStack(tag);
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
