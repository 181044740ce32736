/*
 * Holds one device's app information. DeviceUtils reads it in isActivated, where is_trial 2 counts
 * as paid and otherwise expired_date decides, and in isUpdateAvailable, which compares apk_link
 * and app_version with the running version. The nested UrlModel and PayModel describe the
 * playlists and the payment option.
 */
package ib.player.models;

import java.util.List;

public class AppInfoModel {
    /**
     * The device's playlists; the playlist_position saved in the preferences is an index into this
     * list.
     */
    private List<UrlModel> result;
    private String device_key;
    /**
     * Read as yyyy-MM-dd; a date that cannot be parsed, or one less than seven days away, counts
     * as not activated.
     */
    private String expired_date;
    /**
     * The value 2 means activated whatever the expiry date; any other value falls back to the
     * date.
     */
    private int is_trial;
    private boolean is_google_pay;
    private String price;
    private PayModel pay;
    private String note_title;
    private String note_content;
    /**
     * An update is offered only when this link and app_version are both non-empty.
     */
    private String apk_link;
    private String app_version;
    private String tmdb_key;

    public AppInfoModel() {
    }

    public String getApk_link() {
        return apk_link;
    }

    /** The version of the APK that apk_link names. */
    public String getApp_version() {
        return app_version;
    }

    public String getDevice_key() {
        return device_key;
    }

    public String getExpiredDate() {
        return expired_date;
    }

    public int getIs_trial() {
        return is_trial;
    }

    public String getNote_content() {
        return note_content;
    }

    public String getNote_title() {
        return note_title;
    }

    public PayModel getPay() {
        return pay;
    }

    public String getPrice() {
        return price;
    }

    public List<UrlModel> getResult() {
        return result;
    }

    public String getTmdbKey() {
        return tmdb_key;
    }

    public void setIs_google_pay(boolean is_google_pay) {
        this.is_google_pay = is_google_pay;
    }

    public void setIs_trial(int is_trial) {
        this.is_trial = is_trial;
    }

    public void setResult(List<UrlModel> result) {
        this.result = result;
    }

    /**
     * One playlist entry; is_protected is kept as a string, not a boolean.
     */
    public static class UrlModel {
        private String id;
        private String name;
        private String url;
        private String type;
        private String is_protected;

        public UrlModel() {
        }

        public String getId() {
            return id;
        }

        public String getIs_protected() {
            return is_protected;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class PayModel {
        private String path;
        private boolean enabled;

        public PayModel() {
        }

        public String getPath() {
            return path;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
