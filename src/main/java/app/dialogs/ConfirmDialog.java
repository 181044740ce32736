/*
 * Shows a two-button confirmation dialog. newInstance sets the title, message and button labels,
 * and onCreateView binds them to the views. Clicks go through ClickListener and the back key
 * through KeyDownListener. Outcomes reach the listener field, which must be assigned before the
 * dialog is dismissed or a button is pressed, because onDismiss and the button paths dereference
 * it without a null check.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class ConfirmDialog extends androidx.fragment.app.m_2 {
    public String title;
    public String message;
    public String confirmText;
    public String cancelText;
    public Button cancelButton;
    public Button confirmButton;
    public PlaybackCallback listener;
    public TextView titleView;
    public TextView messageView;

    /**
     * Stores the four strings on the new instance; nothing is shown until onCreateView reads them.
     */
    public static ConfirmDialog newInstance(String title, String message, String confirmText, String cancelText) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.title = title;
        confirmDialog.message = message;
        confirmDialog.confirmText = confirmText;
        confirmDialog.cancelText = cancelText;
        return confirmDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Runs after every dismissal, so a cancel click yields onCancelled followed by
        // onDismissed.
        this.listener.onDismissed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        R();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(2131624009, container, false);
        inflate.setOnClickListener(new ClickListener(this, 0));


        this.titleView = (TextView) inflate.findViewById(2131428347);
        this.messageView = (TextView) inflate.findViewById(2131428318);
        this.titleView.setText(this.title);
        this.messageView.setText(this.message);
        this.confirmButton = (Button) inflate.findViewById(2131427484);
        this.cancelButton = (Button) inflate.findViewById(2131427469);
        this.cancelButton.setOnClickListener(new ClickListener(this, 1));
        // Confirm only notifies the listener and does not dismiss, unlike cancel.
        this.confirmButton.setOnClickListener(new ClickListener(this, 2));
        this.confirmButton.setText(this.confirmText);
        this.cancelButton.setText(this.cancelText);
        u0.setOnKeyListener(new KeyDownListener(this, 3));
        // Initial focus goes to cancel rather than confirm.
        this.cancelButton.requestFocus();

        return inflate;
    }
}
