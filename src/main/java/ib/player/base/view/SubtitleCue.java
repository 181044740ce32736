package ib.player.base.view;

/** One subtitle of an SRT file: its text and when it ends (ms); the map key is its start. */
public class SubtitleCue {
    public long endTime;
    public String text;
}
