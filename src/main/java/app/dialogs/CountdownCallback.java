/*
 * Counts completions of a batch of resume-store updates and acts once the last one succeeds. Every
 * callback in a batch shares one AtomicInteger and the batch size. Kinds 0 (series) and 1 (movies)
 * follow a batch that cleared every entry, and start a second batch that re-adds each item. That
 * second batch uses kinds 3 and 2, which store items as the recent list and dismiss the host.
 */
package app.dialogs;

import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.Task;
import ib.player.models.ResumeModel;
import ib.player.models.ResumeSeriesModel;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class CountdownCallback implements Task {
    public final int kind;
    public final SelectionDialogFragment host;
    /**
     * Shared by all callbacks of one batch; AtomicInteger keeps increments from being lost if
     * callbacks arrive on different threads.
     */
    public final AtomicInteger counter;
    public final int total;
    public final ArrayList items;

    public CountdownCallback(SelectionDialogFragment host, AtomicInteger counter, int total, ArrayList items, int kind) {
        this.kind = kind;
        this.host = host;
        this.counter = counter;
        this.total = total;
        this.items = items;
    }

    @Override
    public final void onSuccess() {
        switch (kind){
            case 0:
                // Only the call that raises the count to total proceeds. With total 3, calls one
                // and two just increment and the third continues.
                if (counter.incrementAndGet() == total) {

                    // With nothing kept no second batch is needed, so the empty list is stored and
                    // the dialog closes at once.
                    if (!items.isEmpty()) {
                        // Once every entry is cleared, restore the ones that stayed selected
                        int size = items.size();
                        AtomicInteger restored = new AtomicInteger(0);
                        for (int i = 0; i < size; i++) {
                            ResumeSeriesModel resumeSeriesModel = (ResumeSeriesModel) items.get(i);
                            // Re-adds each kept series with its saved season and episode positions
                            // on a fresh counter; this batch ends in the default branch.
                            AppContextHolder.getInstance(host.context).updateSeriesResume(resumeSeriesModel.getName(), true, resumeSeriesModel.getSeason_pos(), resumeSeriesModel.getEpisode_pos(), new CountdownCallback(host, restored, size, items, 3));
                        }

                    } else {
                        host.apiHelper.setRecentSeries(items);
                        host.dismiss();
                    }

                }
                break;
            case 1:
                if (counter.incrementAndGet() == total) {

                    if (!items.isEmpty()) {
                        // Once every entry is cleared, restore the ones that stayed selected
                        int size = items.size();
                        AtomicInteger restored = new AtomicInteger(0);
                        for (int i = 0; i < size; i++) {
                            ResumeModel resumeModel = (ResumeModel) items.get(i);
                            // Re-adds each kept movie with its last position and getPro value;
                            // this batch ends in case 2.
                            AppContextHolder.getInstance(host.context).updateMovieResume(resumeModel.getStream_id(), resumeModel.getTmdb_id(), true, resumeModel.getLast_position(), resumeModel.getPro(), new CountdownCallback(host, restored, size, items, 2));
                        }

                    } else {
                        host.apiHelper.setRecentMovies(items);
                        host.dismiss();
                    }

                }
                break;
            case 2:
                if (counter.incrementAndGet() == total) {
                    host.apiHelper.setRecentMovies(items);
                    host.dismiss();
                }
                break;
            default:
                if (counter.incrementAndGet() == total) {
                    host.apiHelper.setRecentSeries(items);
                    host.dismiss();
                }
                break;
        }
    }
}
