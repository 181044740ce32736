/*
 * Shows an end-of-playback dialog with a title, a message and two buttons. newInstance sets the
 * texts and isLast. The caller must also set listener, because ActionClickListener calls it on
 * either click. When isLast is true, only the exit button remains and it takes focus.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class PlaybackEndFragment extends androidx.fragment.app.m_2 {

    /**
     * listener is not set by this factory and has to be assigned separately before any button is
     * pressed.
     */
    public static PlaybackEndFragment newInstance(String title, String message, boolean isLast) {
        PlaybackEndFragment f = new PlaybackEndFragment();
        f.titleText = title;
        f.messageText = message;
        f.isLast = isLast;
        return f;
    }

    public PlaybackEndListener listener;
    public String titleText, messageText;
    public boolean isLast = false;

    public TextView titleView;
    public TextView messageView;
    public Button exitButton;
    public Button playNextButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131624009, container, false);

        titleView = view.findViewById(2131428347);
        messageView = view.findViewById(2131428318);

        titleView.setText(titleText);
        messageView.setText(messageText);

        exitButton = view.findViewById(2131427484);
        playNextButton = view.findViewById(2131427469);

        exitButton.setText("Exit");
        playNextButton.setText("Play Next");

        // Only the title is upper-cased; the message keeps its original case.
        titleView.setAllCaps(true);

        // On the last item only the exit button is offered
        if (isLast) {
            // GONE also removes the button from layout, so the exit button must take the initial
            // focus instead.
            playNextButton.setVisibility(View.GONE);
            exitButton.requestFocus();
        } else {
            playNextButton.requestFocus();
        }

        playNextButton.setOnClickListener(new ActionClickListener(this, 0));

        exitButton.setOnClickListener(new ActionClickListener(this, 1));

        return view;
    }
}
