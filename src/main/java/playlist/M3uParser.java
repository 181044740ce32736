package playlist;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the lines of an M3U playlist: the #EXTM3U header and each #EXTINF line. The loader keeps the
 * entry being read in {@link #current} until its URL line comes.
 */
public final class M3uParser {
    public static M3uParser instance;
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");

    public Object current;

    /** The attributes of the #EXTM3U line, such as url-tvg. */
    public static Map<String, String> parseHeader(String header) {
        return attributes(header == null ? "" : header);
    }

    /** An entry from the text after "#EXTINF:": duration, attributes, then a comma and the name. */
    public static PlaylistEntry parseInfo(String info) {
        PlaylistEntry entry = new PlaylistEntry();
        if (info == null) {
            return entry;
        }
        int comma = -1;
        boolean quoted = false;
        for (int i = 0; i < info.length(); i++) {
            char c = info.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                comma = i;
            }
        }
        Map<String, String> attributes = attributes(comma < 0 ? info : info.substring(0, comma));
        entry.name = comma < 0 ? attributes.get("tvg-name") : info.substring(comma + 1).trim();
        entry.tvgId = attributes.get("tvg-id");
        entry.logo = attributes.get("tvg-logo");
        entry.group = attributes.get("group-title");
        return entry;
    }

    private static Map<String, String> attributes(String text) {
        Map<String, String> attributes = new LinkedHashMap<>();
        Matcher matcher = ATTRIBUTE.matcher(text);
        while (matcher.find()) {
            attributes.put(matcher.group(1).toLowerCase(), matcher.group(2));
        }
        return attributes;
    }
}
