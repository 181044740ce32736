/*
 * Holds the app's user-facing labels and messages, one private String per text key, and hands each
 * one out through a getter that falls back to a fixed English phrase. Each field is tagged with
 * b_2 carrying a key string. No constructor, setter or other method in this class writes a field,
 * so a getter sees whatever the instance already holds. Every getter returns a non-null, non-empty
 * String: either the stored text or its built-in English default. The class is Serializable, and
 * all of its state is these String fields.
 */
package ib.player.models;

import java.io.Serializable;

import m4.b_2;

/**
 * No field has an initializer, so Java sets each one to null when an instance is built. With
 * nothing stored, every getter takes its fallback branch; for example, getOk() returns "Ok" and
 * getCancel() returns "Cancel". Because the state is only Strings, a filled instance written with
 * ObjectOutputStream and read back with ObjectInputStream keeps its field values.
 */
public class WordModels implements Serializable {

    /**
     * Each field's b_2 tag string is spelled the same as the field in all but four places:
     * default_resolution, str_yes, str_protected and movie. Renaming a field does not change its
     * tag string, so the two can drift apart without any compile error.
     */
    @b_2("string_default")
    private String string_default;

    /**
     * getStringDefaultAlt reads this field and getStringDefault reads string_default, and both
     * fall back to "Default". If both fields are null or empty, the two getters return identical
     * text, and only stored values tell them apart.
     */
    @b_2("string_default_alt")
    private String string_default_alt;

    @b_2("time_format")
    private String time_format;

    /**
     * A Java identifier cannot start with a digit, so the 12-hour and 24-hour keys carry a leading
     * underscore in both tag and field. Their getters are therefore named get_12_hour_format and
     * get_24_hour_format rather than following the getX pattern.
     */
    @b_2("_12_hour_format")
    private String _12_hour_format;

    @b_2("_24_hour_format")
    private String _24_hour_format;

    /**
     * The confirm, parent, pin and pass message fields each feed exactly one getter that returns
     * an English error or success sentence by default. No method here compares passwords or checks
     * input; the class only supplies the wording that callers show.
     */
    @b_2("confirm_pass_cant_empty")
    private String confirm_pass_cant_empty;

    @b_2("confirm_pass_not_matched")
    private String confirm_pass_not_matched;

    @b_2("parent_pass_cant_empty")
    private String parent_pass_cant_empty;

    @b_2("parent_pass_changed")
    private String parent_pass_changed;

    @b_2("pin_incorrect")
    private String pin_incorrect;

    @b_2("pass_incorrect")
    private String pass_incorrect;

    /**
     * playlist_name backs getPlaylist_name ("Playlist Name") and is separate from username,
     * password and the m3u fields further down. Changing one label never affects another, because
     * each getter reads only its own field.
     */
    @b_2("playlist_name")
    private String playlist_name;

    @b_2("playlist_expire_date")
    private String playlist_expire_date;

    @b_2("resolution")
    private String resolution;

    @b_2("add_group")
    private String add_group;

    @b_2("device_key")
    private String device_key;

    @b_2("live_sort")
    private String live_sort;

    @b_2("delete_cache")
    private String delete_cache;

    @b_2("catch_up")
    private String catch_up;

    /**
     * The four MAC and TV status fields back getters near the end of the class whose fallbacks are
     * full sentences such as "Your MAC is expired." and "Your MAC is Free Trial.". A stored
     * translation replaces the whole sentence.
     */
    @b_2("mac_activated")
    private String mac_activated;

    @b_2("mac_address")
    private String mac_address;

    @b_2("tv_mac_expired")
    private String tv_mac_expired;

    @b_2("tv_is_trial")
    private String tv_is_trial;

    @b_2("app_status")
    private String app_status;

    @b_2("live_stream_format")
    private String live_stream_format;

    /**
     * These two long keys are used unchanged as field and getter names. Their getters spread the
     * null-or-empty test over three lines, but they apply exactly the same choice as the one-line
     * getters.
     */
    @b_2("select_categories_you_want_to_hide")
    private String select_categories_you_want_to_hide;

    @b_2("select_category_you_want_to_show_in_home_page")
    private String select_category_you_want_to_show_in_home_page;

    @b_2("reload_portal")
    private String reload_portal;

    @b_2("cant_add_this_movie")
    private String cant_add_this_movie;

    @b_2("movie_is_added_to_fav")
    private String movie_is_added_to_fav;

    @b_2("movie_is_removed_from_fav")
    private String movie_is_removed_from_fav;

    @b_2("channel_added_to_fav")
    private String channel_added_to_fav;

    @b_2("channel_removed_from_fav")
    private String channel_removed_from_fav;

    /**
     * no_epg_avaliable and the three subtitel_ fields keep the same spelling in tag, field and
     * getter (getNo_epg_avaliable, getSubtitel_size and so on). Searches for usages must use that
     * exact spelling.
     */
    @b_2("no_epg_avaliable")
    private String no_epg_avaliable;

    @b_2("subtitel_size")
    private String subtitel_size;

    @b_2("subtitel_color")
    private String subtitel_color;

    @b_2("subtitel_background")
    private String subtitel_background;

    /**
     * Each of the three player-choice fields has its own getter with an English fallback that
     * names the player. A translation stored in one of them does not carry over to the other two.
     */
    @b_2("mx_player")
    private String mx_player;

    @b_2("vlc_player")
    private String vlc_player;

    @b_2("external_player")
    private String external_player;

    /**
     * The fallback text from getStr_trial_description states a free period of 7 days. That number
     * exists only inside the sentence; no code in this class counts days or checks a trial.
     */
    @b_2("str_trial_description")
    private String str_trial_description;

    @b_2("clear_history_channels")
    private String clear_history_channels;

    @b_2("clear_channel_header")
    private String clear_channel_header;

    @b_2("clear_movie_header")
    private String clear_movie_header;

    @b_2("clear_series_header")
    private String clear_series_header;

    /**
     * getClear_all falls back to "Deselect All", so the default wording does not echo the key
     * name. Keep this in mind when matching on-screen text back to a field.
     */
    @b_2("clear_all")
    private String clear_all;

    /**
     * The fallback from getNew_pass_length mentions a length of 4. That figure appears only in the
     * message, and this class enforces no length.
     */
    @b_2("new_pass_length")
    private String new_pass_length;

    @b_2("new_pass_cant_empty")
    private String new_pass_cant_empty;

    @b_2("pay_with_google_pay")
    private String pay_with_google_pay;

    @b_2("edit_group_name")
    private String edit_group_name;

    @b_2("change_my_group")
    private String change_my_group;

    @b_2("add_playlist")
    private String add_playlist;

    @b_2("delete_playlist")
    private String delete_playlist;

    @b_2("edit")
    private String edit;

    @b_2("active")
    private String active;

    @b_2("hide_clock")
    private String hide_clock;

    @b_2("show_clock")
    private String show_clock;

    /**
     * The four channel-lock fields give separate messages: a menu label plus three outcomes
     * (already locked by default, locked, unlocked). Each outcome has its own getter, so a caller
     * must choose the matching one.
     */
    @b_2("lock_channel")
    private String lock_channel;

    @b_2("channel_locked_default")
    private String channel_locked_default;

    @b_2("channel_locked")
    private String channel_locked;

    @b_2("channel_unlocked")
    private String channel_unlocked;

    @b_2("cancel")
    private String cancel;

    @b_2("recent_channels_removed")
    private String recent_channels_removed;

    @b_2("clear_history_movies")
    private String clear_history_movies;

    @b_2("clear_history_series")
    private String clear_history_series;

    @b_2("change_layout")
    private String change_layout;

    @b_2("grid_layout")
    private String grid_layout;

    @b_2("list_layout")
    private String list_layout;

    @b_2("change_language")
    private String change_language;

