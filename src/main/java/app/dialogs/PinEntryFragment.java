/*
 * Dialog with a PIN text field and a submit button. onCreateView limits the field to four
 * characters and sends submit clicks to a ControlClickListener with this fragment and code 18.
 * newInstance stores pin, and this class never reads pin or callback itself.
 */
package app.dialogs;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.player.ui.ControlClickListener;
import ib.player.R;

/**
 * Dialog for entering a four-digit PIN.
 */
public class PinEntryFragment extends androidx.fragment.app.m_2 {
    public EditText pinInput;
    public Button submitButton;
    public String pin;
    public PinCallback callback;

    public static PinEntryFragment newInstance(String pin) {
        PinEntryFragment dialog = new PinEntryFragment();
        dialog.pin = pin;
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pin_entry, container, false);

        pinInput = view.findViewById(R.id.pin_input);
        submitButton = view.findViewById(R.id.ok_button);

        // LengthFilter stops the text at four characters, whether typed or pasted. It does not
        // require four, so shorter input can still be submitted.
        pinInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(4)
        });

        submitButton.setOnClickListener(new ControlClickListener(18, this));

        return view;
    }

}
