/*
 * Downloads the file at the URL passed as the task's first argument into an APK on external
 * storage, then opens it with the package installer. onPreExecute shows a blocking progress dialog
 * on the UI thread, doInBackground streams the bytes on a worker thread, onProgressUpdate turns
 * the dialog into a 0–100 bar, and onPostExecute dismisses it and either shows a failure toast or
 * starts an install intent. doInBackground returns null on success and the exception's text on
 * failure, and onPostExecute uses that value as its only success signal. The destination is kept
 * in apkFile, which is written in the background and read after the download finishes.
 */
package ui.settings;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import ib.player.app.MyApp;

import io.realm.y_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

import z.e_2;

public final class ApkDownloadTask extends AsyncTask<String, Integer, String> {
    public final SettingsFragment owner;
    public ProgressDialog progressDialog;
    /**
     * Set in doInBackground before any bytes are written and read by onPostExecute to build the
     * install URI.
     */
    public File apkFile;

    public ApkDownloadTask(SettingsFragment settingsFragment) {
        super();
        this.owner = settingsFragment;
    }

    @Override
    public final String doInBackground(String... strArr) {
        // Stays null on success; any exception in the try block replaces it with the exception's
        // text.
        String result = null;
        FileOutputStream fileOutputStream_ = null;
        HttpURLConnection urlConnection = null;
        InputStream istream_ = null;
        try {
            URL url = new URL(strArr[0]);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(60000);
            urlConnection.connect();
            // getContentLength gives -1 when the server sends no length, so no progress is
            // published and the dialog stays indeterminate.
            int fileLength = urlConnection.getContentLength();

            // download the file
            istream_ = urlConnection.getInputStream();
            String path = Environment.getExternalStorageDirectory() + "/";
            String fileName = "ib.player.apk";
            path += fileName;

            // Create path to destination file
            if (Build.VERSION.SDK_INT >= 30) {
                MyApp myApp = MyApp.getApp(owner.j());
                apkFile = new File(myApp.getExternalFilesDir(null), fileName);
            } else {
                apkFile = new File(path);
            }

            File apkFile_ = apkFile;
            if (apkFile_.exists()) {
                apkFile_.delete();
            }
            // Opened with append false, so the output starts empty even if the earlier delete did
            // not happen.
            fileOutputStream_ = new FileOutputStream(apkFile_, false);
            byte[] buffer = new byte[4096];
            long total = 0;
            while (true) {
                int read = istream_.read(buffer);
                if (read == -1) {
                    break;
                }
                // Checked after each read, so the chunk just read is dropped; result stays null,
                // and AsyncTask calls onCancelled rather than onPostExecute for a cancelled task.
                if (isCancelled()) {
                    istream_.close();
                    break;
                }
                total += read;
                if (fileLength > 0) {
                    // total is a long, so total * 100 cannot overflow; for example 2,048,000 bytes
                    // of 4,096,000 publishes 50.
                    publishProgress(new Integer[]{(int) ((total * 100) / fileLength)});
                }
                fileOutputStream_.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = e.toString();
        } finally {
            // Close failures are swallowed so they cannot replace the result from the download
            // itself.
            try {
                if (fileOutputStream_ != null) {
                    fileOutputStream_.close();
                }
                if (istream_ != null) {
                    istream_.close();
                }
            } catch (IOException e) {
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }

    @Override
    public final void onPreExecute() {
        SettingsFragment settingsFragment = owner;
        ProgressDialog new_progressDialog = new ProgressDialog(settingsFragment.j());
        progressDialog = new_progressDialog;
        progressDialog.setMessage(settingsFragment.words.getRequest_download());
        progressDialog.setIndeterminate(true);
        // Style 1 is the horizontal bar; it stays indeterminate until the first progress update,
        // and the dialog cannot be dismissed by the user.
        progressDialog.setProgressStyle(1);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public final void onProgressUpdate(Integer[] numArr) {
        // The first update switches the bar to determinate with a fixed range of 0 to 100.
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(numArr[0]);
    }

    @Override
    public final void onPostExecute(String str) {
        progressDialog.dismiss();
        // A non-null value is the error text from doInBackground.
        if (str != null) {
            Object realmState = y_2.A;
            Toast.makeText(io.realm.d_2.v, owner.words.getUpdate_failed(), 0).show();
            return;
        }

        SettingsFragment settingsFragment = owner;
        File file = apkFile;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // On API 24 and above a content URI is built from the roots configured under the
        // "ib.player.provider" authority, because a file URI would be refused there.
        if (Build.VERSION.SDK_INT >= 24) {
            e_2 s = e_2.c(settingsFragment.j(), "ib.player.provider");

            String root = null;
            int rootLen = 0;

            String path;
            String path2;
            try {
                path = file.getCanonicalPath();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
            }

            Map.Entry bestRootEntry = null;
            // Each entry of s.b pairs a root name with a root directory; among the roots that
            // e_2.a accepts for the path, the longest one wins, so a root inside another root is
            // preferred.
            for (Map.Entry rootEntry : (Set<Map.Entry>) s.b.entrySet()) {
                root = ((File) rootEntry.getValue()).getPath();
                rootLen = root.length();
                if (e_2.a(path, root) && (bestRootEntry == null || rootLen > ((File) bestRootEntry.getValue()).getPath().length())) {
                    bestRootEntry = rootEntry;
                }
            }

            // Thrown on the UI thread when no configured root contains the APK's canonical path.
            if (bestRootEntry == null) {
                throw new IllegalArgumentException(com.google.android.material.datepicker.e_2.p("Failed to find configured root that contains ", path));
            }

            Map.Entry rootEntry2 = bestRootEntry;
            String name = (String) rootEntry2.getKey();
            String fileRootPath = ((File) rootEntry2.getValue()).getPath();
            // Strips the root and its separator, for example root "/a/b" and path
            // "/a/b/ib.player.apk" give "ib.player.apk"; a root already ending in "/" has no
            // separator to skip.
            String name2 = fileRootPath.endsWith("/") ? path.substring(fileRootPath.length()) : path.substring(fileRootPath.length() + 1);

            // The root name is fully encoded while the relative path keeps its slashes, giving
            // "name/relative/path".
            path2 = Uri.encode(name) + '/' + Uri.encode(name2, "/");

            Uri.Builder builder = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(s.a).encodedPath(path2);
            Uri build = builder.build();
            intent.setDataAndType(build, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The read grant lets the installer open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Below API 24 the file is passed as a plain file URI with no permission grant.
            Uri fromFile2 = Uri.fromFile(file);
            intent.setDataAndType(fromFile2, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        settingsFragment.startActivity(intent);
    }
}