    /**
     * delete and str_delete are separate fields that share the fallback "Delete". If delete holds
     * "Borrar" and str_delete is null, getDelete returns "Borrar" while getStr_delete still
     * returns "Delete".
     */
    @b_2("delete")
    private String delete;

    @b_2("find_movie")
    private String find_movie;

    @b_2("add_correct_alert")
    private String add_correct_alert;

    /**
     * The three auto-update fields have fallbacks that differ only in the interval wording: every
     * time, every day, or after 2 days. The interval is text only; nothing here schedules an
     * update.
     */
    @b_2("auto_update_2day")
    private String auto_update_2day;

    @b_2("auto_update_everyday")
    private String auto_update_everyday;

    @b_2("auto_update_everytime")
    private String auto_update_everytime;

    /**
     * The tag string "default" is a Java reserved word and cannot be a field name, so this key is
     * stored in default_resolution. Its getter, getDefault_resolution, falls back to "Default
     * Resolution".
     */
    @b_2("default")
    private String default_resolution;

    @b_2("hide_live")
    private String hide_live;

    @b_2("show_live")
    private String show_live;

    @b_2("hide_movies")
    private String hide_movies;

    @b_2("show_movies")
    private String show_movies;

    @b_2("hide_series")
    private String hide_series;

    @b_2("show_series")
    private String show_series;

    @b_2("ok")
    private String ok;

    /**
     * The tag string here is "yes" while the field is str_yes. getStr_yes returns the stored text,
     * or "Yes" when the field is null or empty.
     */
    @b_2("yes")
    private String str_yes;

    @b_2("hide_live_category")
    private String hide_live_category;

    @b_2("hide_vod_category")
    private String hide_vod_category;

    @b_2("hide_series_category")
    private String hide_series_category;

    @b_2("playlists")
    private String playlists;

    @b_2("to_continue")
    private String to_continue;

    @b_2("no_connection")
    private String no_connection;

    @b_2("check_internet")
    private String check_internet;

    @b_2("trial_ended")
    private String trial_ended;

    @b_2("playlist_protected")
    private String playlist_protected;

    @b_2("age")
    private String age;

    @b_2("unlimited")
    private String unlimited;

    @b_2("expire_date")
    private String expire_date;

    /**
     * app_description and app_general_player are read through the camelCase getters
     * getAppDescription and getAppGeneralPlayer, not through underscore-named getters like most
     * neighbours.
     */
    @b_2("app_description")
    private String app_description;

    @b_2("enjoy_tv")
    private String enjoy_tv;

    @b_2("app_general_player")
    private String app_general_player;

    @b_2("exit_description")
    private String exit_description;

    @b_2("to_add_manage")
    private String to_add_manage;

    /**
     * The via_website fallback is a lowercase fragment with no subject, unlike most fallbacks,
     * which start with a capital. A translation stored here replaces the whole fragment.
     */
    @b_2("via_website")
    private String via_website;

    @b_2("playlist_is_loading")
    private String playlist_is_loading;

    @b_2("playlist_is_not_working")
    private String playlist_is_not_working;

    @b_2("new_software_update_available")
    private String new_software_update_available;

    @b_2("update_failed")
    private String update_failed;

    @b_2("app_is_up_to_date")
    private String app_is_up_to_date;

    @b_2("request_download")
    private String request_download;

    @b_2("portal_loaded_successfully")
    private String portal_loaded_successfully;

    @b_2("movie_ended")
    private String movie_ended;

    @b_2("play_back_error")
    private String play_back_error;

    @b_2("play_back_error_description")
    private String play_back_error_description;

    @b_2("playback_description")
    private String playback_description;

    @b_2("update_now")
    private String update_now;

    @b_2("exit")
    private String exit;

    @b_2("no")
    private String no;

    @b_2("confirm_password")
    private String confirm_password;

    /**
     * "protected" is also a Java reserved word, so this key is held in str_protected.
     * getStr_protected reads it and falls back to "Protected".
     */
    @b_2("protected")
    private String str_protected;

    @b_2("stop_playback")
    private String stop_playback;

    @b_2("rate_us")
    private String rate_us;

    @b_2("str_update_playlist")
    private String str_update_playlist;

    @b_2("contact")
    private String contact;

    @b_2("skip")
    private String skip;

    @b_2("connect")
    private String connect;

    @b_2("account")
    private String account;

    @b_2("account_expired")
    private String account_expired;

    /**
     * The m3u fields cover a label, an input prompt and a validation message. Each has its own
     * getter and fallback, so changing the wording of one does not change the others.
     */
    @b_2("add_m3u")
    private String add_m3u;

    @b_2("enter_m3u")
    private String enter_m3u;

    @b_2("put_m3u_link")
    private String put_m3u_link;

    @b_2("put_username")
    private String put_username;

    @b_2("put_password")
    private String put_password;

    @b_2("back")
    private String back;

    /**
     * season and seasons are distinct fields with distinct fallbacks ("Season" versus "Seasons").
     * Swapping the getters changes the singular or plural wording shown.
     */
    @b_2("season")
    private String season;

    @b_2("lock")
    private String lock;

    @b_2("home")
    private String home;

    @b_2("live_tv")
    private String live_tv;

    @b_2("movies")
    private String movies;

    @b_2("series")
    private String series;

    @b_2("favorite")
    private String favorite;

    @b_2("recently_viewed")
    private String recently_viewed;

    @b_2("search")
    private String search;

    @b_2("settings")
    private String settings;

    @b_2("channels")
    private String channels;

    @b_2("no_audio")
    private String no_audio;

    @b_2("no_subtitle")
    private String no_subtitle;

    @b_2("no_trailer")
    private String no_trailer;

    @b_2("group")
    private String group;

    @b_2("watch_season")
    private String watch_season;

    @b_2("watch_trailer")
    private String watch_trailer;

    @b_2("resume")
    private String resume;

    @b_2("add_to_favorite")
    private String add_to_favorite;

    @b_2("resume_to_watch")
    private String resume_to_watch;

    @b_2("reload")
    private String reload;

    @b_2("remove_favorites")
    private String remove_favorites;

    @b_2("all")
    private String all;

    @b_2("play")
    private String play;

    @b_2("select")
    private String select;

    @b_2("previous_channel")
    private String previous_channel;

    @b_2("next_channel")
    private String next_channel;

    @b_2("xtreme_codes")
    private String xtreme_codes;

    @b_2("str_edit_playlist")
    private String str_edit_playlist;

    @b_2("update")
    private String update;

    @b_2("username")
    private String username;

    @b_2("str_group_name")
    private String str_group_name;

    @b_2("select_all")
    private String select_all;

    @b_2("str_complete")
    private String str_complete;

    /**
     * The fallback from getStr_group_string embeds a newline after "channels ", so where line
     * breaks are honoured it is displayed on two lines. A stored translation needs its own newline
     * to match that layout.
     */
    @b_2("str_group_string")
    private String str_group_string;

    @b_2("str_continue")
    private String str_continue;

    @b_2("str_add_channel")
    private String str_add_channel;

    @b_2("date_added")
    private String date_added;

    @b_2("latest")
    private String latest;

    @b_2("order_by_added")
    private String order_by_added;

    @b_2("order_by_number")
    private String order_by_number;

    @b_2("str_confirm")
    private String str_confirm;

    @b_2("str_more_episodes")
    private String str_more_episodes;

    @b_2("seasons")
    private String seasons;

    @b_2("str_add_channels")
    private String str_add_channels;

    @b_2("str_mark_channels")
    private String str_mark_channels;

    @b_2("str_delete")
    private String str_delete;

    @b_2("str_contain_this_name")
    private String str_contain_this_name;

    @b_2("str_search_channels")
    private String str_search_channels;

    @b_2("str_add_groups")
    private String str_add_groups;

    @b_2("str_my_group")
    private String str_my_group;

    @b_2("search_by_title")
    private String search_by_title;

