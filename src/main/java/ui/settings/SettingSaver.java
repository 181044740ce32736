/*
 * Saves one choice from a selection list into the preferences held by the owning fragment's
 * prefHelper. option picks which setting is written and selectedIndex is the chosen row. Each
 * branch edits the SharedPreferences and commits with apply, which writes to disk in the
 * background. Option 4 goes through setDeviceType instead of a direct preference write.
 */
package ui.settings;

import android.content.SharedPreferences;

import ib.player.base.helper.AppContextHolder;

import ib.player.base.helper.DeviceUtils;

public final class SettingSaver {
    public final SettingsFragment owner;
    public final int option;

    public SettingSaver(SettingsFragment owner, int option) {
        this.option = option;
        this.owner = owner;
    }

    /**
     * Index mapping per option: 0 stores is_grid true for any index but 0, 2, 3 and 7 store the
     * index as is, 5 stores true only for index 1, and 6 stores "ts" for index 0 and "m3u8" for
     * any other.
     */
    public void saveSetting(int selectedIndex) {
        switch (option) {
            case 0:
                SharedPreferences.Editor editor0 = ((SharedPreferences) owner.prefHelper.preferences).edit();
                editor0.putBoolean("is_grid", selectedIndex != 0);
                editor0.apply();
                break;

            case 2:
                SharedPreferences.Editor editor = ((SharedPreferences) owner.prefHelper.preferences).edit();
                editor.putInt("live_order", selectedIndex);
                editor.apply();
                break;

            case 3:
                SharedPreferences.Editor editor1 = ((SharedPreferences) owner.prefHelper.preferences).edit();
                editor1.putInt("external_player", selectedIndex);
                editor1.apply();
                break;

            case 4:
                // Index 0 picks the amazon or tv device type depending on
                // DeviceUtils.isAmazonDevice; any other index picks the mobile type.
                if (selectedIndex == 0) {
                    if (DeviceUtils.isAmazonDevice()) {
                        owner.prefHelper.setDeviceType("ib9x_amazon");
                    } else {
                        owner.prefHelper.setDeviceType("ib9x_tv");
                    }
                } else {
                    owner.prefHelper.setDeviceType("ib9x_mobile");
                }
                break;

            case 5:
                AppContextHolder appContextHolder = owner.prefHelper;
                SharedPreferences.Editor editor5 = ((SharedPreferences) appContextHolder.preferences).edit();
                editor5.putBoolean("is_allow_protocol", selectedIndex == 1);
                editor5.apply();
                break;

            case 6:
                SharedPreferences.Editor editor2 = ((SharedPreferences) owner.prefHelper.preferences).edit();
                editor2.putString("live_stream_format", selectedIndex == 0 ? "ts" : "m3u8");
                editor2.apply();
                break;

            case 7:
                SharedPreferences.Editor editor3 = ((SharedPreferences) owner.prefHelper.preferences).edit();
                editor3.putInt("update_period", selectedIndex);
                editor3.apply();
                break;

            // Option 1 and every value without its own case store the index as time_format.
            default:
                SharedPreferences.Editor editor4 = ((SharedPreferences) owner.prefHelper.preferences).edit();
                editor4.putInt("time_format", selectedIndex);
                editor4.apply();
                break;
        }
    }
}
