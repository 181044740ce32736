/*
 * Fetches an M3U playlist from a URL into a per-URL file in the app's external files directory and
 * parses it into PlaylistEntry objects. doInBackground first decides whether the cached file can
 * be reused and downloads a fresh copy if not. It then reads the file line by line through the
 * shared M3uParser instance, whose current field holds the entry being assembled. The returned
 * LinkedList holds, in file order, only the entries that received a URL.
 */
package t4;

import playlist.M3uParser;
import playlist.PlaylistEntry;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import ib.player.app.MyApp;
import ib.player.base.BasePlayerActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.core5.util.Timeout;

import ib.player.base.helper.DeviceUtils;

public final class PlaylistLoader extends TaskBase {
    public final String url;

    public PlaylistLoader(String url, BasePlayerActivity basePlayerActivity) {
        super(basePlayerActivity);
        this.url = url;
    }

    @Override // t4.TaskBase
    public final Object doInBackground() {
        RequestConfig.Builder configBuilder = RequestConfig.custom();
        long timeoutMillis = 60000;
        RequestConfig requestConfig = configBuilder.setConnectTimeout(Timeout.ofMilliseconds(timeoutMillis)).setResponseTimeout(Timeout.ofMilliseconds(timeoutMillis)).build();
        HttpClients.custom().setDefaultRequestConfig(requestConfig).build();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Application application = MyApp.getApp(this.context);
        // DeviceUtils.toFileName turns the URL into the file name, so each playlist URL gets its
        // own cache file.
        File file = new File(application.getExternalFilesDir(null), DeviceUtils.toFileName(this.url) + ".m3u");
        // an existing playlist file is reused when it was already fetched today
        boolean upToDate = false;
        if (file.exists()) {
            String today = dateFormat.format(new Date());
            Application appContext = (MyApp) this.context.getApplicationContext();
            appContext.getClass();
            new com.google.gson.Gson();
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("PREF", 0);
            String lastDate = "";
            try {
                StringBuilder sb = new StringBuilder("LastM3uDate");
                String userId = "";
                try {
                    userId = sharedPreferences.getString("user_id", "");
                } catch (Exception ignored) {
                }
                // The key is "LastM3uDate" followed by the saved user id, so each user has a
                // separate date; if reading fails, lastDate stays empty, never equals a formatted
                // date, and forces a download.
                String storedDate = sharedPreferences.getString(sb.append(userId).toString(), "");
                if (storedDate != null) {
                    lastDate = storedDate;
                }
            } catch (Exception ignored) {
            }
            // Dates are compared as yyyy-MM-dd strings, so a file last fetched on any earlier day
            // is fetched again.
            upToDate = today.equals(lastDate);
        }
        if (!upToDate) {
            if (file.exists()) {
                // The old copy is removed before downloading, so a failed download leaves no
                // outdated file behind.
                file.delete();
            }
            try {
                URLConnection connection = new URL(this.url).openConnection();
                connection.setConnectTimeout((int) timeoutMillis);
                connection.setReadTimeout((int) timeoutMillis);
                InputStream inputStream = connection.getInputStream();
                FileOutputStream fileOutputStream = new FileOutputStream(file, false);
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = inputStream.read(buffer);
                    // read returns -1 at end of stream; each chunk of up to 4096 bytes is written
                    // as it arrives.
                    if (read <= -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // The partial file is deleted so it is not parsed; opening it below then throws
                // FileNotFoundException, and the method returns an empty list.
                file.delete();
            }
        }
        String path = file.getPath();
        LinkedList linkedList = new LinkedList();
        if (M3uParser.instance == null) {
            M3uParser newParser = new M3uParser();
            newParser.current = null;
            M3uParser.instance = newParser;
        }
        M3uParser parser = M3uParser.instance;
        parser.getClass();
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
            while (true) {
                String line = bufferedReader.readLine();
                if (line != null) {
                    line = line.trim();
                }
                if (line == null) {
                    break;
                }
                if (line.startsWith("#EXTM3U")) {
                    String header = line.replaceFirst("#EXTM3U", "");
                    M3uParser.parseHeader(header == null ? null : header.trim());
                } else if (line.startsWith("#EXTINF:")) {
                    // A new #EXTINF line closes the previous entry, which is kept only if a URL
                    // line followed it; the sequence A, url, B, C, url yields A and C, and B is
                    // dropped.
                    PlaylistEntry previousItem = (PlaylistEntry) parser.current;
                    if (previousItem != null) {
                        if (previousItem.url != null) {
                            linkedList.add(previousItem);
                        }
                        parser.current = null;
                    }
                    String info = line.replaceFirst("#EXTINF:", "");
                    parser.current = M3uParser.parseInfo(info == null ? null : info.trim());
                } else if (!line.startsWith("#") && !line.equals("")) {
                    PlaylistEntry currentItem = (PlaylistEntry) parser.current;
                    // A non-comment line sets the current entry's URL unless it equals the listed
                    // address; a later URL line overwrites an earlier one, and URL lines before
                    // any #EXTINF are ignored.
                    if (currentItem != null && !"http://0.0.0.0:1234".equals(line)) {
                        currentItem.url = line.trim();
                    }
                }
            }
            // The last entry has no following #EXTINF to close it, so it is flushed here under the
            // same URL rule.
            PlaylistEntry lastItem = (PlaylistEntry) parser.current;
            if (lastItem != null) {
                if (lastItem.url != null) {
                    linkedList.add(lastItem);
                }
                parser.current = null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return linkedList;
    }
}
