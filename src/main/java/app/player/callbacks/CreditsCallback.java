/*
 * Retrofit callback that feeds cast results into CastFragment.showCast. A successful response with
 * a body passes on the body's cast list. A failure, an error status or a null body passes an empty
 * list, so the cast row is hidden rather than left showing old entries.
 */
package app.player.callbacks;

import ib.player.models.CastResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreditsCallback implements Callback
{
    public final CastFragment fragment;

    public CreditsCallback(CastFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, Throwable thr)
    {
        ArrayList castList = new ArrayList();
        CastFragment.showCast(this.fragment, castList);
    }

    @Override
    public void onResponse(Call call, Response response)
    {
        Object payload = response.body();
        CastFragment context = fragment;
        if (payload != null && response.isSuccessful())
        {
            CastFragment.showCast(context, ((CastResponse)response.body()).getCast());
        }
        else
        {
            CastFragment.showCast(context, new ArrayList());
        }

    }

}