    /**
     * The rating, director, cast, length and age fallbacks each end with a colon ("Rating:",
     * "Cast:"), unlike most labels here. A translation stored in these fields is returned exactly
     * as stored, whether or not it has a colon.
     */
    @b_2("rating")
    private String rating;

    @b_2("director")
    private String director;

    @b_2("cast")
    private String cast;

    @b_2("length")
    private String length;

    @b_2("trailer_series")
    private String trailer_series;

    @b_2("trailer")
    private String trailer;

    @b_2("str_playlist_uploaded_successfully")
    private String str_playlist_uploaded_successfully;

    @b_2("no_playlist_description")
    private String no_playlist_description;

    @b_2("no_information")
    private String no_information;

    @b_2("no_episode")
    private String no_episode;

    /**
     * The sub_remaining fallback contains a %s placeholder that is returned unformatted.
     * String.format(getSub_remaining(), 5) on the fallback yields "Your subscription is remaining
     * 5 days.". A stored text with no %s comes out of the same call unchanged, because
     * String.format ignores extra arguments.
     */
    @b_2("sub_remaining")
    private String sub_remaining;

    @b_2("no_movies")
    private String no_movies;

    @b_2("no_series")
    private String no_series;

    @b_2("no_channels")
    private String no_channels;

    @b_2("no_recently_channels")
    private String no_recently_channels;

    @b_2("no_recently_movies")
    private String no_recently_movies;

    @b_2("no_recently_series")
    private String no_recently_series;

    @b_2("no_result")
    private String no_result;

    @b_2("epg")
    private String epg;

    @b_2("str_restart")
    private String str_restart;

    @b_2("version")
    private String version;

    @b_2("parent_control")
    private String parent_control;

    @b_2("change_playlist")
    private String change_playlist;

    @b_2("change_theme")
    private String change_theme;

    /**
     * The sort_a_z and sort_z_a fallbacks read "Order by A-Z" and "Order by Z-A", so they share
     * the "Order by" wording of order_by_rating, order_by_added and order_by_number.
     */
    @b_2("sort_a_z")
    private String sort_a_z;

    @b_2("order_by_rating")
    private String order_by_rating;

    @b_2("sort_z_a")
    private String sort_z_a;

    @b_2("rename")
    private String rename;

    @b_2("str_search_category")
    private String str_search_category;

    @b_2("enable_subtitles")
    private String enable_subtitles;

    @b_2("install_external_player")
    private String install_external_player;

    @b_2("want_external_player")
    private String want_external_player;

    @b_2("allow")
    private String allow;

    @b_2("deny")
    private String deny;

    @b_2("audio_track")
    private String audio_track;

    @b_2("no_playlist")
    private String no_playlist;

    /**
     * scan_qr_code and scan_code are separate keys whose fallbacks differ only by a final period.
     * Each getter reads only its own field.
     */
    @b_2("scan_qr_code")
    private String scan_qr_code;

    @b_2("port")
    private String port;

    @b_2("refresh_playlist")
    private String refresh_playlist;

    @b_2("select_device_type")
    private String select_device_type;

    @b_2("select_theme")
    private String select_theme;

    @b_2("subtitle_settings")
    private String subtitle_settings;

    @b_2("activate_success")
    private String activate_success;

    @b_2("allow_protocol")
    private String allow_protocol;

    @b_2("automatic")
    private String automatic;

    @b_2("current_expired")
    private String current_expired;

    @b_2("days")
    private String days;

    @b_2("fill")
    private String fill;

    @b_2("fill_screen")
    private String fill_screen;

    @b_2("fit_screen")
    private String fit_screen;

    @b_2("free_trial")
    private String free_trial;

    @b_2("home_series")
    private String home_series;

    @b_2("home_vod")
    private String home_vod;

    @b_2("invalid_url")
    private String invalid_url;

    @b_2("live")
    private String live;

    /**
     * The tag string is "movie_info" while the field is movie. getMovie falls back to the singular
     * "Movie", separate from the movies field and getMovies, which falls back to "Movies".
     */
    @b_2("movie_info")
    private String movie;

    @b_2("net_pass")
    private String net_pass;

    @b_2("open_website")
    private String open_website;

    @b_2("password")
    private String password;

    @b_2("put_pin_code")
    private String put_pin_code;

    @b_2("resume_plyaback_from_ast_position")
    private String resume_plyaback_from_ast_position;

    @b_2("retry")
    private String retry;

    @b_2("scan_code")
    private String scan_code;

    @b_2("see_all")
    private String see_all;

    /**
     * series_one is a separate key from series, but getSeriesOne and getSeries both fall back to
     * "Series". The two can differ only when stored values differ.
     */
    @b_2("series_one")
    private String series_one;

    @b_2("str_no_lock_channels")
    private String str_no_lock_channels;

    @b_2("subtitle")
    private String subtitle;

    @b_2("user_incorrect")
    private String user_incorrect;

    @b_2("want_delete_playlist")
    private String want_delete_playlist;

    /**
     * Shows the rule every getter after it follows. The null check comes first, and &&
     * short-circuits, so isEmpty() is never called on null. With refresh_playlist null or "", the
     * result is "Refresh playlist". A single space " " is not empty, so it is returned as stored.
     */
    public String getRefresh_playlist() {
        return refresh_playlist != null && !refresh_playlist.isEmpty() ? refresh_playlist:"Refresh playlist";
    }

    public String getSelect_device_type() {
        return select_device_type != null && !select_device_type.isEmpty() ? select_device_type :"Select Device Type";
    }

    public String getSelect_theme() {
        return select_theme != null && !select_theme.isEmpty() ? select_theme : "Select Theme";
    }

    public String getSubtitle_settings() {
        return subtitle_settings != null && !subtitle_settings.isEmpty() ? subtitle_settings :"Subtitle Settings";
    }

    public String getPort() {
        return port != null && !port.isEmpty() ? port : "Port";
    }

    public String getNo_playlist() {
        return no_playlist != null && !no_playlist.isEmpty() ? no_playlist : "There is no playlist uploaded for your Device.";
    }

    public String getScan_qr_code() {
        return scan_qr_code != null && !scan_qr_code.isEmpty() ? scan_qr_code : "Scan QR to add playlist";
    }

    /**
     * Returns the template itself, including %s, not a formatted message. The caller supplies the
     * day count, and with the fallback exactly one %s must be filled.
     */
    public String getSub_remaining() {
        return sub_remaining != null && !sub_remaining.isEmpty() ? sub_remaining : "Your subscription is remaining %s days.";
    }

    public String getNo_information() {
        return no_information != null && !no_information.isEmpty() ? no_information : "No Information";
    }

    public String getNo_episode() {
        return no_episode != null && !no_episode.isEmpty() ? no_episode : "No Episodes";
    }

    public String getEnable_subtitles() {
        return enable_subtitles != null && !enable_subtitles.isEmpty() ? enable_subtitles : "Enable Subtitle";
    }

    public String getInstall_external_player() {
        return install_external_player != null && !install_external_player.isEmpty() ? install_external_player : "Install External Player";
    }

    public String getWant_external_player() {
        return want_external_player != null && !want_external_player.isEmpty() ? want_external_player : "Do you want to install external player?";
    }

    public String getAudio_track() {
        return audio_track != null && !audio_track.isEmpty() ? audio_track : "Audio";
    }

    public String getAllow() {
        return allow != null && !allow.isEmpty() ? allow : "Allow";
    }

    public String getDeny() {
        return deny != null && !deny.isEmpty() ? deny : "Deny";
    }

    public String getPrevious_channel() {
        return previous_channel != null && !previous_channel.isEmpty() ? previous_channel : "Previous Channel";
    }

    public String getNext_channel() {
        return next_channel != null && !next_channel.isEmpty() ? next_channel : "Next Channel";
    }

    public String getSort_a_z() {
        return sort_a_z != null && !sort_a_z.isEmpty() ? sort_a_z : "Order by A-Z";
    }

