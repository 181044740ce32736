/*
 * Holds the reply to a subtitle link request: the file name and link, a message, and request
 * counters and reset times stored as text. The fields are package-private, each tagged with a @b_2
 * key, and read only through getters, since there are no setters.
 */
package ib.player.models;

import java.io.Serializable;

import m4.b_2;

public class SubtitleLinkModel implements Serializable {
    @b_2("file_name")
    String file_name;
    @b_2("link")
    String link;
    @b_2("message")
    String message;
    @b_2("remaining")
    int remaining;
    @b_2("requests")
    int requests;
    @b_2("reset_time")
    String reset_time;
    @b_2("reset_time_utc")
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
