/*
 * Language picker dialog built on the shared single-choice layout. onCreateView fills an
 * OptionAdapter with languages, marks selectedIndex as chosen and saves each tap back into
 * selectedIndex. The OK and cancel buttons are handed to LanguageButtonListener with kinds 0 and
 * 1. This class never sets context, languages or selectedIndex; the caller must set them before
 * the view is created.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.core.LanguageSelection;
import app.ui.list.OptionAdapter;
import ib.player.R;
import ib.player.base.helper.AppHelper;
import ib.player.models.WordModels;

import java.util.List;

public class LanguageFragment extends androidx.fragment.app.m_2 {
    public Context context;
    public LanguageSelection callback;
    public List languages;
    public int selectedIndex = 0;
    public Button okButton, cancelButton;
    public TextView titleView;
    public RecyclerView itemList;
    public OptionAdapter adapter;
    public WordModels wordModels = new WordModels();

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View layout = inflater.inflate(R.layout.fragment_single_choice, container, false);
        wordModels = AppHelper.getWordModels(context);

        okButton = layout.findViewById(R.id.ok_button);
        cancelButton = layout.findViewById(R.id.cancel_button);
        titleView = layout.findViewById(R.id.top_title);
        itemList = layout.findViewById(R.id.edit_field);

        okButton.setText(wordModels.getOk());
        cancelButton.setText(wordModels.getCancel());

        titleView.setText(wordModels.getChange_language());

        // The adapter is built with the single-int constructor and then given its options,
        // starting index and tap listener one field at a time, all before setAdapter below.
        adapter = new OptionAdapter(0); adapter.options = languages; adapter.selectedIndex = selectedIndex; adapter.listener = (
                position -> selectedIndex = position);
        itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        itemList.setAdapter(adapter);
        // Scrolls the current language into view and gives the list focus.
        itemList.scrollToPosition(selectedIndex);
        itemList.requestFocus();

        okButton.setOnClickListener(new LanguageButtonListener(this, 0));
        cancelButton.setOnClickListener(new LanguageButtonListener(this, 1));

        // Key events go to KeyDownListener with code 6. The category dialogs use the same class
        // with codes 4 and 5.
        requireDialog().setOnKeyListener(new KeyDownListener(this, 6));

        return layout;
    }
}
