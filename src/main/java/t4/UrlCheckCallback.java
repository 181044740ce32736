/*
 * Retrofit calls onResponse or onFailure once per request, and each of them ends in the
 * LanguageSelection's onComplete with the result of the check.
 */
package t4;

import app.player.core.LanguageSelection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Whether a playlist address answers: a 200 reply is reported to the add-playlist check as valid. */
public final class UrlCheckCallback implements Callback {
    public final int mode;
    public final LanguageSelection listener;

    /**
     * mode selects a branch in both callbacks; mode 0 and every other value report the same way.
     */
    public UrlCheckCallback(LanguageSelection languageSelection, int mode) {
        this.mode = mode;
        this.listener = languageSelection;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        switch (this.mode) {
            case 0:
                // An unreachable host or any other transport error is reported as invalid.
                this.listener.onComplete(false);
                break;
            default:
                this.listener.onComplete(false);
                break;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0:
                LanguageSelection languageSelection = this.listener;
                try {
                    // Only status 200 counts as valid; a redirect or a 204, for example, reports
                    // false.
                    languageSelection.onComplete(response.code() == 200);
                } catch (Exception e) {
                    // Any exception in the try, including one thrown by the listener, is logged
                    // and answered with false.
                    languageSelection.onComplete(false);
                    e.printStackTrace();
                }
                break;
            default:
                LanguageSelection otherSelection = this.listener;
                try {
                    otherSelection.onComplete(response.code() == 200);
                } catch (Exception e) {
                    otherSelection.onComplete(false);
                    e.printStackTrace();
                }
                break;
        }
    }
}
