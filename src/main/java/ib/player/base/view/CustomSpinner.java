package ib.player.base.view;

import android.content.Context;
import android.util.AttributeSet;

import k.N_2;

import w4.SpinnerEventsListener;

public class CustomSpinner extends N_2{
    public CustomSpinner(Context context, AttributeSet attrs){
        super(context,attrs);
    }
    public void setSpinnerEventsListener(SpinnerEventsListener spinnerEventsListener){

    }

    // Focus changes are ignored on purpose.
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {

    }
}