    public String getOrder_by_rating() {
        return order_by_rating != null && !order_by_rating.isEmpty() ? order_by_rating : "Order by rating";
    }

    public String getSort_z_a() {
        return sort_z_a != null && !sort_z_a.isEmpty() ? sort_z_a : "Order by Z-A";
    }

    public String getRename() {
        return rename != null && !rename.isEmpty() ? rename : "Rename";
    }

    /**
     * Returns the stored cast label, or "Cast:" when it is null or empty. Any value the caller
     * shows after it is added outside this method.
     */
    public String getCast() {
        return cast != null && !cast.isEmpty() ? cast : "Cast:";
    }

    public String getDirector() {
        return director != null && !director.isEmpty() ? director : "Director:";
    }

    public String getRating() {
        return rating != null && !rating.isEmpty() ? rating : "Rating:";
    }

    public String getSearch_by_title() {
        return search_by_title != null && !search_by_title.isEmpty() ? search_by_title : "Search By Title";
    }

    public String getStr_my_group() {
        return str_my_group != null && !str_my_group.isEmpty() ? str_my_group : "My Groups";
    }

    /**
     * Returns the stored empty-list message, or "There is no Lock Channels." when the field is
     * null or empty.
     */
    public String getStr_no_lock_channels() {
        return str_no_lock_channels != null && !str_no_lock_channels.isEmpty() ? str_no_lock_channels : "There is no Lock Channels.";
    }

    public String getStr_add_groups() {
        return str_add_groups != null && !str_add_groups.isEmpty() ? str_add_groups : "Add Group";
    }

    public String getStr_search_channels() {
        return str_search_channels != null && !str_search_channels.isEmpty() ? str_search_channels : "Search Channels";
    }

    public String getStr_contain_this_name() {
        return str_contain_this_name != null && !str_contain_this_name.isEmpty() ? str_contain_this_name : "Your categories already contain this name.";
    }

    public String getStr_delete() {
        return str_delete != null && !str_delete.isEmpty() ? str_delete : "Delete";
    }

    /**
     * The fallback contains "\n", so it splits after "add". A stored translation is returned
     * without adding or removing line breaks.
     */
    public String getStr_mark_channels() {
        return str_mark_channels != null && !str_mark_channels.isEmpty() ? str_mark_channels : "Mark the channels to add\nto the group";
    }

    public String getStr_add_channels() {
        return str_add_channels != null && !str_add_channels.isEmpty() ? str_add_channels : "Add Channel";
    }

    public String getSeasons() {
        return seasons != null && !seasons.isEmpty() ? seasons : "Seasons";
    }

    public String getStr_more_episodes() {
        return str_more_episodes != null && !str_more_episodes.isEmpty() ? str_more_episodes : "More episodes";
    }

    public String getStr_confirm() {
        return str_confirm != null && !str_confirm.isEmpty() ? str_confirm : "Confirm";
    }

    public String getOrder_by_added() {
        return order_by_added != null && !order_by_added.isEmpty() ? order_by_added : "Order by added";
    }

    public String getOrder_by_number() {
        return order_by_number != null && !order_by_number.isEmpty() ? order_by_number : "Order by number";
    }

    public String getLatest() {
        return latest != null && !latest.isEmpty() ? latest : "Latest";
    }

    /**
     * Same null-or-empty test as the other getters. This one carries the playlist expiry label and
     * is separate from getExpire_date, which falls back to "Expiry Date".
     */
    public String getPlaylist_expire_date() {
        return playlist_expire_date != null && !playlist_expire_date.isEmpty() ? playlist_expire_date : "Playlist Expiry Date";
    }
    public String getDate_added() {
        return date_added != null && !date_added.isEmpty() ? date_added : "Date Added";
    }

    public String getStr_add_channel() {
        // The fallback starts with "+ " so the label reads as an add action. getStr_add_channels,
        // which reads a different field, falls back to plain "Add Channel".
        return str_add_channel != null && !str_add_channel.isEmpty() ? str_add_channel : "+ Add Channel";
    }

    public String getStr_continue() {
        return str_continue != null && !str_continue.isEmpty() ? str_continue : "Continue";
    }

    public String getStr_group_string() {
        return str_group_string != null && !str_group_string.isEmpty() ? str_group_string : "Now you can add channels \nto the group";
    }

    public String getStr_complete() {
        return str_complete != null && !str_complete.isEmpty() ? str_complete : "Complete";
    }

    public String getSelect_all() {
        return select_all != null && !select_all.isEmpty() ? select_all : "Select all";
    }

    public String getPlaylist_name() {
        return playlist_name != null && !playlist_name.isEmpty() ? playlist_name : "Playlist Name";
    }

    public String getUsername() {
        return username != null && !username.isEmpty() ? username : "Username";
    }

    public String getStr_group_name() {
        return str_group_name != null && !str_group_name.isEmpty() ? str_group_name : "Group Name";
    }

    public String getUpdate() {
        return update != null && !update.isEmpty() ? update : "Update";
    }

    public String getStr_edit_playlist() {
        return str_edit_playlist != null && !str_edit_playlist.isEmpty() ? str_edit_playlist : "Edit Playlist";
    }

    /**
     * Returns the stored label, or a fixed hyphenated fallback when the field is null or empty.
     * The text is returned exactly as written.
     */
    public String getXtreme_codes() {
        return xtreme_codes != null && !xtreme_codes.isEmpty() ? xtreme_codes : "Xtream-Codes-Api";
    }

    public String getSelect() {
        return select != null && !select.isEmpty() ? select : "Select";
    }

    public String getPlay() {
        // Falls back to "Watch Now" rather than to the key's own wording, so the default text
        // differs from the field name.
        return play != null && !play.isEmpty() ? play : "Watch Now";
    }

    public String getAll() {
        return all != null && !all.isEmpty() ? all : "All";
    }

    public String getOk() {
        return ok != null && !ok.isEmpty() ? ok : "Ok";
    }

    public String getRemove_favorites() {
        return remove_favorites != null && !remove_favorites.isEmpty() ? remove_favorites : "Remove from Favorite";
    }

    // The translated "reload" value is not used; the label is always "Log In".
    public String getReload() {
        return "Log In";
    }

    public String getResume_to_watch() {
        // Returns the stored text, or "Resume to Watch". This is separate from getResume, which
        // falls back to "Resume", and from getResume_plyaback_from_ast_position.
        return resume_to_watch != null && !resume_to_watch.isEmpty() ? resume_to_watch : "Resume to Watch";
    }

    public String getAdd_to_favorite() {
        return add_to_favorite != null && !add_to_favorite.isEmpty() ? add_to_favorite : "Add to Favorite";
    }

    public String getResume() {
        return resume != null && !resume.isEmpty() ? resume : "Resume";
    }

    public String getWatch_season() {
        return watch_season != null && !watch_season.isEmpty() ? watch_season : "Watch Season";
    }

    public String getWatch_trailer() {
        return watch_trailer != null && !watch_trailer.isEmpty() ? watch_trailer : "Watch Trailer";
    }

    public String getGroup() {
        return group != null && !group.isEmpty() ? group : "Group";
    }

    public String getNo_trailer() {
        return no_trailer != null && !no_trailer.isEmpty() ? no_trailer : "No trailer";
    }

    public String getNo_subtitle() {
        // Returns the stored message, or a fallback that covers both no subtitle and one still
        // loading. getNo_audio below follows the same pattern for audio tracks.
        return no_subtitle != null && !no_subtitle.isEmpty() ? no_subtitle : "No subtitle or not loading yet";
    }

    public String getNo_audio() {
        return no_audio != null && !no_audio.isEmpty() ? no_audio : "No audio tracks or not loading yet";
    }

    public String getChannels() {
        return channels != null && !channels.isEmpty() ? channels : "Channels";
    }

    public String getSettings() {
        return settings != null && !settings.isEmpty() ? settings : "Settings";
    }

    public String getSearch() {
        return search != null && !search.isEmpty() ? search : "Search";
    }

