/*
 * Routes key and shortcut events from the window's decor view through KeyDispatch before the
 * platform's default handling, and touches the lifecycle field before instance state is saved.
 * Both dispatch methods first offer the event to dispatchBeforeHierarchy and treat it as consumed
 * when that returns true.
 */
package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.C_2;
import androidx.lifecycle.F_2;

import input.KeyDispatch;
import keys.KeyEventTarget;

public abstract class BaseActivity extends Activity implements androidx.lifecycle.r_2, KeyEventTarget {

    public final androidx.lifecycle.t_2 lifecycleRegistry = new androidx.lifecycle.t_2(this);

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        if (KeyDispatch.dispatchBeforeHierarchy(decorView, event)) {
            return true;
        }
        // Passes this activity both as the Activity and as the KeyEventTarget, whose
        // superDispatchKeyEvent reaches the platform dispatch.
        return KeyDispatch.dispatchKeyEvent(this, decorView, this, event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        if (KeyDispatch.dispatchBeforeHierarchy(decorView, event)) {
            return true;
        }
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int value = F_2.q;
        C_2.b(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        lifecycleRegistry.g();
        super.onSaveInstanceState(outState);
    }
}
