/*
 * Shows a video trailer over a fanart image and falls back to the image when there is no trailer
 * or playback fails. playTrailer builds a small HTML page with a muted, looping autoplay video of
 * the trailer URL and loads it into a WebView; WebClient swaps the WebView in when the page
 * finishes. The nested listeners do the same swap for VideoView and ExoPlayer players, showing the
 * video when it is ready and the image on error. stopTrailer blanks and hides the WebView.
 */
package ib.player.base.helper;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

public class TrailerHelper {

    public static final String TAG = "TrailerHelper";
    /**
     * The trailer URL is this base followed directly by the id.
     */
    public static final String API_BASE = ib.player.base.ApiConstants.trailerUrl;

    public static void playTrailer(WebView webView, ImageView imgFanart, String youtubeId) {

        Log.d(TAG, "playTrailer called with youtube_id: " + youtubeId);

        // With no id, only the image is shown and no page loads.
        if (youtubeId == null || youtubeId.isEmpty()) {
            Log.d(TAG, "No trailer ID - showing static image");
            webView.setVisibility(View.GONE);
            imgFanart.setVisibility(View.VISIBLE);
            return;
        }

        Log.d(TAG, "Valid trailer ID, loading in WebView...");
        imgFanart.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the WebView laid out at its size while the page loads
        // behind the image.
        webView.setVisibility(View.INVISIBLE);

        String trailerUrl = API_BASE + youtubeId;
        Log.d(TAG, "Trailer URL: " + trailerUrl);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(true);

        webView.setWebViewClient(new WebClient(webView, imgFanart));

        // The URL is HTML-escaped, so a quote or & in it cannot break out of the src attribute.
        String html = "<html><body style='margin:0;padding:0;background:#000;'>" +
                "<video autoplay loop muted playsinline style='width:100%;height:100%;object-fit:cover;'>" +
                "<source src='" + TextUtils.htmlEncode(trailerUrl) + "' type='video/mp4'>" +
                "</video></body></html>";

        // With a null base URL the inline page has no origin of its own, and the video is fetched
        // by its absolute URL.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        Log.d(TAG, "WebView loading trailer...");
    }

    public static void stopTrailer(WebView webView) {
        if (webView != null) {
            webView.stopLoading();
            // Loading about:blank replaces the page, so its video stops playing.
            webView.loadUrl("about:blank");
            webView.setVisibility(View.GONE);
        }
    }

    /**
     * Listener for Android VideoView errors
     */
    public static class ErrorListener implements MediaPlayer.OnErrorListener {
        public VideoView videoView;
        public ImageView imageView;

        public ErrorListener(VideoView videoView, ImageView imageView) {
            this.videoView = videoView;
            this.imageView = imageView;
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Log.e(TAG, "onError called - what=" + what + " extra=" + extra);
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // does not go on to its completion listener.
            return true;
        }
    }

    /**
     * Listener for ExoPlayer state changes and errors
     */
    public static class ExoListener implements Player.Listener {
        public PlayerView playerView;
        public ImageView imageView;

        public ExoListener(PlayerView playerView, ImageView imageView) {
            this.playerView = playerView;
            this.imageView = imageView;
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // Only READY swaps the views; buffering and ended states leave them as they are.
            if (state == Player.STATE_READY) {
                Log.d(TAG, "ExoPlayer ready - showing video, hiding image");
                playerView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            Log.e(TAG, "ExoPlayer error: ");
            playerView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Listener for Android VideoView prepared event
     */
    public static class PreparedListener implements MediaPlayer.OnPreparedListener {
        public VideoView videoView;
        public ImageView imageView;

        public PreparedListener(VideoView videoView, ImageView imageView) {
            this.videoView = videoView;
            this.imageView = imageView;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            Log.d(TAG, "onPrepared called - video ready! Showing video...");
            float v = 0.0f;
            // Volume 0 on both channels mutes the trailer, and the media player loops it itself.
            mp.setVolume(v, v);
            mp.setLooping(true);
            videoView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            Log.d(TAG, "Video now visible, image hidden");
        }
    }

    /**
     * Listener for loop completion
     */
    public static class LoopListener implements MediaPlayer.OnCompletionListener {
        public VideoView videoView;

        public LoopListener(VideoView videoView) {
            this.videoView = videoView;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (videoView != null) {
                // Restarts from the start on completion and keeps the trailer looping.
                videoView.seekTo(0);
                videoView.start();
            }
        }
    }

    /**
     * Shows the trailer once the page has loaded, or the static image on error
     */
    public static class WebClient extends WebViewClient {
        public WebView webView;
        public ImageView imageView;

        public WebClient(WebView webView, ImageView imageView) {
            this.webView = webView;
            this.imageView = imageView;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d(TAG, "WebView page finished - showing video");
            webView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.e(TAG, "WebView error - showing static image");
            webView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
