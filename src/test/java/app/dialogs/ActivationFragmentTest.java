/*
 * Each test launches the app through RemoteHost on a Robolectric landscape TV screen, with its own
 * ANDROID_ID and a fresh AppContextHolder, then looks up the activation dialog by its fragment
 * tag. The first test sets no store and drives the pay button with D-pad keys. The second puts
 * PaidStore into BillingClient's static store before launch, so the dialog finds an existing
 * purchase without any key press. The @After step clears that static field, so one test's store
 * never reaches the next.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import ib.player.base.helper.AppContextHolder;
import ib.player.host.RemoteHost;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Payment from the activation dialog: Play Billing, then the backend's payment check, which refuses. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class ActivationFragmentTest {

    /** This test's store: it has sold the device the app and the purchase is acknowledged. */
    private static final class PaidStore extends BillingClient {
        /**
         * One OK result, shared by the setup callback and the purchase-query callback.
         */
        private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();

        @Override
        public void startConnection(BillingClientStateListener listener) {
            // Posted to the main looper rather than called at once, so setup finishes after
            // startConnection returns, as it would with a real connection.
            new Handler(Looper.getMainLooper()).post(() -> listener.onBillingSetupFinished(OK));
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            try {
                // purchaseState 1 is Purchase.PurchaseState.PURCHASED; the signature is left
                // empty.
                listener.onQueryPurchasesResponse(OK, Collections.singletonList(
                        new Purchase("{\"purchaseState\":1,\"acknowledged\":true,\"purchaseToken\":\"paid\"}", "")));
            } catch (org.json.JSONException e) {
                // The Purchase constructor throws the checked JSONException, which this override
                // cannot declare.
                throw new AssertionError(e);
            }
        }
    }

    @After
    public void noStore() {
        BillingClient.store = null;
    }

    private static ActivationFragment launch(RemoteHost remote, String device) throws Exception {
        // Set before launch, so the app reads this id from its first start.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        // A new app: the holder that the last test's app kept would read and write its old preferences.
        AppContextHolder.cachedInstance = null;
        remote.launch();
        return (ActivationFragment) ((FragmentActivity) remote.activity()).getSupportFragmentManager().findFragmentByTag("fragment_activation");
    }

    @Test
    public void thePayButtonGetsPlayBillingsUnpaidAnswer() throws Exception {
        RemoteHost remote = new RemoteHost();
        ActivationFragment dialog = launch(remote, "pay-device");
        // From the starting focus, one DOWN and four RIGHT presses reach the pay button; the next
        // line checks this before pressing it.
        for (String key : new String[]{"DOWN", "RIGHT", "RIGHT", "RIGHT", "RIGHT"}) {
            remote.press(key);
        }
        assertTrue(remote.focus() == dialog.payButton);
        remote.press("CENTER");

        // With no store set, Play Billing is reported unavailable, so no payment check runs:
        // retryCount stays 0, and the trial state and the pay button stay as they were.
        assertEquals("Google Play billing is not available", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dialog.retryCount);
        assertNotEquals(2, dialog.appInfo.getIs_trial());
        assertEquals(View.VISIBLE, dialog.payButton.getVisibility());
    }

    @Test
    public void aPlayPurchaseThatTheBackendRefusesLeavesTheDeviceUnpaid() throws Exception {
        BillingClient.store = new PaidStore();
        RemoteHost remote = new RemoteHost();
        ActivationFragment dialog = launch(remote, "purchase-device");
        remote.settle();

        // The payment check was asked, and asked again, three times in all; each was refused.
        assertEquals(3, dialog.retryCount);
        // A new holder reads the saved preferences rather than the dialog's in-memory state, so
        // these checks cover what was persisted.
        AppContextHolder holder = new AppContextHolder(remote.activity(), 0);
        // Neither the saved trial state nor the is_changed flag may show the device as paid.
        assertNotEquals(2, holder.getAppInfo().getIs_trial());
        assertFalse(holder.preferences.getBoolean("is_changed", false));
        assertEquals(View.VISIBLE, dialog.payButton.getVisibility());
    }
}
