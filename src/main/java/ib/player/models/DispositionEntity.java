/*
 * Holds a set of integer disposition flags that Gson reads from and writes to JSON under
 * snake_case keys, with a getter and setter pair for each flag. Every flag starts at 0, and no
 * field depends on another, so each can be read or changed on its own; the class is Serializable
 * so instances can also pass through Java serialization.
 */
package ib.player.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DispositionEntity implements Serializable {

    /**
     * Each initializer of 0 is the value a flag keeps when its key is absent from the JSON,
     * because Gson builds the object through the implicit no-arg constructor before filling only
     * the keys it finds.
     */
    @SerializedName("timed_thumbnails")
    private int timedThumbnails = 0;
    @SerializedName("attached_pic")
    private int attachedPic = 0;
    @SerializedName("clean_effects")
    private int cleanEffects = 0;
    @SerializedName("visual_impaired")
    private int visualImpaired = 0;
    @SerializedName("hearing_impaired")
    private int hearingImpaired = 0;
    @SerializedName("forced")
    private int forced = 0;
    @SerializedName("karaoke")
    private int karaoke = 0;
    @SerializedName("lyrics")
    private int lyrics = 0;
    @SerializedName("comment")
    private int comment = 0;
    @SerializedName("original")
    private int original = 0;
    @SerializedName("dub")
    private int dub = 0;
    /**
     * The JSON key default is a Java keyword, so the field carries another name and the annotation
     * maps it back to that key.
     */
    @SerializedName("default")
    private int defaultFlag = 0;


    public int getAttachedPic() {
        return attachedPic;
    }

    public int getCleanEffects() {
        return cleanEffects;
    }

    public int getComment() {
        return comment;
    }

    public int getDub() {
        return dub;
    }

    public int getForced() {
        return forced;
    }

    public int getHearingImpaired() {
        return hearingImpaired;
    }

    public int getKaraoke() {
        return karaoke;
    }

    public int getLyrics() {
        return lyrics;
    }

    public int getOriginal() {
        return original;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public int getTimedThumbnails() {
        return timedThumbnails;
    }

    public int getVisualImpaired() {
        return visualImpaired;
    }

    /**
     * Setters store any int as given, and nothing limits a flag to 0 or 1, so code reading these
     * flags gets whatever number was parsed or set.
     */
    public void setAttachedPic(int attachedPic) {
        this.attachedPic = attachedPic;
    }

    public void setCleanEffects(int cleanEffects) {
        this.cleanEffects = cleanEffects;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setDub(int dub) {
        this.dub = dub;
    }

    public void setForced(int forced) {
        this.forced = forced;
    }

    public void setHearingImpaired(int hearingImpaired) {
        this.hearingImpaired = hearingImpaired;
    }

    public void setKaraoke(int karaoke) {
        this.karaoke = karaoke;
    }

    public void setLyrics(int lyrics) {
        this.lyrics = lyrics;
    }

    public void setOriginal(int original) {
        this.original = original;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setTimedThumbnails(int timedThumbnails) {
        this.timedThumbnails = timedThumbnails;
    }

    public void setVisualImpaired(int visualImpaired) {
        this.visualImpaired = visualImpaired;
    }
}
