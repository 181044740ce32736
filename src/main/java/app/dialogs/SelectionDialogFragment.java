/*
 * Lets the user pick which recent channels, movies or series to keep, listing their names with
 * checkboxes and then rewriting the stored recent lists. mode and context must be set before the
 * view is created. onCreateView loads the list for mode, fills labels in list order and starts
 * selected with every name. OK applies the choice: channels are updated one by one with a keep
 * flag. Movies and series are all cleared and the kept ones then re-added by CountdownCallback,
 * which stores the new list and dismisses when its last update succeeds.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.ClickAction;
import app.playlist.ui.PlaylistActionState;
import app.ui.list.CheckboxListAdapter;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.models.ResumeModel;
import ib.player.models.ResumeSeriesModel;
import ib.player.models.WordModels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SelectionDialogFragment extends androidx.fragment.app.m_2 implements View.OnClickListener {
    public TextView titleView;
    public RecyclerView listView;
    public Button okButton;
    public Button cancelButton;
    public Button selectAllButton;
    public Context context;
    /**
     * Built from context in onCreateView. It supplies the recent movie and series lists and
     * receives the final list from CountdownCallback, while the per-item writes go through
     * AppContextHolder.getInstance.
     */
    public AppContextHolder apiHelper;
    /**
     * Names in list order: labels[i] names the i-th entry of whichever list mode selects.
     */
    public String[] labels;
    /**
     * Passed to the adapter; Java initializes every element to false.
     */
    public boolean[] checked;
    public CheckboxListAdapter adapter;
    public int mode; // 0 => Channel , 1 => Movie , 2 => Series
    public ArrayList channels = new ArrayList();
    public List movies = new ArrayList();
    public List series = new ArrayList();
    /**
     * Names currently chosen to keep, matched by name rather than index, so entries with the same
     * name share one choice.
     */
    public ArrayList selected = new ArrayList();
    public WordModels words = new WordModels();

    @Override
    public final void onClick(View view) {
        // Select-all toggle, matched by the same id as selectAllButton. When selected already
        // holds as many names as there are labels, selected is emptied; otherwise it becomes every
        // label. setAllChecked is called on the adapter in each branch.
        if (view.getId() == 2131427466) {
            if (this.selected.size() == this.labels.length) {
                this.adapter.setAllChecked(true);
                this.selected = new ArrayList();
                return;
            }
            this.adapter.setAllChecked(false);
            this.selected = new ArrayList(Arrays.asList(this.labels));
        } else if (view.getId() == 2131427484) {
            int i3 = this.mode;
            if (i3 == 0) {
                int size = this.channels.size();
                AtomicInteger atomicInteger = new AtomicInteger(0);
                // Iterates a copy of channels. Each channel gets one update whose flag says
                // whether its name is still selected, and all updates share one counter and the
                // total size through PlaylistActionState.
                Iterator it2 = new ArrayList(this.channels).iterator();
                while (it2.hasNext()) {
                    String word = (String) it2.next();
                    AppContextHolder.getInstance(this.context).updateChannel(word, this.selected.contains(word), new PlaylistActionState(this, size, atomicInteger));
                }
            } else if (i3 == 1) {
                // For each selected name, collects the first movie whose name matches ignoring
                // case; names with no match add nothing.
                ArrayList list = new ArrayList();
                Iterator it3 = new ArrayList(this.selected).iterator();
                while (it3.hasNext()) {
                    String word1 = (String) it3.next();
                    Iterator it4 = this.movies.iterator();
                    while (it4.hasNext()) {
                        ResumeModel next = (ResumeModel) it4.next();
                        if (word1.equalsIgnoreCase(next.getName())) {
                            list.add(next);
                            break;
                        }
                    }
                }
                int size2 = this.movies.size();
                AtomicInteger atomicInteger2 = new AtomicInteger(0);
                // Clears every movie (flag false, position 0) in one batch of size2, and
                // CountdownCallback kind 1 re-adds list after the last clear. With 3 movies and 2
                // kept, 3 clears run; the third success starts 2 re-adds, and the second of those
                // saves list and dismisses. With no movies nothing runs, so the dialog stays open.
                for (ResumeModel next2 : (List<ResumeModel>) this.movies) {
                    AppContextHolder.getInstance(this.context).updateMovieResume(next2.getStream_id(), next2.getTmdb_id(), false, 0L, 0, new CountdownCallback(this, atomicInteger2, size2, list, 1));
                }
            } else if (i3 == 2) {
                // Same matching as the movie branch, against series names.
                ArrayList arrayList = new ArrayList();
                Iterator it6 = new ArrayList(this.selected).iterator();
                while (it6.hasNext()) {
                    String word2 = (String) it6.next();
                    Iterator it7 = this.series.iterator();
                    while (it7.hasNext()) {
                        ResumeSeriesModel next3 = (ResumeSeriesModel) it7.next();
                        if (word2.equalsIgnoreCase(next3.getName())) {
                            arrayList.add(next3);
                            break;
                        }
                    }
                }
                int size = this.series.size();
                AtomicInteger atomicInteger = new AtomicInteger(0);
                for (ResumeSeriesModel next4 : (List<ResumeSeriesModel>) this.series) {
                    // Clears each series with season and episode 0; CountdownCallback kind 0 then
                    // re-adds the kept ones with their saved positions.
                    AppContextHolder.getInstance(this.context).updateSeriesResume(next4.getName(), false, 0, 0, new CountdownCallback(this, atomicInteger, size, arrayList, 0));
                }
            }
        } else if (view.getId() == 2131427469) {
            dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(2131624012, container, false);
        this.titleView = (TextView) inflate.findViewById(2131428329);
        this.listView = (RecyclerView) inflate.findViewById(2131428106);
        this.okButton = (Button) inflate.findViewById(2131427484);
        this.cancelButton = (Button) inflate.findViewById(2131427469);
        this.selectAllButton = (Button) inflate.findViewById(2131427466);
        this.okButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.selectAllButton.setOnClickListener(this);
        this.apiHelper = new AppContextHolder(this.context, 0);
        this.words = AppHelper.getWordModels(this.context);
        // Any mode other than 0, 1 or 2 sets no title and loads no list.
        int i = this.mode;
        if (i == 0) {
            this.titleView.setText(this.words.getClear_channel_header());
        } else if (i != 1) {
            if (i == 2) {
                this.titleView.setText(this.words.getClear_series_header());
            }
        } else {
            this.titleView.setText(this.words.getClear_movie_header());
        }
        this.okButton.setText(this.words.getOk());
        this.selectAllButton.setText(this.words.getSelect_all());
        this.cancelButton.setText(this.words.getCancel());
        int i2 = this.mode;
        // Each branch starts selected with every name, so pressing OK with no change keeps every
        // entry.
        if (i2 == 0) {
            this.channels = new ArrayList();
            this.selected = new ArrayList();
            this.channels = AppContextHolder.getInstance(this.context).getRecentChannels();
            this.labels = new String[this.channels.size()];
            this.checked = new boolean[this.channels.size()];
            Iterator it = new ArrayList(this.channels).iterator();
            while (it.hasNext()) {
                String word = (String) it.next();
                this.selected.add(word);
            }
            Iterator it2 = new ArrayList(this.channels).iterator();
            int i3 = 0;
            while (it2.hasNext()) {
                String word2 = (String) it2.next();
                this.labels[i3] = word2;
                i3++;
            }
        } else if (i2 != 1) {
            if (i2 == 2) {
                this.series = new ArrayList();
                this.selected = new ArrayList();
                this.series = this.apiHelper.getRecentSeries();
                this.labels = new String[this.series.size()];
                this.checked = new boolean[this.series.size()];
                Iterator it3 = new ArrayList(this.series).iterator();
                while (it3.hasNext()) {
                    ResumeSeriesModel next = (ResumeSeriesModel) it3.next();
                    this.selected.add(next.getName());
                }
                Iterator it4 = new ArrayList(this.series).iterator();
                int i4 = 0;
                while (it4.hasNext()) {
                    ResumeSeriesModel next2 = (ResumeSeriesModel) it4.next();
                    this.labels[i4] = next2.getName();
                    i4++;
                }
            }
        } else {
            this.movies = new ArrayList();
            this.selected = new ArrayList();
            this.movies = this.apiHelper.getRecentMovies();
            this.labels = new String[this.movies.size()];
            this.checked = new boolean[this.movies.size()];
            Iterator it5 = new ArrayList(this.movies).iterator();
            while (it5.hasNext()) {
                ResumeModel next3 = (ResumeModel) it5.next();
                this.selected.add(next3.getName());
            }
            Iterator it6 = new ArrayList(this.movies).iterator();
            int i5 = 0;
            while (it6.hasNext()) {
                ResumeModel item = (ResumeModel) it6.next();
                this.labels[i5] = item.getName();
                i5++;
            }
        }
        // ClickAction code 1 handles row clicks for this fragment.
        this.adapter = new CheckboxListAdapter(this.labels, this.checked, new ClickAction(1, this));
        this.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.listView.setAdapter(this.adapter);
        // Left and right from the list jump to OK and cancel through KeyDownListener type 1.
        u0.setOnKeyListener(new KeyDownListener(this, 1));
        return inflate;
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        R();
    }

}
