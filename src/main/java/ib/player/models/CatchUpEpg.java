/*
 * One programme of a channel's catch-up guide. Its start and stop are Unix seconds, from which it
 * derives the progress and the length.
 */
package ib.player.models;

public class CatchUpEpg {
    private String title;
    private String description;
    private String start;
    private int start_timestamp;
    private int stop_timestamp;
    private int now_playing;
    private int has_archive;

    public CatchUpEpg() {
    }

    public String getDescription() {
        return description;
    }

    public int getHas_archive() {
        return has_archive;
    }

    public int getNow_playing() {
        return now_playing;
    }

    public int getProgress() {
        long length = stop_timestamp - start_timestamp;
        // Zero or negative length returns 0 before the division.
        if (length <= 0) {
            return 0;
        }
        // Start 1000, stop 4600, now 2800: 1800 × 100 / 3600 gives 50; the result drops below 0
        // before the slot and goes above 100 after it.
        return (int) ((System.currentTimeMillis() / 1000 - start_timestamp) * 100 / length);
    }

    public String getReadableDuration() {
        // A 5400-second slot gives 90 minutes, shown as "1h 30m"; integer division drops leftover
        // seconds.
        int minutes = (stop_timestamp - start_timestamp) / 60;
        return minutes / 60 + "h " + minutes % 60 + "m";
    }

    public String getStart() {
        return start;
    }

    public int getStart_timestamp() {
        return start_timestamp;
    }

    public int getStop_timestamp() {
        return stop_timestamp;
    }

    public String getTitle() {
        return title;
    }
}
