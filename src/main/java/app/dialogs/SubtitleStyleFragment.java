package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.SelectionTarget;
import ib.player.models.WordModels;

import util.StringUtils;

/**
 * Subtitle style dialog: the user steps the font size up or down and opens a color picker for the
 * text or background color. Only OK writes size and colors back to preferences. The caller must
 * set context before the view is built, since the preferences helper and the word lookup both use
 * it. Size limits depend on device type: TV uses step 5 within 12–1000, and other devices use step
 * 2 within 6–48.
 */
public class SubtitleStyleFragment extends androidx.fragment.app.m_2 implements View.OnClickListener {

    public TextView titleView, sizeLabel, colorLabel, backgroundLabel, fontSizeView;
    public ConstraintLayout colorButton, backgroundButton;
    public ImageButton decreaseButton, increaseButton;
    public ImageView colorPreview, backgroundPreview;

    /**
     * These defaults are always replaced in onCreateView by the device-specific values.
     */
    public int fontSize, fontSizeStep = 5, minFontSize = 12, maxFontSize = 60;
    /**
     * Color strings must be parseable by Color.parseColor, which throws on invalid input when the
     * previews are drawn.
     */
    public String textColor, backgroundColor;

    public WordModels words = new WordModels();
    public Context context;
    public AppContextHolder prefsHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131624029, container, false);
        prefsHelper = new AppContextHolder(context, 0);

        words = AppHelper.getWordModels(context);
        if (AppHelper.isTvDevice(context)){
            fontSizeStep = 5;
            minFontSize = 12;
            maxFontSize = 1000;
        }else {
            fontSizeStep = 2;
            minFontSize = 6;
            maxFontSize = 48;
        }

        fontSize = prefsHelper.getSubtitleSize();
        textColor = prefsHelper.getSubtitleTextColor();
        backgroundColor = prefsHelper.getSubtitleBackgroundColor();

        titleView = v.findViewById(2131428329);
        sizeLabel = v.findViewById(2131428224);
        colorLabel = v.findViewById(2131428225);
        backgroundLabel = v.findViewById(2131428202);
        fontSizeView = v.findViewById(2131428361);
        colorButton = v.findViewById(2131427944);
        backgroundButton = v.findViewById(2131427920);
        decreaseButton = v.findViewById(2131427481);
        increaseButton = v.findViewById(2131427488);
        colorPreview = v.findViewById(2131427829);
        backgroundPreview = v.findViewById(2131427798);

        colorButton.setOnClickListener(this);
        backgroundButton.setOnClickListener(this);
        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);

        Button okButton = v.findViewById(2131427484);
        okButton.setOnClickListener(this);
        Button cancelButton = v.findViewById(2131427469);
        cancelButton.setOnClickListener(this);

        sizeLabel.setText(words.getSubtitel_size());
        titleView.setText(words.getSubtitle_settings());
        colorLabel.setText(words.getSubtitel_color());
        backgroundLabel.setText(words.getSubtitel_background());
        okButton.setText(words.getOk());
        cancelButton.setText(words.getCancel());

        // The stored size is shown unchanged even if it lies outside the current device's range;
        // only later steps are bounded.
        fontSizeView.setText(fontSize + "pt");
        colorPreview.setBackgroundColor(Color.parseColor(textColor));
        backgroundPreview.setBackgroundColor(Color.parseColor(backgroundColor));
        return v;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == 2131427944) {
            showColorPicker(true);
        } else if (id == 2131427920) {
            showColorPicker(false);
        } else if (id == 2131427481) {
            // A step that would cross the bound is refused rather than clamped. On a phone, 8 goes
            // to 6, then 6−2=4 is below 6, so it stays at 6; likewise 47+2=49 exceeds 48, so 47
            // stays.
            if (fontSize - fontSizeStep >= minFontSize) {
                fontSize -= fontSizeStep;
                fontSizeView.setText(fontSize + "pt");
            }
        } else if (id == 2131427488) {
            if (fontSize + fontSizeStep <= maxFontSize) {
                fontSize += fontSizeStep;
                fontSizeView.setText(fontSize + "pt");
            }
        } else if (id == 2131427484) {
            // Size goes through the helper, while the two colors are written straight to
            // "subtitle_color" and "subtitle_bg_color" with separate editors. Cancel writes
            // nothing.
            prefsHelper.setSubtitleSize(fontSize);
            SharedPreferences.Editor colorEditor = ((SharedPreferences) prefsHelper.preferences).edit();
            colorEditor.putString("subtitle_color", textColor);
            colorEditor.apply();
            SharedPreferences.Editor backgroundEditor = ((SharedPreferences) prefsHelper.preferences).edit();
            backgroundEditor.putString("subtitle_bg_color", backgroundColor);
            backgroundEditor.apply();
            dismiss();
        } else if (id == 2131427469) {
            dismiss();
        }
    }

    /**
     * Opens a color picker as a child dialog, seeded with the current colors and size, for either
     * the text color (true) or the background (false).
     */
    public final void showColorPicker(boolean isTextColor) {
        FragmentManager fm = getChildFragmentManager();
        androidx.fragment.app.a_2 ft = StringUtils.beginTransaction(fm, fm);
        Fragment prev = fm.findFragmentByTag("fragment_subtitle_color");
        // If a picker with this tag already exists, it is handed to that call and the method
        // returns without showing a second picker.
        if (prev != null) {
            com.google.android.material.datepicker.e_2.l(ft, prev, null, false);
            return;
        }

        ColorPickerFragment colorPicker = new ColorPickerFragment();
        colorPicker.context = j();
        colorPicker.editingText = isTextColor;
        colorPicker.textColor = textColor;
        colorPicker.backgroundColor = backgroundColor;
        colorPicker.textSize = fontSize;
        // The picker's target carries this fragment and the flag saying which color is being
        // edited.
        colorPicker.target = new SelectionTarget(5, this, isTextColor);
        colorPicker.show(fm, "fragment_subtitle_color");
    }
}
