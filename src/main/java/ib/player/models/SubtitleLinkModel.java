package ib.player.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SubtitleLinkModel implements Serializable {
    @SerializedName("file_name")
    String file_name;
    @SerializedName("link")
    String link;
    @SerializedName("message")
    String message;
    @SerializedName("remaining")
    int remaining;
    @SerializedName("requests")
    int requests;
    @SerializedName("reset_time")
    String reset_time;
    @SerializedName("reset_time_utc")
    String reset_time_utc;

    public String getFile_name() {
        return file_name;
    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public int getRemaining() {
        return remaining;
    }

    public int getRequests() {
        return requests;
    }

    public String getReset_time() {
        return reset_time;
    }

    public String getReset_time_utc() {
        return reset_time_utc;
    }
}
