/*
 * Shows a no-connection dialog with a localized title, a caller-supplied message and a retry
 * button. The caller sets context, message and listener before the view is created. Pressing retry
 * dismisses the dialog first and then calls listener.onDismiss, so the caller's retry logic runs
 * after the dialog has closed.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;


import ib.player.base.helper.AppHelper;
import ib.player.models.WordModels;

public class NoConnectionFragment extends androidx.fragment.app.m_2 {

    public DismissListener listener;
    public Context context;
    public TextView titleView;
    public TextView messageView;
    public Button retryButton;
    /**
     * Starts empty, so the message line shows blank text unless the caller sets it.
     */
    public String message = "";
    public WordModels words = new WordModels();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131624021, container, false);

        words = AppHelper.getWordModels(context);

        titleView = view.findViewById(2131428341);
        messageView = view.findViewById(2131428311);

        titleView.setText(words.getNo_connection());
        messageView.setText(message);

        retryButton = view.findViewById(2131427492);
        retryButton.setText(words.getRetry());
        // listener must be non-null by the time retry is pressed, or the callback throws
        // NullPointerException after the dismiss has already happened.
        retryButton.setOnClickListener(v -> { dismiss(); listener.onDismiss(); });

        // Focuses retry so that a key press acts on it straight away.
        retryButton.requestFocus();
        u0.setOnKeyListener(new KeyDownListener(this, 8));

        return view;
    }
}
