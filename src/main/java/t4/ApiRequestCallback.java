package t4;

import ib.player.models.DataRequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of a backend request: the reply body goes to the caller's callback with the request id. A
 * failed request is sent once more to the backup address; when that fails too the callback gets null.
 */
public final class ApiRequestCallback implements Callback<DataRequestBody> {
    public final ApiRequest request;
    public final ResponseCallback callback;
    public final int id;
    public final DataRequestBody body;
    public final String backupUrl;
    public final String url;
    public final String[] headers;

    public ApiRequestCallback(ApiRequest request, ResponseCallback callback, int id, DataRequestBody body, String backupUrl,
                              String url, String h1, String h2, String h3, String h4, String h5, String h6) {
        this.request = request;
        this.callback = callback;
        this.id = id;
        this.body = body;
        this.backupUrl = backupUrl;
        this.url = url;
        this.headers = new String[]{h1, h2, h3, h4, h5, h6};
    }

    @Override
    public void onResponse(Call<DataRequestBody> call, Response<DataRequestBody> response) {
        if (response.isSuccessful() && response.body() != null) {
            callback.onPaymentResult(response.body(), id);
        } else {
            retryOrFail();
        }
    }

    @Override
    public void onFailure(Call<DataRequestBody> call, Throwable t) {
        retryOrFail();
    }

    private void retryOrFail() {
        if (backupUrl != null && !backupUrl.isEmpty() && !backupUrl.equals(url)) {
            request.send(callback, id, body, backupUrl, null, headers[0], headers[1], headers[2], headers[3], headers[4], headers[5]);
        } else {
            callback.onPaymentResult(null, id);
        }
    }
}
