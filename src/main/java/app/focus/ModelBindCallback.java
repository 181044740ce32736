/*
 * Applies a loaded details response to a fragment that shows one catalog entry, choosing one of
 * four bindings by the kind fixed at construction. The fragment, model and kind are stored once.
 * invoke receives the fetched info object, or null, and casts the fragment, the model and the
 * argument to the types its branch expects, so a mismatched combination fails with
 * ClassCastException. Kinds 0 and 1 fill a HomeFragment's header views for a series or a movie
 * directly. Kind 2 and every other value hand the result to VodBrowseFragment.showMovieDetails or
 * SeriesFragment.bindSeriesDetails. Every branch returns null.
 */
package app.focus;

import ib.player.pages.HomeFragment;
import app.player.callbacks.VodBrowseFragment;

import android.widget.TextView;

import ib.player.base.BaseFragment;
import ib.player.models.InfoSerie;
import ib.player.models.MovieInfo;
import ib.player.models.MovieInfoResponse;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;
import ib.player.pages.series.SeriesFragment;

import io.realm.O_2;

import util.StringUtils;
import kotlin.jvm.functions.Function1;
import ib.player.base.helper.DeviceUtils;

import java.util.ArrayList;

// The kind selects how the received info is bound to the fragment for the given model.
public final class ModelBindCallback implements Function1<Object, Object> {
    /**
     * Branch selector: 0 binds a series into HomeFragment, 1 binds a movie into HomeFragment, 2
     * binds a movie into VodBrowseFragment, and any other value binds a series into
     * SeriesFragment.
     */
    public final int kind;
    /**
     * Fragment whose views are updated; its runtime type must match the kind, because invoke casts
     * it without checking.
     */
    public final BaseFragment fragment;
    /**
     * Catalog entry whose stored fields fill the views; it must be a SeriesModel for the series
     * kinds and a MovieModel for the movie kinds.
     */
    public final O_2 model;

