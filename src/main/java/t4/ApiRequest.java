package t4;

import app.net.ApiClient;

import ib.player.base.ApiConstants;
import ib.player.models.DataRequestBody;

public final class ApiRequest {

    public void send(ResponseCallback responseCallback, int index, DataRequestBody dataRequestBody, String endpoint, String extra, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
        try {
            ApiClient.createApiService(ApiConstants.backendUrl).postDataRequest(endpoint, dataRequestBody, arg1, arg2, arg3, arg4, arg5, arg6)
                    .enqueue(new ApiRequestCallback(this, responseCallback, index, dataRequestBody, extra, endpoint, arg1, arg2, arg3, arg4, arg5, arg6));
        } catch (Exception e) {
            responseCallback.onPaymentResult(null, index);
        }
    }
}
