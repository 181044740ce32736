/*
 * Dialog that shows a title, a subtitle, an image and one line of details for an item. newInstance
 * copies its seven arguments into fields. onCreateView binds them to the views and loads imageUrl
 * through ImageLoader. Taps on the clickable area go to a ControlClickListener with this fragment
 * and code 19.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.image.ImageLoader;
import app.player.ui.ControlClickListener;
import ib.player.R;

public class InfoFragment extends androidx.fragment.app.m_2 {
    /**
     * Only the last three info parts default to empty strings. title, subtitle, imageUrl and
     * firstInfo stay null unless newInstance sets them.
     */
    public String title, subtitle, imageUrl, firstInfo, secondInfo = "", thirdInfo = "", fourthInfo = "";
    public TextView titleView, subtitleView, detailsView;
    public ImageView imageView;
    public View clickableView;

    public static InfoFragment newInstance(String title, String subtitle, String imageUrl,
                                           String firstInfo, String secondInfo,
                                           String thirdInfo, String fourthInfo) {
        InfoFragment dialogFragment = new InfoFragment();
        dialogFragment.title = title;
        dialogFragment.subtitle = subtitle;
        dialogFragment.imageUrl = imageUrl;
        dialogFragment.firstInfo = firstInfo;
        dialogFragment.thirdInfo = thirdInfo;
        dialogFragment.fourthInfo = fourthInfo;
        dialogFragment.secondInfo = secondInfo;
        return dialogFragment;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.callback_info, container, false);

        titleView = view.findViewById(R.id.title);
        subtitleView = view.findViewById(R.id.subtitle);
        detailsView = view.findViewById(R.id.details);
        imageView = view.findViewById(R.id.image);

        clickableView = view.findViewById(R.id.clickable_view);
        clickableView.setOnClickListener(new ControlClickListener(19, this));

        titleView.setText(title);
        subtitleView.setText(subtitle);
        // The parts are joined with single spaces and empty parts are kept. Example: "HD", "",
        // "120 min", "" gives "HD  120 min " with a double space and a trailing space. A null part
        // appears as the text null.
        detailsView.setText(firstInfo + " " + secondInfo + " " + thirdInfo + " " + fourthInfo);

        ImageLoader.load(j(), imageView, imageUrl,
                2131231198, 2131231197, 670, 1000);

        return view;
    }

}
