/*
 * Runs one of several deferred UI refresh steps through the Action interface, with kind choosing
 * the branch and target holding the object it acts on. Kinds 0, 2 and 4 take their page from a
 * ListState's value, while the other kinds cast target directly, and every path returns null. Most
 * branches push freshly loaded data into a list adapter, then move the list's selection or focus
 * back to a known row.
 */
package app.player.ui;

import adapters.ListAdapter;

import app.focus.MovieSeriesCallback;
import app.player.callbacks.VodBrowseFragment;
import app.ui.list.PosterGridAdapter;

import app.billing.ListState;

import app.functions.Action;

import ib.player.base.helper.DeviceUtils;
import ib.player.base.helper.AppHelper;
import ib.player.models.SeriesModel;
import ib.player.pages.catchup.CatchupFragment;
import ib.player.pages.series.SeriesFragment;

public final class DataLoadTask implements Action {
    /**
     * Chooses the branch in execute. Any value other than 0 to 4 falls through to the series
     * branch, so a wrong kind surfaces as a ClassCastException on target.
     */
    public final int kind;
    public final Object target;

    public DataLoadTask(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0: {
                final LiveChannelFragment page = (LiveChannelFragment)((ListState)this.target).value;
                final ListAdapter channelAdapter = page.channelAdapter;
                final int[] selectedPositions = page.selectedPositions;
                // Index 1 of selectedPositions is the channel row. It is reset to 0 only when the
                // new channel list is empty, so a non-empty reload keeps the old row.
                channelAdapter.setData(-1, page.epgChannels);
                if (page.epgChannels.isEmpty()) {
                    selectedPositions[1] = 0;
                    // On TV devices the grid's selection moves so that focus follows; other
                    // devices only scroll that row into view.
                    if (AppHelper.isTvDevice(page.getContext())) {
                        page.channelGrid.setSelectedPosition(selectedPositions[1]);
                    }
                    else {
                        page.channelGrid.scrollToPosition(selectedPositions[1]);
                    }
                }
                return null;
            }
            case 1: {
                final PosterGridAdapter episodeAdapter = ((VodBrowseFragment)this.target).movieAdapter;
                // The old position is read before the selection is cleared, so the adapter can
                // redraw the item that loses its highlight.
                final int previous = episodeAdapter.selectedPosition;
                episodeAdapter.selectedPosition = -1;
                episodeAdapter.notifyItemChanged(previous);
                episodeAdapter.notifyItemChanged(episodeAdapter.selectedPosition);
                break;
            }
            case 2: {
                final VodBrowseFragment vodBrowseFragment = (VodBrowseFragment)((ListState)this.target).value;
                final PosterGridAdapter episodeAdapter = vodBrowseFragment.movieAdapter;
                final int previous = episodeAdapter.selectedPosition;
                episodeAdapter.selectedPosition = -1;
                episodeAdapter.notifyItemChanged(previous);
                episodeAdapter.notifyItemChanged(episodeAdapter.selectedPosition);
                // Focus is restored only after the highlight has been cleared and the rows
                // notified.
                vodBrowseFragment.restoreFocus();
                break;
            }
            case 3:
                ((androidx.activity.j_2)this.target).reportFullyDrawn();
                break;
            case 4: {
                final CatchupFragment catchUpListFragment = (CatchupFragment)((ListState)this.target).value;
                catchUpListFragment.channelAdapter.setData(-1, catchUpListFragment.channels);
                // Row 0 is selected whether or not the channel list has entries.
                catchUpListFragment.binding.channelList.setSelectedPosition(0);
                break;
            }
            default: {
                final SeriesFragment seriesDetailFragment2 = (SeriesFragment)this.target;
                // The first episode's series id drives the detail fetch, and MovieSeriesCallback
                // kind 5 handles the result. With no episodes, every detail text is blanked and
                // the thumbnail, badge and genre row are set to visibility 8 (the platform's
                // GONE), so no earlier series stays on screen.
                if (!seriesDetailFragment2.episodes.isEmpty()) {
                    seriesDetailFragment2.fetchSeriesDetails(((SeriesModel)seriesDetailFragment2.episodes.get(0)).getSeries_id(), new MovieSeriesCallback(5, seriesDetailFragment2));
                    seriesDetailFragment2.binding.seriesGrid.setSelectedPosition(0);
                }
                else {
                    seriesDetailFragment2.binding.backdropImage.setImageResource(2131230862);
                    seriesDetailFragment2.binding.thumbImage.setVisibility(8);
                    seriesDetailFragment2.binding.nameText.setText("");
                    seriesDetailFragment2.binding.genreText.setText("");
                    seriesDetailFragment2.binding.badgeImage.setVisibility(8);
                    seriesDetailFragment2.binding.plotText.setText("");
                    seriesDetailFragment2.binding.directorText.setText("");
                    seriesDetailFragment2.binding.castText.setText("");
                    seriesDetailFragment2.binding.extraText.setText("");
                    seriesDetailFragment2.binding.ratingText.setText("");
                    seriesDetailFragment2.binding.seasonsText.setText("");
                    seriesDetailFragment2.binding.subtitleText.setText("");
                    seriesDetailFragment2.binding.genreLayout.setVisibility(8);
                }
                return null;
            }
        }
        return null;
    }
}