    public String getRecently_viewed() {
        return recently_viewed != null && !recently_viewed.isEmpty() ? recently_viewed : "Recently Viewed";
    }

    public String getParent_control() {
        return parent_control != null && !parent_control.isEmpty() ? parent_control : "Parent control";
    }

    public String getFavorite() {
        return favorite != null && !favorite.isEmpty() ? favorite : "Favorite";
    }

    public String getSeries() {
        return series != null && !series.isEmpty() ? series : "Series";
    }

    public String getMovies() {
        return movies != null && !movies.isEmpty() ? movies : "Movies";
    }

    public String getLive_tv() {
        return live_tv != null && !live_tv.isEmpty() ? live_tv : "Live TV";
    }

    public String getHome() {
        return home != null && !home.isEmpty() ? home : "Home";
    }

    public String getLock() {
        return lock != null && !lock.isEmpty() ? lock : "Lock";
    }

    public String getBack() {
        return back != null && !back.isEmpty() ? back : "Back";
    }

    public String getSeason() {
        return season != null && !season.isEmpty() ? season : "Season";
    }

    public String getPut_username() {
        // Returns the stored prompt, or "Please put username.". getPut_password and
        // getPut_m3u_link use the same "Please put ..." wording for their own inputs.
        return put_username != null && !put_username.isEmpty() ? put_username : "Please put username.";
    }

    public String getPut_password() {
        return put_password != null && !put_password.isEmpty() ? put_password : "Please put password.";
    }

    public String getPut_m3u_link() {
        return put_m3u_link != null && !put_m3u_link.isEmpty() ? put_m3u_link : "Please put m3u url.";
    }

    public String getEnter_m3u() {
        return enter_m3u != null && !enter_m3u.isEmpty() ? enter_m3u :"Enter M3U";
    }

    public String getAdd_m3u() {
        return add_m3u != null && !add_m3u.isEmpty() ? add_m3u : "Add M3U URL";
    }

    public String getAccount_expired() {
        return account_expired != null && !account_expired.isEmpty() ? account_expired : "Account is expired";
    }

    public String getAccount() {
        return account != null && !account.isEmpty() ? account : "Account";
    }

    public String getContact() {
        return contact != null && !contact.isEmpty() ? contact : "Contact";
    }

    public String getPassword() {
        return password != null && !password.isEmpty() ? password : "Password";
    }

    public String getStr_yes() {
        return str_yes != null && !str_yes.isEmpty() ? str_yes : "Yes";
    }

    public String getSkip() {
        return skip != null && !skip.isEmpty() ? skip : "Skip";
    }

    public String getStr_update_playlist() {
        return str_update_playlist != null && !str_update_playlist.isEmpty() ? str_update_playlist : "Update playlist";
    }

    public String getRate_us() {
        return rate_us != null && !rate_us.isEmpty() ? rate_us : "Rate us";
    }

    public String getStop_playback() {
        // The fallback ends with a question mark. getPlayback_description supplies the explanation
        // that goes with it, and each method reads only its own field.
        return stop_playback != null && !stop_playback.isEmpty() ? stop_playback :"Stop Playback?";
    }

    public String getConfirm_password() {
        return confirm_password != null && !confirm_password.isEmpty() ? confirm_password : "Confirm Password";
    }

    public String getCancel() {
        return cancel != null && !cancel.isEmpty() ? cancel : "Cancel";
    }

    public String getNo() {
        return no != null && !no.isEmpty() ? no : "No";
    }

    public String getExit() {
        return exit != null && !exit.isEmpty() ? exit : "Exit";
    }

    public String getNo_playlist_description() {
        // Has the longest fallback in the class, a two-clause sentence. A translation stored here
        // replaces it entirely, since there is no placeholder to fill.
        return no_playlist_description != null && !no_playlist_description.isEmpty() ? no_playlist_description : "You have not uploaded your playlist yet, you can continue with our demo content or upload your playlist in following website.";
    }

    public String getUpdate_now() {
        return update_now != null && !update_now.isEmpty() ? update_now : "Update Now";
    }

    public String getPlayback_description() {
        // The fallback names the YES and NO choices in capitals. getExit_description's fallback
        // names Yes and No in title case, so the two dialogs word their choices differently.
        return playback_description != null && !playback_description.isEmpty() ? playback_description : "Click YES to exit the play. Click NO to cancel.";
    }

    public String getPlay_back_error_description() {
        return play_back_error_description != null && !play_back_error_description.isEmpty() ? play_back_error_description : "Please contact the server provider for more information.";
    }

    public String getPlay_back_error() {
        return play_back_error != null && !play_back_error.isEmpty() ? play_back_error : "Play back Error!";
    }

    public String getMovie_ended() {
        return movie_ended != null && !movie_ended.isEmpty() ? movie_ended : "Movie Ended";
    }

    public String getPortal_loaded_successfully() {
        return portal_loaded_successfully != null && !portal_loaded_successfully.isEmpty() ? portal_loaded_successfully : "Portal is reloaded successfully.";
    }

    public String getRequest_download() {
        return request_download != null && !request_download.isEmpty() ? request_download : "Downloading latest version.";
    }

    public String getApp_is_up_to_date() {
        // The inequality is written without a space ("!=null"), but the check is the same
        // null-then-empty test used in every other getter.
        return app_is_up_to_date !=null && !app_is_up_to_date.isEmpty() ? app_is_up_to_date : "Your version is up to date.";
    }

    public String getUpdate_failed() {
        return update_failed != null && !update_failed.isEmpty() ? update_failed : "Update Failed.";
    }


    public String getNew_software_update_available() {
        return new_software_update_available != null && !new_software_update_available.isEmpty() ? new_software_update_available : "New software update available.";
    }

    public String getPlaylist_is_not_working() {
        return playlist_is_not_working != null && !playlist_is_not_working.isEmpty() ? playlist_is_not_working : "Playlist is not working.";
    }
    public String getPlaylist_is_loading() {
        // Returns the stored notice, or a fallback that tells the user to wait a few minutes. No
        // timing is measured here.
        return playlist_is_loading != null && !playlist_is_loading.isEmpty() ? playlist_is_loading : "Playlist is loading, again. You need to wait few minutes.";
    }

    /**
     * The whole return statement sits on the method's opening line. It still follows the
     * null-then-empty fallback rule, returning "via website or Google Pay." when the field is null
     * or empty.
     */
    public String getVia_website() {       return via_website != null && !via_website.isEmpty() ? via_website : "via website or Google Pay.";
    }

    public String getTo_add_manage() {
        return to_add_manage != null && !to_add_manage.isEmpty() ? to_add_manage : "To add/manage the playlists, use following values on website.";
    }

    public String getExit_description() {
        return exit_description != null && !exit_description.isEmpty() ? exit_description : "Click Yes to exit the app. Click No to cancel.";
    }

    public String getAppGeneralPlayer() {
        // The fallback is a full disclaimer sentence with the app name built in. A stored
        // translation must restate the whole sentence, because nothing is inserted into it.
        return app_general_player != null && !app_general_player.isEmpty() ? app_general_player : "Ib Smarter IPTV Player - Live TV is exclusively a video player application. We do not offer, sell, or provide any streams/videos.";
    }

    public String getEnjoy_tv() {
        return enjoy_tv != null && !enjoy_tv.isEmpty() ? enjoy_tv : "Everybody can enjoy the best TV channels as well popular movies and series.";
    }

    public String getAppDescription() {
        return app_description != null && !app_description.isEmpty() ? app_description : "Ib Smarter IPTV Player - Live TV  doesn\u2019t give you TV playlist subscriptions, or any content associated with streaming services.";
    }

    public String getExpire_date() {
        return expire_date != null && !expire_date.isEmpty() ? expire_date : "Expiry Date";
    }

    public String getUnlimited() {
        return unlimited != null && !unlimited.isEmpty() ? unlimited : "Unlimited";
    }

