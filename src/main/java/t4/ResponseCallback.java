package t4;

import ib.player.models.DataRequestBody;

public interface ResponseCallback {
    void onFailure(DataRequestBody dataRequestBody, int number);
}
