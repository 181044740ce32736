/*
 * ApiRequest.send calls onPaymentResult with a null body and its index when sending fails.
 */
package t4;

import ib.player.models.DataRequestBody;

public interface ResponseCallback {
    void onPaymentResult(DataRequestBody dataRequestBody, int number);
}