    public String getAge() {
        return age != null && !age.isEmpty() ? age : "Age:";
    }

    public String getStr_protected() {
        return str_protected != null && !str_protected.isEmpty() ? str_protected : "Protected";
    }

    public String getPlaylist_protected() {
        return playlist_protected != null && !playlist_protected.isEmpty() ? playlist_protected : "Playlist is protected.";
    }

    public String getTrial_ended() {
        // Returns the stored text, or "Trial is ended". This is separate from getTv_is_trial,
        // getFree_trial and getStr_trial_description, each of which reads its own field.
        return trial_ended != null && !trial_ended.isEmpty() ? trial_ended : "Trial is ended";
    }

    public String getCheck_internet() {
        return check_internet != null && !check_internet.isEmpty() ? check_internet : "Network Error! Please check your internet connection and try again.";
    }

    public String getNo_connection() {
        return no_connection != null && !no_connection.isEmpty() ? no_connection : "No Connection!";
    }

    public String getTo_continue() {
        return to_continue != null && !to_continue.isEmpty() ? to_continue : "To continue the app, please pay";
    }

    public String getPlaylists() {
        return playlists != null && !playlists.isEmpty() ? playlists : "Playlists";
    }

    public String getHide_vod_category() {
        // The three hide-category getters share the wording "Hide ... Categories". They are
        // distinct from getHide_live, getHide_movies and getHide_series, which fall back to "Hide
        // Live", "Hide Movies" and "Hide Series".
        return hide_vod_category != null && !hide_vod_category.isEmpty() ? hide_vod_category : "Hide Vod Categories";
    }

    public String getTrailer_series() {
        return trailer_series != null && !trailer_series.isEmpty() ? trailer_series : "Series Trailer";
    }

    public String getTrailer() {
        return trailer != null && !trailer.isEmpty() ? trailer : "Movie Trailer";
    }

    public String getLength() {
        return length != null && !length.isEmpty() ? length : "Length:";
    }

    public String getHide_series_category() {
        return hide_series_category != null && !hide_series_category.isEmpty() ? hide_series_category : "Hide Series Categories";
    }

    public String getHide_live_category() {
        return hide_live_category != null && !hide_live_category.isEmpty() ? hide_live_category : "Hide Live Categories";
    }

    public String getShow_series() {
        return show_series != null && !show_series.isEmpty() ? show_series : "Show Series";
    }

    public String getHide_series() {
        return hide_series != null && !hide_series.isEmpty() ? hide_series : "Hide Series";
    }

    public String getShow_movies() {
        return show_movies != null && !show_movies.isEmpty() ? show_movies : "Show Movies";
    }

    public String getHide_movies() {
        return hide_movies != null && !hide_movies.isEmpty() ? hide_movies : "Hide Movies";
    }

    public String getShow_live() {
        return show_live != null && !show_live.isEmpty() ? show_live : "Show Live";
    }

    public String getHide_live() {
        return hide_live != null && !hide_live.isEmpty() ? hide_live : "Hide Live";
    }

    public String getDefault_resolution() {
        // Reads default_resolution, the field whose tag string is "default". Its fallback differs
        // from getStringDefault's plain "Default".
        return default_resolution != null && !default_resolution.isEmpty() ? default_resolution : "Default Resolution";
    }

    public String getAuto_update_everytime() {
        return auto_update_everytime != null && !auto_update_everytime.isEmpty() ? auto_update_everytime : "Auto-Update Live,Movie & Series everytime";
    }

    public String getAuto_update_everyday() {
        return auto_update_everyday != null && !auto_update_everyday.isEmpty() ? auto_update_everyday : "Auto-Update Live,Movie & Series everyday";
    }

    public String getAuto_update_2day() {
        // The fallback places a comma after "Movie," where the everyday and everytime fallbacks
        // have none, so the three lines do not match exactly when fallbacks are shown.
        return auto_update_2day != null && !auto_update_2day.isEmpty() ? auto_update_2day : "Auto-Update Live,Movie, & Series after 2 days";
    }

    public String getAdd_correct_alert() {
        return add_correct_alert != null && !add_correct_alert.isEmpty() ? add_correct_alert : "Please add correct m3u playlist";
    }

    public String getLive() {
        return live != null && !live.isEmpty() ? live : "Live";
    }

    public String getFind_movie() {
        return find_movie != null && !find_movie.isEmpty() ? find_movie : "Find Movie";
    }

    public String getDevice_key() {
        return device_key != null && !device_key.isEmpty() ? device_key : "Device Key";
    }

    public String getAdd_group() {
        // Like getStr_add_channel, this fallback starts with "+ ". getAdd_playlist uses "+Add
        // Playlist" with no space, so the three add labels differ slightly.
        return add_group != null && !add_group.isEmpty() ? add_group : "+ Add Group";
    }

    public String getResolution() {
        return resolution != null && !resolution.isEmpty() ? resolution : "Resolution";
    }

    public String getDelete() {
        // Reads delete, not str_delete. With delete = "Supprimer" and str_delete empty, this
        // returns "Supprimer" while getStr_delete returns "Delete".
        return delete != null && !delete.isEmpty() ? delete : "Delete";
    }

    public String getChange_language() {
        return change_language != null && !change_language.isEmpty() ? change_language : "Change Language";
    }

    public String getList_layout() {
        return list_layout != null && !list_layout.isEmpty() ? list_layout : "List Layout";
    }

    public String getGrid_layout() {
        return grid_layout != null && !grid_layout.isEmpty() ? grid_layout : "Grid Layout";
    }

    public String getChangeLayout() {
        // Named getChangeLayout in camelCase, while its sibling getters getGrid_layout and
        // getList_layout keep underscores.
        return change_layout != null && !change_layout.isEmpty() ? change_layout : "Change Layout";
    }

    public String getClear_history_series() {
        return clear_history_series != null && !clear_history_series.isEmpty() ? clear_history_series : "Clear History Series";
    }

    public String getClear_history_movies() {
        return clear_history_movies != null && !clear_history_movies.isEmpty() ? clear_history_movies : "Clear History Movies";
    }

    public String getRecent_channels_removed() {
        // Returns a completion message for clearing recent channels. The movie and series
        // clear-history getters return action labels, not completion messages.
        return recent_channels_removed != null && !recent_channels_removed.isEmpty() ? recent_channels_removed : "Recent channels have been successfully cleared.";
    }

    public String getStr_restart() {
        return str_restart != null && !str_restart.isEmpty() ? str_restart : "Restart";
    }

    public String getChannel_unlocked() {
        return channel_unlocked != null && !channel_unlocked.isEmpty() ? channel_unlocked : "This channel is unlocked by you successfully.";
    }

    public String getChannel_locked() {
        return channel_locked != null && !channel_locked.isEmpty() ? channel_locked : "This channel is locked by you successfully.";
    }

    public String getChannel_locked_default() {
        // The three lock-state messages share the same sentence frame and differ in the outcome
        // word. A caller must pick the getter that matches the actual lock state.
        return channel_locked_default != null && !channel_locked_default.isEmpty() ? channel_locked_default : "This channel is already locked by default.";
    }

    public String getLock_channel() {
        return lock_channel != null && !lock_channel.isEmpty() ? lock_channel : "Lock Channel";
    }

    public String getShow_clock() {
        return show_clock != null && !show_clock.isEmpty() ? show_clock : "Show Clock";
    }

    public String getHide_clock() {
        return hide_clock != null && !hide_clock.isEmpty() ? hide_clock : "Hide Clock";
    }

    public String getActive() {
        return active != null && !active.isEmpty() ? active : "Active";
    }

    public String getEdit() {
        return edit != null && !edit.isEmpty() ? edit : "Edit";
    }

    public String getDelete_playlist() {
        return delete_playlist != null && !delete_playlist.isEmpty() ? delete_playlist : "Delete Playlist";
    }

