/*
 * Stores one cast credit: the character played, the movie's titles, release date, image paths,
 * overview, vote figures and id. The fields are package-private and this class offers getters
 * only, so nothing in it changes them; code in the same package can still assign them directly.
 * toString gathers every field into one line for display or logging.
 */
package ib.player.models;


import java.io.Serializable;

/**
 * Implements Serializable, and every field is a primitive or a String, so Java object
 * serialization can write each one.
 */
public class MovieCreditModel implements Serializable {
    String character;
    String credit_id;
    String release_date;
    /**
     * vote_count and id stay 0 and vote_average stays 0.0 when never assigned, while the String
     * fields stay null.
     */
    int vote_count;
    float vote_average;
    String title;
    String original_language;
    String original_title;
    String backdrop_path;
    String overview;
    String poster_path;
    int id;

    public String getBackdrop_path() {
        return this.backdrop_path;
    }

    public String getCharacter() {
        return this.character;
    }

    public String getCredit_id() {
        return this.credit_id;
    }

    public int getId() {
        return this.id;
    }

    public String getOriginal_language() {
        return this.original_language;
    }

    public String getOriginal_title() {
        return this.original_title;
    }

    public String getOverview() {
        return this.overview;
    }

    public String getPoster_path() {
        return this.poster_path;
    }

    public String getRelease_date() {
        return this.release_date;
    }

    public String getTitle() {
        return this.title;
    }

    public float getVote_average() {
        return this.vote_average;
    }

    public int getVote_count() {
        return this.vote_count;
    }

    @Override
    public String toString() {
        // Pieces are appended one after another, and a null String field is appended as the text
        // null rather than throwing.
        StringBuilder sb = new StringBuilder();
        sb.append("MovieCreditModels{");
        sb.append("id='");
        sb.append(this.id);
        sb.append("'");
        sb.append("character='");
        sb.append(this.character);
        sb.append("'");
        sb.append(", credit_id='");
        sb.append(this.credit_id);
        sb.append("'");
        sb.append(", release_date='");
        sb.append(this.release_date);
        sb.append("'");
        sb.append(", vote_count=");
        sb.append(this.vote_count);
        sb.append(", vote_average=");
        sb.append(this.vote_average);
        sb.append(", title='");
        sb.append(this.title);
        sb.append("'");
        sb.append(", original_language='");
        sb.append(this.original_language);
        sb.append("'");
        sb.append(", original_title='");
        sb.append(this.original_title);
        sb.append("'");
        sb.append(", backdrop_path='");
        sb.append(this.backdrop_path);
        sb.append("'");
        sb.append(", overview='");
        sb.append(this.overview);
        sb.append("'");
        sb.append(", poster_path='");
        return sb.append(this.poster_path).append("'}").toString();
    }
}
