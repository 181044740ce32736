/*
 * Performs one of six updates chosen by the kind given at construction, run when a value arrives
 * through invoke. The target is stored as a plain Object and cast in each branch, so the kind and
 * the target's type must agree or invoke throws ClassCastException. Most branches take a fetched
 * movie or series info response, or null, and fill a detail screen. That work includes picking
 * backdrops, loading images, restarting a slideshow runnable and formatting year, duration and
 * season text; the movie branch also starts an asynchronous TMDB credits request. Kind 3 instead
 * turns a collection element into text for a CollectionStringer and is the only branch that
 * returns a non-null value.
 */
package app.focus;

import ib.player.pages.HomeFragment;
import app.player.callbacks.CarouselRunnable;
import app.player.callbacks.CastFragment;
import app.player.callbacks.CreditsCallback;
import app.player.callbacks.VodBrowseFragment;

import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import app.net.ApiClient;

import com.bumptech.glide.Glide;

import ib.player.base.ApiConstants;
import ib.player.models.AppInfoModel;
import ib.player.models.InfoSerie;
import ib.player.models.MovieInfo;
import ib.player.models.MovieInfoResponse;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;
import ib.player.pages.series.BackdropSlideshow;
import ib.player.pages.series.SeriesDetailFragment;
import ib.player.pages.series.SeriesFragment;

import io.realm.d_2;
import io.realm.y_2;

import util.StringUtils;
import app.image.ImageLoader;
import collections.CollectionStringer;
import kotlin.jvm.functions.Function1;
import ib.player.base.helper.DeviceUtils;

import java.util.ArrayList;

// The kind selects which fragment update this callback performs with the received value.
public final class MovieSeriesCallback implements Function1<Object, Object> {
    /**
     * Branch selector: 0 sets a HomeFragment flag, 1 binds CastFragment movie info, 2 shows the
     * first VodBrowseFragment movie, 3 renders a CollectionStringer element, 4 binds a
     * SeriesDetailFragment, and any other value binds a SeriesFragment.
     */
    public final int kind;
    /**
     * Object whose state the branch updates; its runtime type must match the kind.
     */
    public final Object target;