    public String getAdd_playlist() {
        // Falls back to "+Add Playlist" with no space after the plus, unlike the "+ Add" fallbacks
        // of getAdd_group and getStr_add_channel.
        return add_playlist != null && !add_playlist.isEmpty() ? add_playlist : "+Add Playlist";
    }

    public String getChange_my_group() {
        return change_my_group != null && !change_my_group.isEmpty() ? change_my_group : "Change My Group";
    }

    public String getEdit_group_name() {
        // The fallback describes holding on the group name to edit it. This class performs no
        // edit; it only supplies the instruction text.
        return edit_group_name != null && !edit_group_name.isEmpty() ? edit_group_name : "To edit the group name, please hold on the group name.";
    }

    public String getPay_with_google_pay() {
        return pay_with_google_pay != null && !pay_with_google_pay.isEmpty() ? pay_with_google_pay : "Pay With Google Pay";
    }

    public String getNew_pass_cant_empty() {
        return new_pass_cant_empty != null && !new_pass_cant_empty.isEmpty() ? new_pass_cant_empty : "New password can't be empty!";
    }

    public String getNew_pass_length() {

        // The blank line above the return changes nothing. The method applies the same
        // null-or-empty fallback as its neighbours.
        return new_pass_length != null && !new_pass_length.isEmpty() ? new_pass_length : "New password length need to be 4!";
    }

    public String getClear_series_header() {
        return clear_series_header != null && !clear_series_header.isEmpty() ? clear_series_header : "Select series names that you want to clear.";
    }

    public String getClear_movie_header() {
        return clear_movie_header != null && !clear_movie_header.isEmpty() ? clear_movie_header : "Select movie names that you want to clear.";

    }

    public String getClear_channel_header() {
        return clear_channel_header != null && !clear_channel_header.isEmpty() ? clear_channel_header : "Select channel names that you want to clear.";
    }

    public String getClear_all() {
        // Reads clear_all but falls back to "Deselect All". Clearing the stored value therefore
        // changes the label to a deselect wording.
        return clear_all != null && !clear_all.isEmpty() ? clear_all : "Deselect All";
    }

    public String getClear_history_channels() {
        return clear_history_channels != null && !clear_history_channels.isEmpty() ? clear_history_channels : "Clear History Channels";
    }

    public String getStr_trial_description() {
        return str_trial_description != null && !str_trial_description.isEmpty() ? str_trial_description : "The application can be used free of charge for first 7 days.";
    }

    public String getVlc_player() {
        return vlc_player != null && !vlc_player.isEmpty() ? vlc_player : "VLC player";
    }

    public String getMx_player() {
        // Returns the stored player label, or an English name for that player. getVlc_player and
        // getExternal_player follow the same pattern with their own fields.
        return mx_player != null && !mx_player.isEmpty() ? mx_player : "MX player";
    }

    public String getExternal_player() {
        return external_player != null && !external_player.isEmpty() ? external_player : "External player";
    }

    public String getSubtitel_size() {
        return subtitel_size != null && !subtitel_size.isEmpty() ? subtitel_size : "Subtitle Size";
    }

    public String getSubtitel_color() {
        return subtitel_color != null && !subtitel_color.isEmpty() ? subtitel_color : "Subtitle Color";
    }

    public String getSubtitel_background() {
        return subtitel_background != null && !subtitel_background.isEmpty() ? subtitel_background : "Subtitle Background";
    }

    public String getNo_epg_avaliable() {
        // The getter keeps the field's spelling. The fallback "No EPG available." is spelled
        // normally, so the key and the default text differ in spelling.
        return no_epg_avaliable != null && !no_epg_avaliable.isEmpty() ? no_epg_avaliable : "No EPG available.";
    }

    public String getChannel_removed_from_fav() {
        return channel_removed_from_fav != null && !channel_removed_from_fav.isEmpty() ? channel_removed_from_fav : "This channel is removed from Favorite.\u201d";
    }

    public String getChannel_added_to_fav() {
        return channel_added_to_fav != null && !channel_added_to_fav.isEmpty() ? channel_added_to_fav : "This channel is added to Favorite";
    }

    public String getMovie_is_removed_from_fav() {
        return movie_is_removed_from_fav != null && !movie_is_removed_from_fav.isEmpty() ? movie_is_removed_from_fav : "This movie is removed from Favorite.";
    }

    public String getMovie_is_added_to_fav() {
        return movie_is_added_to_fav != null && !movie_is_added_to_fav.isEmpty() ? movie_is_added_to_fav : "This movie is added to Favorite.";
    }

    public String getCant_add_this_movie() {
        return cant_add_this_movie != null && !cant_add_this_movie.isEmpty() ? cant_add_this_movie : "You can not add this movie to favorite.";
    }

    public String getReload_portal() {
        // Falls back to "Log In", the same constant getReload always returns. When reload_portal
        // is null or empty, the two getters give identical text.
        return reload_portal != null && !reload_portal.isEmpty() ? reload_portal : "Log In";
    }

    public String getSelect_category_you_want_to_show_in_home_page() {
        // Splits the ternary over three lines. With the field empty, it returns "Select categories
        // that you want to show".
        return select_category_you_want_to_show_in_home_page != null &&
                !select_category_you_want_to_show_in_home_page.isEmpty() ?
                select_category_you_want_to_show_in_home_page : "Select categories that you want to show";
    }

    public String getSelect_categories_you_want_to_hide() {
        return select_categories_you_want_to_hide != null &&
                !select_categories_you_want_to_hide.isEmpty() ?
                select_categories_you_want_to_hide : "Select categories that you want to hide";
    }

    public String getLive_stream_format() {
        return live_stream_format != null && !live_stream_format.isEmpty() ?
                live_stream_format : "Live Stream Format";
    }

    public String getApp_status() {
        // Falls back to "Account State", so the default text does not repeat the key wording.
        return app_status != null && !app_status.isEmpty() ?
                app_status : "Account State";
    }

    public String getTv_is_trial() {
        return tv_is_trial != null && !tv_is_trial.isEmpty() ?
                tv_is_trial : "Your MAC is Free Trial.";
    }

    public String getTv_mac_expired() {
        return tv_mac_expired != null && !tv_mac_expired.isEmpty() ?
                tv_mac_expired : "Your MAC is expired.";
    }

    public String getMac_address() {
        // Returns only the "Mac Address" label. The address itself is never stored here; every
        // field in this class holds display text.
        return mac_address != null && !mac_address.isEmpty() ?
                mac_address : "Mac Address";
    }

    public String getMac_activated() {
        return mac_activated != null && !mac_activated.isEmpty() ?
                mac_activated : "Your MAC is Activated.";
    }

    public String getCatch_up() {
        return catch_up != null && !catch_up.isEmpty() ?
                catch_up : "Catch up";
    }

    public String getDelete_cache() {
        return delete_cache != null && !delete_cache.isEmpty() ?
                delete_cache : "Delete Cache";
    }

    public String getLive_sort() {
        return live_sort != null && !live_sort.isEmpty() ?
                live_sort : "Live sort";
    }

    public String getInvalid_url() {
        return invalid_url != null && !invalid_url.isEmpty() ?
                invalid_url : "Invalid URL";
    }

    public String getPin_incorrect() {
        // Each of the three incorrect-input getters from here on returns its own sentence.
        // getPin_incorrect's fallback asks the user to try again; getPass_incorrect's and
        // getUser_incorrect's do not.
        return pin_incorrect != null && !pin_incorrect.isEmpty() ?
                pin_incorrect : "Your Pin code is incorrect. Please try again.";
    }

    public String getPass_incorrect() {
        return pass_incorrect != null && !pass_incorrect.isEmpty() ?
                pass_incorrect : "Password is incorrect!";
    }

    public String getUser_incorrect() {
        return user_incorrect != null && !user_incorrect.isEmpty() ?
                user_incorrect : "User account is incorrect";
    }

