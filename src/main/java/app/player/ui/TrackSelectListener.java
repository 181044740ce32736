/*
 * Applies a track chosen from a picker list to one of five player screens, chosen by kind. Kind 0
 * is the live channel page, 1 and 2 are the movie player activities, and 3 and any other value are
 * the series player activities. Each branch stores the chosen position on the screen, in its
 * subtitle or text field when alternate is set and its audio field otherwise. It then passes the
 * matching TrackInfoObj, or null, to that screen's selection method.
 */
package app.player.ui;

import app.dialogs.TrackListener;

import ib.player.models.TrackInfoObj;
import ib.player.pages.movie.MovieMobilePlayerActivity;
import ib.player.pages.movie.MoviePlayerActivity;
import ib.player.pages.series.SeriesMobilePlayerActivity;
import ib.player.pages.series.SeriesPlayerActivity;

public final class TrackSelectListener implements TrackListener {
    public final int kind;
    public final Object target;
    public final boolean alternate;
    /**
     * Picker positions index this list directly, so position 2 applies tracks.get(2); element 0 is
     * never read.
     */
    public final java.util.ArrayList tracks;

    public TrackSelectListener(final Object target, final boolean alternate, final java.util.ArrayList tracks, final int kind) {
        this.kind = kind;
        this.target = target;
        this.alternate = alternate;
        this.tracks = tracks;
    }

    // Position 0 clears the selection; track type 3 is used for the alternate list, 1 otherwise.
    @Override
    public final void onTrackSelected(final int n) {
        switch (this.kind) {
            case 0:
                final LiveChannelFragment target = (LiveChannelFragment)this.target;
                final boolean alternate = this.alternate;
                final java.util.ArrayList tracks = this.tracks;
                if (alternate) {
                    // The position is stored even when it is 0, so the screen's field always holds
                    // the last pick.
                    target.selectedSubtitle = n;
                    if (n == 0) {
                        target.applyTrackSelection(null, 3);
                        return;
                    }
                    // A position past the list's end makes ArrayList.get throw
                    // IndexOutOfBoundsException after the position has been stored but before any
                    // track is applied.
                    target.applyTrackSelection((TrackInfoObj)tracks.get(n), 3);
                    return;
                }
                else {
                    target.selectedAudio = n;
                    if (n == 0) {
                        target.applyTrackSelection(null, 1);
                        return;
                    }
                    target.applyTrackSelection((TrackInfoObj)tracks.get(n), 1);
                    return;
                }
            case 1:
                final MovieMobilePlayerActivity target2 = (MovieMobilePlayerActivity)this.target;
                final boolean alternate2 = this.alternate;
                final java.util.ArrayList tracks2 = this.tracks;
                if (alternate2) {
                    // Same flow as kind 0, except that the movie mobile screen keeps positions in
                    // subtitleTrackPosition and audioTrackPosition and applies them through
                    // selectTrack.
                    target2.subtitleTrackPosition = n;
                    if (n == 0) {
                        target2.selectTrack(null, 3);
                        return;
                    }
                    target2.selectTrack((TrackInfoObj)tracks2.get(n), 3);
                    return;
                }
                else {
                    target2.audioTrackPosition = n;
                    if (n == 0) {
                        target2.selectTrack(null, 1);
                        return;
                    }
                    target2.selectTrack((TrackInfoObj)tracks2.get(n), 1);
                    return;
                }
            case 2:
                // Kind 2 mirrors kind 1 on the other movie player activity.
                final MoviePlayerActivity target3 = (MoviePlayerActivity)this.target;
                final boolean alternate3 = this.alternate;
                final java.util.ArrayList tracks3 = this.tracks;
                if (alternate3) {
                    target3.subtitleTrackPosition = n;
                    if (n == 0) {
                        target3.selectTrack(null, 3);
                        return;
                    }
                    target3.selectTrack((TrackInfoObj)tracks3.get(n), 3);
                    return;
                }
                else {
                    target3.audioTrackPosition = n;
                    if (n == 0) {
                        target3.selectTrack(null, 1);
                        return;
                    }
                    target3.selectTrack((TrackInfoObj)tracks3.get(n), 1);
                    return;
                }
            case 3:
                final SeriesMobilePlayerActivity target4 = (SeriesMobilePlayerActivity)this.target;
                final boolean alternate4 = this.alternate;
                final java.util.ArrayList tracks4 = this.tracks;
                if (alternate4) {
                    // The series mobile screen keeps its positions in selectedTextTrack and
                    // selectedAudioTrack instead.
                    target4.selectedTextTrack = n;
                    if (n == 0) {
                        target4.selectTrack(null, 3);
                        return;
                    }
                    target4.selectTrack((TrackInfoObj)tracks4.get(n), 3);
                    return;
                }
                else {
                    target4.selectedAudioTrack = n;
                    if (n == 0) {
                        target4.selectTrack(null, 1);
                        return;
                    }
                    target4.selectTrack((TrackInfoObj)tracks4.get(n), 1);
                    return;
                }
            default:
                // Any kind other than 0 to 3 lands here and casts target to SeriesPlayerActivity.
                final SeriesPlayerActivity target5 = (SeriesPlayerActivity)this.target;
                final boolean alternate5 = this.alternate;
                final java.util.ArrayList tracks5 = this.tracks;
                if (alternate5) {
                    target5.subtitleTrackPosition = n;
                    if (n == 0) {
                        target5.selectTrack(null, 3);
                        return;
                    }
                    target5.selectTrack((TrackInfoObj)tracks5.get(n), 3);
                    return;
                }
                else {
                    target5.audioTrackPosition = n;
                    if (n == 0) {
                        target5.selectTrack(null, 1);
                        return;
                    }
                    target5.selectTrack((TrackInfoObj)tracks5.get(n), 1);
                }
        }
    }
}