    /**
     * The argument order is fragment, model, kind, unlike MovieSeriesCallback, which takes the
     * kind first.
     */
    public ModelBindCallback(BaseFragment baseFragment, O_2 realmModel, int i) {
        this.kind = i;
        this.fragment = baseFragment;
        this.model = realmModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Fallback text for the year view when no release year can be parsed.
        String str = "";
        O_2 realmModel = this.model;
        BaseFragment baseFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                HomeFragment detailFragment = (HomeFragment) baseFragment;
                SeriesModel seriesModel = (SeriesModel) realmModel;
                InfoSerie infoSerie = (InfoSerie) obj;
                // Backdrop candidates are the fetched backdrop paths when info exists, otherwise
                // the model's image, otherwise its stream icon; at most one fallback is added.
                ArrayList backdrops = new ArrayList();
                if (infoSerie != null) {
                    backdrops.addAll(infoSerie.getInfo().getBackdrop_path());
                }
                if (backdrops.isEmpty()) {
                    if (seriesModel.getImage() != null && !seriesModel.getImage().isEmpty()) {
                        backdrops.add(seriesModel.getImage());
                    } else if (seriesModel.getStream_icon() != null && !seriesModel.getStream_icon().isEmpty()) {
                        backdrops.add(seriesModel.getStream_icon());
                    }
                }
                detailFragment.showBackdrops(backdrops);
                if (seriesModel.isIs_favorite()) {
                    detailFragment.binding.favoriteIcon.setVisibility(0);
                } else {
                    detailFragment.binding.favoriteIcon.setVisibility(8);
                }
                // The info row used for movies is hidden for series.
                detailFragment.binding.movieInfoLayout.setVisibility(8);
                detailFragment.binding.titleText.setText(seriesModel.getName());
                detailFragment.binding.plotText.setText(seriesModel.getPlot());
                if (seriesModel.getGenre().isEmpty()) {
                    detailFragment.binding.genreLayout.setVisibility(8);
                } else {
                    detailFragment.binding.genreLayout.setVisibility(0);
                    detailFragment.binding.genreText.setText(seriesModel.getGenre());
                }
                // Takes the text before the first hyphen as the year: "2019-05-01" passes "2019"
                // and a bullet suffix to StringUtils.concat, while null, empty or hyphen-first
                // dates such as "-05" leave the view blank.
                detailFragment.binding.yearText.setText(seriesModel.getReleaseDate() != null && !seriesModel.getReleaseDate().split("-")[0].isEmpty()
                        ? StringUtils.concat(new StringBuilder(), seriesModel.getReleaseDate().split("-")[0], " \u2022") : str);
                // The season count comes only from the fetched info: with 3 seasons, formatPlural
                // gets the singular word, 3 and the plural word, and with no seasons the view
                // still shows a fixed "1" with the singular word.
                if (infoSerie != null && infoSerie.getSeasons() != null && !infoSerie.getSeasons().isEmpty()) {
                    detailFragment.binding.lengthText.setVisibility(0);
                    TextView textView = detailFragment.binding.lengthText;
                    int size = infoSerie.getSeasons().size();
                    textView.setText(DeviceUtils.formatPlural(" " + detailFragment.words.getSeason(), size, " " + detailFragment.words.getSeasons()));
                } else {
                    detailFragment.binding.lengthText.setVisibility(0);
                    detailFragment.binding.lengthText.setText("1 " + detailFragment.words.getSeason());
                }
                // Quality is a fixed label, not read from the model.
                detailFragment.binding.qualityText.setText("HD");
                DeviceUtils.setInfoText(detailFragment.binding.ageText, seriesModel.getAge());
                DeviceUtils.setInfoText(detailFragment.binding.ratingText, String.valueOf(seriesModel.getRating()));
                DeviceUtils.setInfoText(detailFragment.binding.castText, seriesModel.getCast());
                DeviceUtils.setInfoText(detailFragment.binding.directorText, seriesModel.getDirector());
                return null;
            }
            case 1: {
                HomeFragment detailFragment = (HomeFragment) baseFragment;
                MovieModel movieModel = (MovieModel) realmModel;
                MovieInfoResponse movieInfoResponse = (MovieInfoResponse) obj;
                MovieInfo info;
                // A null response leaves info null, which switches the backdrop to the stream icon
                // and skips every info-based text view below.
                if (movieInfoResponse == null) {
                    info = null;
                } else {
                    info = movieInfoResponse.getInfo();
                }
                // Nothing is bound unless movieModel.isValid() is true; all model fields are read
                // only inside this check.
                if (movieModel.isValid()) {
                    ArrayList backdrops = new ArrayList();
                    // Backdrop priority is the backdrop path list, then the big cover, then the
                    // movie image; when info exists but all three are empty the list stays empty,
                    // and only a missing info falls back to the stream icon.
                    if (info != null) {
                        if (info.getBackdropPath() != null && !info.getBackdropPath().isEmpty()) {
                            backdrops.addAll(info.getBackdropPath());
                        } else if (info.getCoverBig() != null && !info.getCoverBig().isEmpty()) {
                            backdrops.add(info.getCoverBig());
                        } else if (info.getMovieImage() != null && !info.getMovieImage().isEmpty()) {
                            backdrops.add(info.getMovieImage());
                        }
                    } else {
                        backdrops.add(movieModel.getStreamIcon());
                    }
                    detailFragment.showBackdrops(backdrops);
                    if (movieModel.isIs_favorite()) {
                        detailFragment.binding.favoriteIcon.setVisibility(0);
                    } else {
                        detailFragment.binding.favoriteIcon.setVisibility(8);
                    }
                    // Unlike the series branch, the movie info row is shown.
                    detailFragment.binding.movieInfoLayout.setVisibility(0);
                    detailFragment.binding.titleText.setText(movieModel.getName());
                    if (info != null) {
                        detailFragment.binding.plotText.setText(info.getPlot());
                        if (info.getGenre().isEmpty()) {
                            detailFragment.binding.genreLayout.setVisibility(8);
                        } else {
                            detailFragment.binding.genreLayout.setVisibility(0);
                            detailFragment.binding.genreText.setText(info.getGenre());
                        }
                        // Uses the same year parsing as the series branch but without the bullet
                        // suffix.
                        detailFragment.binding.yearText.setText(info.getReleasedate() != null
                                && !info.getReleasedate().split("-")[0].isEmpty()
                                ? info.getReleasedate().split("-")[0] : str);
                        // Durations with three colon-separated parts are reformatted, so
                        // "01:35:00" becomes "1h 35m" and the seconds are dropped; shorter forms
                        // such as "95:00" are shown as given, and a non-numeric hour or minute
                        // makes Integer.parseInt throw NumberFormatException.
                        String[] split = new String[0];
                        if (info.getDuration() != null) {
                            split = info.getDuration().split(":");
                        }
                        if (split.length > 2) {
                            DeviceUtils.setInfoText(detailFragment.binding.lengthText, Integer.parseInt(split[0]) + "h " + Integer.parseInt(split[1]) + "m");
                        } else {
                            DeviceUtils.setInfoText(detailFragment.binding.lengthText, info.getDuration());
                        }
                        DeviceUtils.setInfoText(detailFragment.binding.ageText, info.getAge());
                        DeviceUtils.setInfoText(detailFragment.binding.ratingText, String.valueOf(info.getRating()));
                        DeviceUtils.setInfoText(detailFragment.binding.castText, info.getActors());
                        DeviceUtils.setInfoText(detailFragment.binding.directorText, info.getDirector());
                        // The MPAA badge is shown only when a rating exists, with its icon chosen
                        // by DeviceUtils.mpaaIcon.
                        if (info.getRatingMpaa() == null) {
                            detailFragment.binding.mpaaImage.setVisibility(8);
                        } else {
                            detailFragment.binding.mpaaImage.setImageResource(DeviceUtils.mpaaIcon(info.getRatingMpaa()));
                            detailFragment.binding.mpaaImage.setVisibility(0);
                        }
                    }
                }
                return null;
            }
            case 2: {
                VodBrowseFragment vodBrowseFragment = (VodBrowseFragment) baseFragment;
                MovieModel movieModel = (MovieModel) realmModel;
                MovieInfoResponse movieInfoResponse = (MovieInfoResponse) obj;
                ArrayList sharedMovies = VodBrowseFragment.allMovies;
                MovieInfo info;
                // Only the info part of the response is passed on, so a null response reaches
                // showMovieDetails as null info.
                if (movieInfoResponse == null) {
                    info = null;
                } else {
                    info = movieInfoResponse.getInfo();
                }
                vodBrowseFragment.showMovieDetails(info, movieModel);
                return null;
            }
            // Any kind other than 0, 1 or 2 lands here and passes the possibly null InfoSerie
            // straight to bindSeriesDetails.
            default: {
                SeriesFragment seriesDetailFragment2 = (SeriesFragment) baseFragment;
                SeriesModel seriesModel = (SeriesModel) realmModel;
                InfoSerie infoSerie = (InfoSerie) obj;
                ArrayList sharedItems = SeriesFragment.sharedItems;
                seriesDetailFragment2.bindSeriesDetails(infoSerie, seriesModel);
                return null;
            }
        }
    }
}
