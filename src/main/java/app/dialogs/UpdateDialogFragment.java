package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ui.settings.ApkDownloadTask;
import ui.settings.SettingSaver;
import ui.settings.SettingsFragment;
import ib.player.base.helper.DeviceUtils;

/**
 * Update prompt dialog whose texts and update state are set by the caller before showing. If an
 * update is available, the positive button either downloads the new APK or opens the store page.
 * Otherwise the positive button, like the negative one, just closes the dialog.
 */
public class UpdateDialogFragment extends androidx.fragment.app.m_2 implements View.OnClickListener {

    public TextView titleView, messageView;
    public Button positiveButton, negativeButton;

    public String titleText = "", messageText = "", positiveText = "", negativeText = "";
    public boolean updateAvailable = false;
    /**
     * Used only on the positive path, to reach the settings fragment that starts the download or
     * the store intent; it must be set whenever updateAvailable is true.
     */
    public SettingSaver updateChecker;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131624031, container, false);
        messageView = v.findViewById(2131428318);
        positiveButton = v.findViewById(2131427484);
        negativeButton = v.findViewById(2131427469);
        titleView = v.findViewById(2131428329);

        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        titleView.setText(titleText);
        messageView.setText(messageText);
        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);
        return v;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == 2131427484) {
            // The dialog stays open while the update is started; only the no-update case dismisses
            // it.
            if (updateAvailable) {
                SettingsFragment fragment = updateChecker.owner;
                if (DeviceUtils.isApkBuild()){
                    // APK builds download from the link in the settings fragment's app info, and
                    // other builds go to the store page.
                    new ApkDownloadTask(fragment).execute(fragment.appInfo.getApk_link());
                }else {
                    final String appPackageName = fragment.j().getPackageName();
                    try {
                        // Tries the market: scheme first; if no app handles it,
                        // ActivityNotFoundException falls back to the Play Store web page for the
                        // same package.
                        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            } else dismiss();
        } else if (v.getId() == 2131427469) {
            dismiss();
        }
    }
}
