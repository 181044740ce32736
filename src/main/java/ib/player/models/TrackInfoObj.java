/*
 * Mutable holder for a track's language code, language name and label.
 */
package ib.player.models;

public class TrackInfoObj {
    private String label;
    private String langCode;
    private String language;

    /**
     * The parameter order is langCode, language, label, which differs from the field order, so
     * callers passing plain strings must follow this order.
     */
    public TrackInfoObj(String langCode, String language, String label) {
        this.langCode = langCode;
        this.language = language;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getLangCode() {
        return langCode;
    }

    public String getLanguage() {
        return language;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