    public MovieSeriesCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                HomeFragment detailFragment = (HomeFragment) owner;
                // Copies the Boolean argument into the fragment's state.enabled flag.
                detailFragment.state.enabled = (Boolean) obj;
                return null;
            case 1:
                CastFragment castFragment = (CastFragment) owner;
                MovieInfoResponse movieInfoResponse = (MovieInfoResponse) obj;
                // A null response resets the cast screen instead of binding anything.
                if (movieInfoResponse != null) {
                    // The full response is kept on the fragment before any view is touched.
                    castFragment.movieInfo = movieInfoResponse;
                    MovieInfo info = movieInfoResponse.getInfo();
                    MovieModel movieModel = castFragment.movie;
                    // Backdrop priority matches ModelBindCallback: backdrop paths, then the big
                    // cover, then the movie image, with the stream icon used only when the
                    // response has no info.
                    ArrayList movieBackdrops = new ArrayList();
                    if (info != null) {
                        if (info.getBackdropPath() != null && !info.getBackdropPath().isEmpty()) {
                            movieBackdrops.addAll(info.getBackdropPath());
                        } else if (info.getCoverBig() != null && !info.getCoverBig().isEmpty()) {
                            movieBackdrops.add(info.getCoverBig());
                        } else if (info.getMovieImage() != null && !info.getMovieImage().isEmpty()) {
                            movieBackdrops.add(info.getMovieImage());
                        }
                    } else {
                        movieBackdrops.add(movieModel.getStreamIcon());
                    }
                    // The whole list is stored on the fragment, but only its first URL is loaded
                    // here.
                    castFragment.imageUrls = movieBackdrops;
                    // Images load only while j() returns non-null; an empty backdrop list shows a
                    // fixed placeholder resource instead.
                    if (castFragment.j() != null) {
                        if (!movieBackdrops.isEmpty()) {
                            Glide.with(castFragment.j()).load((String) movieBackdrops.get(0)).into(castFragment.binding.iconImage);
                        } else {
                            castFragment.binding.iconImage.setImageResource(2131230862);
                        }
                    }
                    Object movieRealmRef = y_2.A;
                    // The badge image always comes from the model's stream icon, even when the
                    // backdrops came from the info.
                    ImageLoader.load(d_2.v, castFragment.binding.badgeImage, movieModel.getStreamIcon(), 2131231198, 2131231197, 900, 1600, 40);
                    castFragment.is_fav = movieModel.isIs_favorite();
                    castFragment.updateFavoriteButton();
                    castFragment.binding.checkImage.setVisibility(0);
                    castFragment.binding.headerText.setText(movieModel.getName());
                    if (info != null) {
                        boolean hasTrailer = (info.getYoutube_trailer() == null || info.getYoutube_trailer().isEmpty()) ? false : true;
                        castFragment.binding.helpButton.setFocusable(true);
                        castFragment.binding.helpButton.setClickable(true);
                        castFragment.binding.helpButton.setFocusableInTouchMode(true);
                        // The same background is used whether or not a trailer exists.
                        castFragment.binding.helpButton.setBackgroundResource(2131230870);
                        castFragment.binding.valueText.setText(info.getPlot());
                        // Removing infoRunnable before posting it restarts it and keeps at most
                        // one pending copy in the handler queue; nothing is posted if the handler
                        // or the runnable is null.
                        Handler movieHandler = castFragment.handler;
                        if (movieHandler != null) {
                            CarouselRunnable carouselRunnable = castFragment.infoRunnable;
                            if (carouselRunnable != null) {
                                movieHandler.removeCallbacks(carouselRunnable);
                                castFragment.handler.post(castFragment.infoRunnable);
                            }
                        }
                        if (info.getGenre().isEmpty()) {
                            castFragment.binding.actionsLayout.setVisibility(8);
                        } else {
                            castFragment.binding.actionsLayout.setVisibility(0);
                            castFragment.binding.summaryText.setText(info.getGenre());
                        }
                        // The year is the text before the first hyphen of the release date; it is
                        // blank when that part is empty or the date is null.
                        castFragment.binding.durationText.setText(info.getReleasedate() != null && !info.getReleasedate().split("-")[0].isEmpty() ? info.getReleasedate().split("-")[0] : "");
                        // Uses the same duration rule as the home screen: "02:10:30" shows "2h
                        // 10m", and anything with fewer than three parts is passed through
                        // unchanged.
                        String[] split = new String[0];
                        if (info.getDuration() != null) {
                            split = info.getDuration().split(":");
                        }
                        if (split.length > 2) {
                            DeviceUtils.setInfoText(castFragment.binding.timeText, Integer.parseInt(split[0]) + "h " + Integer.parseInt(split[1]) + "m");
                        } else {
                            DeviceUtils.setInfoText(castFragment.binding.timeText, info.getDuration());
                        }
                        DeviceUtils.setInfoText(castFragment.binding.footerText, info.getAge());
                        DeviceUtils.setInfoText(castFragment.binding.dateText, String.valueOf(info.getRating()));
                        DeviceUtils.setInfoText(castFragment.binding.backText, info.getActors());
                        DeviceUtils.setInfoText(castFragment.binding.hintText, info.getDirector());
                        // A null MPAA rating hides the arrow image; otherwise only its icon is
                        // set.
                        if (info.getRatingMpaa() == null) {
                            castFragment.binding.arrowImage.setVisibility(8);
                        } else {
                            castFragment.binding.arrowImage.setImageResource(DeviceUtils.mpaaIcon(info.getRatingMpaa()));
                        }
                        // With a TMDB id such as "550", the path "550/credits?api_key=<key>" is
                        // requested relative to the TMDB base URL; enqueue runs it asynchronously,
                        // and CreditsCallback receives the result together with the fragment.
                        if (!info.getTmdb_id().isEmpty()) {
                            castFragment.tmdb_id = info.getTmdb_id();
                            AppInfoModel appInfo = castFragment.helper.getAppInfo();
                            String creditsPath = castFragment.tmdb_id + "/credits?api_key=" + appInfo.getTmdbKey();
                            ApiClient.createApiService(ApiConstants.tmdbBaseUrl).fetchCastInfo(creditsPath).enqueue(new CreditsCallback(castFragment));
                        }
                        // Focus moves to the cancel button only after the info views are filled,
                        // and only when info is present.
                        castFragment.binding.cancelButton.requestFocus();
                    }
                } else {
                    castFragment.resetViews();
                }
                return null;
            case 2:
                VodBrowseFragment vodBrowseFragment = (VodBrowseFragment) owner;
                MovieInfoResponse browseResponse = (MovieInfoResponse) obj;
                // With no movies loaded nothing happens; otherwise the details are shown for the
                // first movie in the list.
                if (!vodBrowseFragment.movies.isEmpty()) {
                    vodBrowseFragment.showMovieDetails(browseResponse == null ? null : browseResponse.getInfo(), (MovieModel) vodBrowseFragment.movies.get(0));
                }
                return null;
            case 3:
                // Turns one element into text for CollectionStringer. An element that is the
                // collection itself becomes a marker string, so rendering does not recurse into
                // its own toString, and null becomes "null" through String.valueOf.
                CollectionStringer collectionStringer = (CollectionStringer) owner;
                if (obj == collectionStringer) {
                    return "(this Collection)";
                }
                return String.valueOf(obj);
            case 4:
                SeriesDetailFragment seriesDetailFragment = (SeriesDetailFragment) owner;
                InfoSerie infoSerie = (InfoSerie) obj;
                // A non-null result is stored on the fragment before binding, and populateSeasons
                // runs afterwards whether or not seriesModel is set.
                if (infoSerie != null) {
                    seriesDetailFragment.infoSerie = infoSerie;
                    SeriesModel seriesModel = seriesDetailFragment.seriesModel;
                    ArrayList seriesBackdrops = new ArrayList();
                    // Without a seriesModel no backdrops are gathered, so the placeholder is shown
                    // and the model-based text views keep their previous contents.
                    if (seriesModel != null) {
                        seriesBackdrops.addAll(infoSerie.getInfo().getBackdrop_path());
                        // The model's image, then its stream icon, is used only when the fetched
                        // info lists no backdrop path.
                        if (seriesBackdrops.isEmpty()) {
                            if (seriesModel.getImage() != null && !seriesModel.getImage().isEmpty()) {
                                seriesBackdrops.add(seriesModel.getImage());
                            } else if (seriesModel.getStream_icon() != null && !seriesModel.getStream_icon().isEmpty()) {
                                seriesBackdrops.add(seriesModel.getStream_icon());
                            }
                        }
                    }
                    seriesDetailFragment.backdropUrls = seriesBackdrops;
                    if (seriesDetailFragment.j() != null) {
                        if (!seriesBackdrops.isEmpty()) {
                            Glide.with(seriesDetailFragment.j()).load((String) seriesBackdrops.get(0)).into(seriesDetailFragment.binding.backdropImage);
                        } else {
                            seriesDetailFragment.binding.backdropImage.setImageResource(2131230862);
                        }
                    }
                    // The rating badge is hidden in both the success path and the empty path.
                    seriesDetailFragment.binding.ratingBadge.setVisibility(8);
                    if (seriesModel != null) {
                        seriesDetailFragment.isFavorite = seriesModel.isIs_favorite();
                        seriesDetailFragment.updateFavoriteButton();
                        Object seriesRealmRef = y_2.A;
                        ImageLoader.load(d_2.v, seriesDetailFragment.binding.thumbImage, seriesModel.getStream_icon(), 2131231198, 2131231197, 900, 1350, 40);
                        seriesDetailFragment.binding.titleText.setText(seriesModel.getName());
                        seriesDetailFragment.binding.plotText.setText(seriesModel.getPlot());
                        // Restarts the slideshow runnable the same way as the movie branch: remove
                        // it, then post it, so at most one copy is pending.
                        Handler seriesHandler = seriesDetailFragment.handler;
                        if (seriesHandler != null) {
                            BackdropSlideshow backdropSlideshow = seriesDetailFragment.initRunnable;
                            if (backdropSlideshow != null) {
                                seriesHandler.removeCallbacks(backdropSlideshow);
                                seriesDetailFragment.handler.post(seriesDetailFragment.initRunnable);
                            }
                        }
                        if (seriesModel.getGenre().isEmpty()) {
                            seriesDetailFragment.binding.genreLayout.setVisibility(8);
                        } else {
                            seriesDetailFragment.binding.genreLayout.setVisibility(0);
                            seriesDetailFragment.binding.genreText.setText(seriesModel.getGenre());
                        }
                        // A date such as "2019-05-01" passes "2019" with a bullet suffix to
                        // StringUtils.concat; null dates or dates with an empty leading part give
                        // an empty string.
                        seriesDetailFragment.binding.yearText.setText(seriesModel.getReleaseDate() != null && !seriesModel.getReleaseDate().split("-")[0].isEmpty() ? StringUtils.concat(new StringBuilder(), seriesModel.getReleaseDate().split("-")[0], " \u2022") : "");
                        // Missing or empty seasons still show "1" with the singular season word;
                        // otherwise formatPlural receives the count, for example 4, with the
                        // singular and plural words.
                        if (infoSerie.getSeasons() == null || infoSerie.getSeasons().isEmpty()) {
                            seriesDetailFragment.binding.seasonsText.setVisibility(0);
                            seriesDetailFragment.binding.seasonsText.setText("1 " + seriesDetailFragment.words.getSeason());
                        } else {
                            seriesDetailFragment.binding.seasonsText.setVisibility(0);
                            TextView textView = seriesDetailFragment.binding.seasonsText;
                            int size = infoSerie.getSeasons().size();
                            textView.setText(DeviceUtils.formatPlural(" " + seriesDetailFragment.words.getSeason(), size, " " + seriesDetailFragment.words.getSeasons()));
                        }
                        seriesDetailFragment.binding.qualityText.setText("HD");
                        DeviceUtils.setInfoText(seriesDetailFragment.binding.ageText, seriesModel.getAge());
                        DeviceUtils.setInfoText(seriesDetailFragment.binding.ratingText, String.valueOf(seriesModel.getRating()));
                        DeviceUtils.setInfoText(seriesDetailFragment.binding.castText, seriesModel.getCast());
                        DeviceUtils.setInfoText(seriesDetailFragment.binding.directorText, seriesModel.getDirector());
                    }
                    // Runs after infoSerie has been stored on the fragment.
                    seriesDetailFragment.populateSeasons();
                } else {
                    // A null result clears every detail view, hides the genre row and logo, and
                    // shows a short Toast with the no-episode text.
                    seriesDetailFragment.binding.backdropImage.setImageResource(2131230862);
                    seriesDetailFragment.binding.ratingBadge.setVisibility(8);
                    seriesDetailFragment.binding.titleText.setText("");
                    seriesDetailFragment.binding.plotText.setText("");
                    seriesDetailFragment.binding.genreLayout.setVisibility(8);
                    seriesDetailFragment.binding.yearText.setText("");
                    seriesDetailFragment.binding.qualityText.setText("");
                    seriesDetailFragment.binding.seasonsText.setText("");
                    seriesDetailFragment.binding.ageText.setText("");
                    seriesDetailFragment.binding.ratingText.setText("");
                    seriesDetailFragment.binding.castText.setText("");
                    seriesDetailFragment.binding.directorText.setText("");
                    seriesDetailFragment.binding.logoImage.setVisibility(8);
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(seriesDetailFragment.j(), seriesDetailFragment.words.getNo_episode(), 0).show();
                }
                return null;
            default:
                // Any kind other than 0 to 4 lands here.
                SeriesFragment seriesDetailFragment2 = (SeriesFragment) owner;
                InfoSerie loadedSerie = (InfoSerie) obj;
                // A non-null result is bound against the first entry of episodes, cast to
                // SeriesModel, and an empty episodes list makes get(0) throw
                // IndexOutOfBoundsException; a null result binds nothing.
                if (loadedSerie != null) {
                    seriesDetailFragment2.bindSeriesDetails(loadedSerie, (SeriesModel) seriesDetailFragment2.episodes.get(0));
                } else {
                    ArrayList sharedItems = SeriesFragment.sharedItems;
                }
                return null;
        }
    }
}
