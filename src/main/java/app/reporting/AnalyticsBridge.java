/*
 * Feeds a BillingConfig made by its DeferredProvider constructor, whose context holds the handler
 * list, stored a BreadcrumbSource and cachedValue an ObjectFactory: handlers join that list, and
 * each analytics Bundle goes to logSkippedEvent.
 */
package app.reporting;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

import app.analytics.EventLogger;
import app.breadcrumbs.BreadcrumbSource;
import app.pool.ObjectFactory;

public final class AnalyticsBridge implements EventLogger
{
    public final BillingConfig service;
    public AnalyticsBridge( BillingConfig config)
    {
        this.service = config;
    }

    public void registerBreadcrumbHandler(TaskDispatcher handler ) {
        BillingConfig config = this.service;
        // Locking the config serializes additions to the shared list.
        synchronized (config) {
            ((ArrayList) config.context).add(handler);
            ((BreadcrumbSource) config.stored).getClass();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
            }
        }
    }

    @Override
    public void onEvent(Bundle bundle) {
        ((ObjectFactory) this.service.cachedValue).logSkippedEvent(bundle);
    }

}
