package ib.player.models;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ServerModel {
    private String time_now;
    private long timestamp_now;

    public ServerModel() {
    }

    /** How far the panel's local programme times are from the device's clock, in ms (0 when unknown). */
    public long getTimeOffset() {
        try {
            return timestamp_now * 1000L - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time_now).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