    public String getPut_pin_code() {
        return put_pin_code != null && !put_pin_code.isEmpty() ?
                put_pin_code : "Please put pin code.";
    }

    public String getAllow_protocol() {
        return allow_protocol != null && !allow_protocol.isEmpty() ?
                allow_protocol : "Allow Protocol";
    }

    public String getConfirm_pass_not_matched() {
        return confirm_pass_not_matched != null && !confirm_pass_not_matched.isEmpty() ?
                confirm_pass_not_matched : "Confirm password is not matched!";
    }

    public String getConfirm_pass_cant_empty() {
        return confirm_pass_cant_empty != null && !confirm_pass_cant_empty.isEmpty() ?
                confirm_pass_cant_empty : "Confirm password can't be empty!";
    }

    public String getNet_pass() {
        // Despite the net_pass key, the fallback is "New Password". This field is separate from
        // password, whose getter falls back to "Password".
        return net_pass != null && !net_pass.isEmpty() ?
                net_pass : "New Password";
    }

    public String getChange_theme() {
        return change_theme != null && !change_theme.isEmpty() ?
                change_theme : "Change Theme";
    }

    public String getChange_playlist() {
        return change_playlist != null && !change_playlist.isEmpty() ?
                change_playlist : "Change playlist";
    }

    public String getParent_pass_cant_empty() {
        // Falls back to "Password can't be empty!". getNew_pass_cant_empty and
        // getConfirm_pass_cant_empty use the same pattern but name the new and confirm passwords.
        return parent_pass_cant_empty != null && !parent_pass_cant_empty.isEmpty() ?
                parent_pass_cant_empty : "Password can't be empty!";
    }

    public String getParent_pass_changed() {
        return parent_pass_changed != null && !parent_pass_changed.isEmpty() ?
                parent_pass_changed : "Parent password is changed successfully.";
    }

    public String get_12_hour_format() {
        // The underscore-prefixed field is read through a getter that also keeps the underscore,
        // get_12_hour_format, matching get_24_hour_format below.
        return _12_hour_format != null && !_12_hour_format.isEmpty() ?
                _12_hour_format : "12 hour format";
    }

    public String get_24_hour_format() {
        return _24_hour_format != null && !_24_hour_format.isEmpty() ?
                _24_hour_format : "24 hour format";
    }

    public String getTime_format() {
        return time_format != null && !time_format.isEmpty() ?
                time_format : "Time Format";
    }

    public String getStringDefaultAlt() {
        // Reads string_default_alt and falls back to "Default". With both string fields null, this
        // returns the same "Default" as getStringDefault.
        return string_default_alt != null && !string_default_alt.isEmpty() ?
                string_default_alt : "Default";
    }

    public String getStringDefault() {
        return string_default != null && !string_default.isEmpty() ?
                string_default : "Default";
    }

    public String getActivate_success() {
        return activate_success != null && !activate_success.isEmpty() ? activate_success : "Your device is activated successfully.";
    }

    public String getAutomatic() {
        return automatic != null && !automatic.isEmpty() ? automatic : "Automatic";
    }

    public String getConnect() {
        return connect != null && !connect.isEmpty() ? connect : "Connect";
    }

    public String getCurrent_expired() {
        // The fallback ends with a colon, "Current playlist expires:". Any value shown after it
        // comes from outside this class.
        return current_expired != null && !current_expired.isEmpty() ? current_expired : "Current playlist expires:";
    }

    public String getDays() {
        // Falls back to lowercase "days". It is one of the few fallbacks that start lowercase,
        // along with getVia_website.
        return days != null && !days.isEmpty() ? days : "days";
    }

    public String getEpg() {
        // Falls back to "Epg" in mixed case. getNo_epg_avaliable spells "EPG" in capitals, so the
        // two defaults differ in case.
        return epg != null && !epg.isEmpty() ? epg : "Epg";
    }

    public String getFill() {
        return fill != null && !fill.isEmpty() ? fill : "Fill";
    }

    public String getFill_screen() {
        return fill_screen != null && !fill_screen.isEmpty() ? fill_screen : "Fill Screen";
    }

    public String getFit_screen() {
        return fit_screen != null && !fit_screen.isEmpty() ? fit_screen : "Fit Screen";
    }

    public String getFree_trial() {
        return free_trial != null && !free_trial.isEmpty() ? free_trial : "Free Trial";
    }

    public String getHomeSeries() {
        // Uses a camelCase getter name, getHomeSeries, for the home_series field. getHomeVod below
        // does the same for home_vod.
        return home_series != null && !home_series.isEmpty() ? home_series : "Home Page Series Category";
    }

    public String getHomeVod() {
        return home_vod != null && !home_vod.isEmpty() ? home_vod : "Home Page VOD Category";
    }

    public String getMovie() {
        return movie != null && !movie.isEmpty() ? movie : "Movie";
    }

    public String getNo_channels() {
        return no_channels != null && !no_channels.isEmpty() ? no_channels : "There are no channels.";
    }

    public String getNo_movies() {
        return no_movies != null && !no_movies.isEmpty() ? no_movies : "There are no movies.";
    }

    public String getNo_recently_channels() {
        return no_recently_channels != null && !no_recently_channels.isEmpty() ? no_recently_channels : "There is no recently viewed channels.";
    }

    public String getNo_recently_movies() {
        return no_recently_movies != null && !no_recently_movies.isEmpty() ? no_recently_movies : "There is no recently viewed movies.";
    }

    public String getNo_recently_series() {
        return no_recently_series != null && !no_recently_series.isEmpty() ? no_recently_series : "There is no recently viewed series.";
    }

    public String getNo_result() {
        // Returns the stored text, or an English sentence about an empty search result. No
        // searching happens in this method.
        return no_result != null && !no_result.isEmpty() ? no_result : "There are no results that matches your search term.";
    }

    public String getNo_series() {
        return no_series != null && !no_series.isEmpty() ? no_series : "There are no series.";
    }

    public String getOpen_website() {
        return open_website != null && !open_website.isEmpty() ? open_website : "Open Website";
    }

    public String getResume_plyaback_from_ast_position() {
        // The getter keeps the field's spelling, but the fallback reads "Resume playback from last
        // position".
        return resume_plyaback_from_ast_position != null && !resume_plyaback_from_ast_position.isEmpty() ? resume_plyaback_from_ast_position : "Resume playback from last position";
    }

    public String getRetry() {
        return retry != null && !retry.isEmpty() ? retry : "Retry";
    }

    public String getScan_code() {
        // Falls back to "Scan QR to add playlist.", which differs from getScan_qr_code's fallback
        // only by the final period.
        return scan_code != null && !scan_code.isEmpty() ? scan_code : "Scan QR to add playlist.";
    }

    public String getSee_all() {
        return see_all != null && !see_all.isEmpty() ? see_all : "See All";
    }

    public String getSeriesOne() {
        // Reads series_one, not series. Both fallbacks are "Series", so the two getters differ
        // only when their stored values differ.
        return series_one != null && !series_one.isEmpty() ? series_one : "Series";
    }

    public String getStr_playlist_uploaded_successfully() {
        return str_playlist_uploaded_successfully != null && !str_playlist_uploaded_successfully.isEmpty() ? str_playlist_uploaded_successfully : "Playlist is uploaded successfully.";
    }

    public String getStr_search_category() {
        return str_search_category != null && !str_search_category.isEmpty() ? str_search_category : "Search Category";
    }

    public String getSubtitle() {
        return subtitle != null && !subtitle.isEmpty() ? subtitle : "Subtitle";
    }

    public String getVersion() {
        return version != null && !version.isEmpty() ? version : "Version";
    }

    public String getWant_delete_playlist() {
        // The fallback asks about the selected playlist for the MAC address. Answering it is left
        // to the caller; this method only returns the question text.
        return want_delete_playlist != null && !want_delete_playlist.isEmpty() ? want_delete_playlist : "Do you want to delete selected playlist for your Mac Address?";
    }
}
