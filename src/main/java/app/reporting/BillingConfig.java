/*
 * Three untyped slots whose contents depend on the constructor. The one-argument form stores a
 * Context, which isBillingTestingEnabled casts and needs; the DeferredProvider form puts an empty
 * handler list in context, a BreadcrumbSource in stored and an ObjectFactory in cachedValue, then
 * hands a kind-0 TaskDispatcher to whenAvailable.
 */
package app.reporting;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.play_billing.o0_2;

import java.util.ArrayList;

import app.breadcrumbs.BreadcrumbSource;
import app.components.DeferredProvider;
import app.pool.ObjectFactory;

public final class BillingConfig {
    public final Object context;
    public volatile Object stored;
    public volatile Object cachedValue;

    public BillingConfig(Object context) {
        this.context = context;
    }

    public BillingConfig(  DeferredProvider deferred) {
        BreadcrumbSource breadcrumbSource = new BreadcrumbSource(2);
        ObjectFactory factory = new ObjectFactory(1);
        this.stored = breadcrumbSource;
        this.context = new ArrayList();
        this.cachedValue = factory;
        deferred.whenAvailable(new TaskDispatcher(0, this));
    }

    public final boolean isBillingTestingEnabled() {
        Context context = (Context) this.context;
        try {
            // Any failure, including an app with no metadata Bundle, is logged and read as false.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        } catch (Exception exc) {
            o0_2.g("BillingClient", "Unable to retrieve metadata value for enableBillingOverridesTesting.", exc);
            return false;
        }
    }
}
