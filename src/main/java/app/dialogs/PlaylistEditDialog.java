/*
 * Shows a blurred popup with a title and a fixed three-entry action list. onCreateView builds the
 * labels from words loaded through the context field. It swaps the BlurView's controller for one
 * that blurs the window content behind the dialog. The list goes to a MixedListAdapter whose
 * clicks reach ClickDispatcher code 8, and the close button uses ControlClickListener code 16.
 * context and title must be set before the view is created.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blur.BlurViewController;
import app.player.ui.ClickDispatcher;
import app.player.ui.ControlClickListener;
import app.playlist.ui.PlaylistActionState;
import app.render.BlurRenderer;
import app.ui.list.MixedListAdapter;
import eightbitlab.com.blurview.BlurView;

import ib.player.base.NameIndexPair;
import ib.player.base.helper.AppHelper;
import ib.player.models.WordModels;

import java.util.ArrayList;

public class PlaylistEditDialog extends androidx.fragment.app.m_2 {
    public RecyclerView listView;
    public ImageButton closeButton;
    public BlurView blurView;
    /**
     * Set by the caller and used to load the word set; the blur renderer gets its context from a
     * separate call.
     */
    public Context context;

    public String title;
    public ArrayList items;

    public WordModels words = new WordModels();

    public PlaylistActionState actionState;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        R();
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {


        // Every entry gets index 0, so entries are told apart only by position and label.
        int i = 0;
        View inflate = layoutInflater.inflate(2131624006, container);

        this.words = AppHelper.getWordModels(this.context);

        this.items = new ArrayList();
        this.items.add(new NameIndexPair(this.words.getConnect(), i));
        this.items.add(new NameIndexPair(this.words.getEdit(), i));
        this.items.add(new NameIndexPair(this.words.getDelete(), i));

        ((TextView) inflate.findViewById(2131428344)).setText(this.title);
        this.listView = (RecyclerView) inflate.findViewById(2131428120);
        this.closeButton = (ImageButton) inflate.findViewById(2131427797);
        this.blurView = (BlurView) inflate.findViewById(2131427446);


        View decorView = getActivity().getWindow().getDecorView();
        // Blur is drawn from the window's content root
        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();

        BlurView blur = this.blurView;
        // The new controller takes the view's overlayColor and blurs rootView, the window content
        // root found above.
        BlurViewController blurController = new BlurViewController(blur.overlayColor, blur, rootView);
        blur.blurController.destroy();
        blur.blurController = blurController;
        blurController.backgroundDrawable = windowBackground;
        Context blurContext = j();
        blurController.algorithm = new BlurRenderer(blurContext);
        blurController.blurRadius = 20.0F;
        blurController.setAutoUpdate(true);
        blurController.blurEnabled = true;

        final RecyclerView recyclerView = this.listView;
        final ClickDispatcher  dispatcher = new ClickDispatcher(8, this);
        MixedListAdapter mixedListAdapter = new MixedListAdapter(0);
        mixedListAdapter.data = items;
        // The adapter reports clicks to this dispatcher through its epgs field.
        mixedListAdapter.epgs = dispatcher;
        recyclerView.setAdapter(mixedListAdapter);

        RecyclerView layoutTarget = this.listView;
        // requireContext() throws IllegalStateException when the fragment is not attached, so this
        // fails early; its result is not used.
        requireContext();
        layoutTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        this.closeButton.setOnClickListener(new ControlClickListener(16, this));
        return inflate;
    }

}
