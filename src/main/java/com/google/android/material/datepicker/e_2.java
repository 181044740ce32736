package com.google.android.material.datepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import io.realm.Realm;
import io.realm.RealmModel;

/**
 * Helpers of the app's own code moved out of their callers into this class
 * (it is not part of Material): a Realm row by one field, a list row's view, and transaction steps.
 */
public final class e_2 {
    private e_2() {
    }

    /** The first row of the class whose field has the value. */
    public static <E extends RealmModel> E c(Realm realm, Class<E> clazz, String field, String value) {
        return realm.where(clazz).equalTo(field, value).findFirst();
    }

    /** Inflates a list row's layout for its parent. */
    public static View a(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static a_2 b(FragmentManager manager, FragmentManager unused) {
        return new a_2(manager);
    }

    /** Removes a dialog that is already shown, before it is shown again. */
    public static void l(a_2 transaction, Fragment fragment, String tag, boolean allowStateLoss) {
        transaction.transaction.remove(fragment);
        transaction.c(tag);
        transaction.e(allowStateLoss);
    }

    /** The text followed by the number. */
    public static String d(int value, String text) {
        return text + value;
    }

    /** The text followed by the other text. */
    public static String p(String text, String other) {
        return text + other;
    }
}
