/*
 * Shows SRT subtitles over an ExoPlayer by polling the player's position. setSubSource downloads
 * and parses the file on a new thread, then publishes the cue map through the volatile subtitles
 * field. While the view is attached to a window, run re-posts itself every 300 ms and displays the
 * cue that is active at the player's current position. Both a player and a source must be set
 * before any text appears; until then each tick only reschedules itself.
 */
package ib.player.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SubtitleView extends AppCompatTextView implements Runnable {
    public ExoPlayer player;
    /**
     * Written by the download thread and read by run on the UI thread; volatile makes the finished
     * map visible to run. Keys are Long start times in milliseconds, and values are SubtitleCue
     * objects.
     */
    public volatile TreeMap subtitles;

    public SubtitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Converts an "hh:mm:ss,mmm" timestamp to milliseconds.
    public static long parseTimestamp(String str) {
        String[] parts;
        if (str == null) {
            parts = new String[0];
        } else {
            parts = str.split(":");
        }
        // Expects "hh:mm:ss,mmm" with a comma in the seconds part. Any other shape, including null
        // (which yields an empty array), throws during indexing or parsing. For example,
        // "01:02:03,456" gives 3600000 + 120000 + 3000 + 456 = 3723456.
        return (Long.parseLong(parts[0].trim()) * 3600000) + (Long.parseLong(parts[1].trim()) * 60000) + (Long.parseLong(parts[2].split(",")[0].trim()) * 1000) + Long.parseLong(parts[2].split(",")[1].trim());
    }

    // Reads SRT cues into a map keyed by start time in milliseconds.
    public static TreeMap parseSubtitles(InputStream inputStream) throws IOException {
        LineNumberReader lineNumberReader = new LineNumberReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        TreeMap treeMap = new TreeMap();
        String indexLine;
        // Each cue is read as an index line (consumed but never parsed), then a timing line, then
        // text lines up to a blank line or end of input. Blank lines between cues are skipped
        // here.
        while ((indexLine = lineNumberReader.readLine()) != null) {
            if (indexLine.trim().equals("")) {
                continue;
            }
            String timeLine = lineNumberReader.readLine();
            String str = "";
            while (true) {
                String line = lineNumberReader.readLine();
                if (line == null || line.trim().equals("")) {
                    break;
                }
                // Every text line keeps a trailing newline, so a two-line cue is stored as
                // "a\nb\n".
                str = str + line + "\n";
            }
            String[] split = timeLine == null ? new String[0] : timeLine.split("-->");
            long start = parseTimestamp(split[0]);
            long end = parseTimestamp(split[1]);
            Long key = start;
            SubtitleCue subtitleCue = new SubtitleCue();
            subtitleCue.endTime = end;
            subtitleCue.text = str;
            // A cue with the same start time as an earlier one replaces it in the map.
            treeMap.put(key, subtitleCue);
        }
        return treeMap;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the polling loop. onDetachedFromWindow removes the callback, so ticking stops
        // once the view is detached.
        postDelayed(this, 300);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
    }

    @Override
    public final void run() {
        Player player = this.player;
        if (!(player == null || this.subtitles == null)) {
            player.getCurrentPosition();
            StringBuilder builder = new StringBuilder("");
            long currentPosition = this.player.getCurrentPosition();
            String str = "";
            // The map iterates in ascending start order, and the loop stops at the first cue that
            // starts after the position. Among cues that have started and not yet ended, the last
            // one wins. For example, with cues at 1000 (end 3000) and 2000 (end 2500): at 2200 the
            // 2000 cue shows, at 2600 the 1000 cue shows again, and at 3500 the text is empty.
            for (Map.Entry entry : (Set<Map.Entry>) this.subtitles.entrySet()) {
                if (currentPosition < ((Long) entry.getKey()).longValue()) {
                    break;
                }
                if (currentPosition < ((SubtitleCue) entry.getValue()).endTime) {
                    str = ((SubtitleCue) entry.getValue()).text;
                }
            }
            setText(builder.append(str).toString());
        }
        // Rescheduled on every tick, even with no player or subtitles, so setting them later takes
        // effect within 300 ms.
        postDelayed(this, 300);
    }

    public void setPlayer(ExoPlayer exoPlayer) {
        this.player = exoPlayer;
    }

    /** Reads the subtitle file at str off the main thread; its cues show once it is read. */
    public void setSubSource(String str) {
        new Thread(() -> readSubSource(str)).start();
    }

    private void readSubSource(String str) {
        InputStream inputStream = null;
        TreeMap treeMap = null;
        try {
            inputStream = ((HttpURLConnection) new URL(str).openConnection()).getInputStream();
            treeMap = parseSubtitles(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Assigned even when loading fails, so a failed load leaves subtitles null, clears any
        // earlier cues and blanks nothing until the next successful load.
        this.subtitles = treeMap;
    }
}
