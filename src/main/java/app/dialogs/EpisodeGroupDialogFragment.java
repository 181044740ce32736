/*
 * Shows a horizontal list of episodes in a dialog, with a close control and an action text handled
 * by TouchListener and the back key handled by KeyDownListener. The caller must set episodes,
 * columns, position and host before the view is created. onCreateView copies them into a
 * SeasonAdapter, scrolls to position and focuses the list. The action text reaches through host to
 * the player activity.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.ClickAction;
import app.ui.list.SeasonAdapter;
import ib.player.base.helper.AppHelper;
import ib.player.models.WordModels;
import ib.player.pages.series.SeriesMobileCallback;

import java.util.List;

public class EpisodeGroupDialogFragment extends androidx.fragment.app.m_2 {
    /**
     * Default word set, replaced in onCreateView, so strings is non-null before then.
     */
    public WordModels strings = new WordModels();
    public TextView titleText;
    public TextView actionView;
    public ImageButton closeButton;
    public RecyclerView episodeList;
    public SeriesMobileCallback host;
    public List episodes;
    public int columns;
    public int position;
    public SeasonAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        R();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(2131624008, container, false);
        this.strings = AppHelper.getWordModels(j());
        this.titleText = (TextView) view.findViewById(2131428206);
        this.actionView = (TextView) view.findViewById(2131428353);
        this.closeButton = (ImageButton) view.findViewById(2131427471);
        this.episodeList = (RecyclerView) view.findViewById(2131428113);
        this.titleText.setText(this.strings.getStr_more_episodes());
        this.actionView.setText(this.strings.getSee_all());
        this.closeButton.setOnTouchListener(new TouchListener(0, this));
        this.actionView.setOnTouchListener(new TouchListener(1, this));

        Context context= j();
        List episodes = this.episodes;
        int i2 = this.columns;
        int i = this.position;
        // Item clicks in the adapter go to ClickAction code 2 bound to this dialog.
        ClickAction clickAction = new ClickAction(2, this);

        SeasonAdapter seasonAdapter = new SeasonAdapter(1);
        seasonAdapter.context = context;
        seasonAdapter.episodes = episodes;
        // columns is handed to the adapter as its seasonNumber. position becomes both the
        // highlighted index and the initial scroll target.
        seasonAdapter.seasonNumber = i2;
        seasonAdapter.selectedIndex = i;
        seasonAdapter.listener = clickAction;
        this.adapter = seasonAdapter;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so episodes scroll sideways.
        this.episodeList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        this.episodeList.setAdapter(this.adapter);
        this.episodeList.scrollToPosition(this.position);
        this.episodeList.requestFocus();
        // The back key dismisses through KeyDownListener type 2.
        u0.setOnKeyListener(new KeyDownListener(this, 2));

        return view;
    }
}
