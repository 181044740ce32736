package app.pin;

import android.widget.Toast;

import app.dialogs.ChannelSearchFragment;
import ib.player.models.EPGChannel;

/**
 * PIN dialog result for a locked channel picked in the channel-search dialog (kind 20): the
 * right PIN selects the channel and closes the dialog; an empty or wrong PIN is told by a toast.
 */
public final class PinCallback implements app.dialogs.PinCallback {
    public final ChannelSearchFragment fragment;
    public final EPGChannel channel;
    public final int kind;
    public final boolean fromFavorite;

    public PinCallback(ChannelSearchFragment fragment, EPGChannel channel, int kind, boolean fromFavorite) {
        this.fragment = fragment;
        this.channel = channel;
        this.kind = kind;
        this.fromFavorite = fromFavorite;
    }

    @Override
    public void onPinEntered() {
        Toast.makeText(this.fragment.getContext(), this.fragment.words.getPut_pin_code(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPinCleared() {
        this.fragment.handler.selectChannel(this.channel);
        this.fragment.dismiss();
    }

    @Override
    public void onPinCancelled() {
        Toast.makeText(this.fragment.getContext(), this.fragment.words.getPin_incorrect(), Toast.LENGTH_SHORT).show();
    }
}
