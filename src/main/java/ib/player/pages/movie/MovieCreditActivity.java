/*
 * Loads the movie credits of one person from a TMDB-style endpoint and lists them in a
 * three-column grid beside a detail panel. onCreate wires the views, gives the adapter a
 * CreditScreen as both its listener and its screen, and then enqueues the request. Every outcome
 * of the request ends in showCredits, which refills the adapter and passes the first film to
 * showCredit. showCredit records shownCredit and currentIndex and reveals Search; onClick then
 * returns shownCredit's title as the activity result. currentIndex is static, so it is shared by
 * all instances and is reset in each onCreate.
 */
package ib.player.pages.movie;

import ib.player.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ListAdapter;
import app.image.ImageLoader;
import app.net.ApiClient;
import app.player.callbacks.CreditScreen;

import ib.player.base.ApiConstants;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.models.AppInfoModel;
import ib.player.models.MovieCreditModel;
import ib.player.models.MovieCreditResponse;
import ib.player.models.WordModels;

import java.util.ArrayList;

import activity.BaseCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The films of one person of a movie's cast (extra "person_id"; the header shows the extra "name"),
 * from TMDB. Focusing or choosing a film shows its poster, date, rating and overview; Search returns
 * the film's title to the movie screen as "search_key", which opens the search with it.
 */
public class MovieCreditActivity extends BaseCompatActivity implements View.OnClickListener {

    /** Position of the film shown in the detail panel. */
    public static int currentIndex = -1;

    /**
     * Starts as an empty word set and is replaced in onCreate by the app's labels before any view
     * text is set.
     */
    public WordModels labels = new WordModels();
    public ListAdapter adapter;
    public MovieCreditModel shownCredit;
    public ImageView posterImage;
    public TextView titleText, dateText, ratingText, overviewText;
    public Button searchButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_credit);
        labels = AppHelper.getWordModels(this);
        // The static index outlives earlier instances of this screen, so it is cleared before this
        // screen's own list arrives.
        currentIndex = -1;

        ((TextView) findViewById(R.id.credit_header)).setText(getIntent().getStringExtra("name"));
        posterImage = findViewById(R.id.credit_poster);
        titleText = findViewById(R.id.credit_title);
        dateText = findViewById(R.id.credit_date);
        ratingText = findViewById(R.id.credit_rating);
        overviewText = findViewById(R.id.credit_overview);
        searchButton = findViewById(R.id.credit_search);
        searchButton.setText(labels.getSearch());
        searchButton.setOnClickListener(this);
        // Search stays hidden until showCredit puts a film in the panel, so an empty or failed
        // list never offers it.
        searchButton.setVisibility(View.GONE);

        CreditScreen screen = new CreditScreen(this);
        adapter = new ListAdapter(1);
        adapter.context = this;
        // The adapter starts empty; showCredits later replaces this list as a whole instead of
        // adding to it.
        adapter.items = new ArrayList();
        adapter.listener = screen;
        adapter.screen = screen;
        RecyclerView list = findViewById(R.id.credit_list);
        list.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this, 3));
        list.setAdapter(adapter);

        // A missing extra gives 0, and the request is still sent with that id.
        int personId = getIntent().getIntExtra("person_id", 0);
        AppInfoModel appInfo = AppContextHolder.getInstance(this).getAppInfo();
        // With no app info or no stored key, the key is an empty string and the request is still
        // made.
        String key = appInfo != null && appInfo.getTmdbKey() != null ? appInfo.getTmdbKey() : "";
        // The full URL is the person base URL, then the id, then "/movie_credits?api_key=" and the
        // key; for id 287 that is base + "287/movie_credits?api_key=" + key.
        ApiClient.createApiService(ApiConstants.tmdbPersonUrl).getMovieCredits(ApiConstants.tmdbPersonUrl + personId + "/movie_credits?api_key=" + key)
                .enqueue(new Callback<MovieCreditResponse>() {
                    @Override
                    public void onResponse(Call<MovieCreditResponse> call, Response<MovieCreditResponse> response) {
                        // An error status, an empty body or a null cast list all count as no
                        // films, so the panel shows the no-movies label.
                        if (response.isSuccessful() && response.body() != null && response.body().getCast() != null) {
                            showCredits(response.body().getCast());
                        } else {
                            showCredits(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFailure(Call<MovieCreditResponse> call, Throwable t) {
                        // A network failure is handled the same way as an empty reply.
                        showCredits(new ArrayList<>());
                    }
                });
    }

    public final void showCredits(java.util.List<MovieCreditModel> credits) {
        // The reply can arrive after the user has left the screen; in that case the views are left
        // untouched.
        if (isFinishing()) {
            return;
        }
        // The adapter gets its own copy, so it never shares the list object held by the response.
        adapter.items = new ArrayList(credits);
        adapter.notifyDataSetChanged();
        // The first film fills the panel at once; with no films, only the title line changes and
        // Search stays hidden.
        if (!credits.isEmpty()) {
            showCredit(credits.get(0));
        } else {
            titleText.setText(labels.getNo_movies());
        }
    }

    /** Shows the film in the detail panel; Search then looks it up. */
    public final void showCredit(MovieCreditModel credit) {
        shownCredit = credit;
        // This is -1 when the credit is not one of the adapter's items.
        currentIndex = adapter.items.indexOf(credit);
        titleText.setText(credit.getTitle());
        dateText.setText(credit.getRelease_date());
        // The average is shown as Java prints the number, e.g. 7.5 becomes "7.5".
        ratingText.setText(String.valueOf(credit.getVote_average()));
        overviewText.setText(credit.getOverview());
        // A null poster path passes null instead of the text "null" appended to the image base
        // URL; the last two numbers are the requested size.
        ImageLoader.load(this, posterImage, credit.getPoster_path() == null ? null : ApiConstants.imageBaseUrl + credit.getPoster_path(),
                R.drawable.poster_placeholder, R.drawable.poster_error, 400, 600);
        searchButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Search acts only once a film has been shown.
        if (view.getId() == R.id.credit_search && shownCredit != null) {
            Intent data = new Intent();
            data.putExtra("search_key", shownCredit.getTitle());
            // The caller receives RESULT_OK with the title under "search_key".
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
