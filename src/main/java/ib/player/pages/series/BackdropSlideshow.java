/*
 * Runs on the fragment's handler in one of two modes picked by kind: 0 cycles the backdrop image
 * through fragment.backdropUrls every 10 seconds, and any other value scrolls the detail scroll
 * view to the bottom over 15 seconds and repeats every 16 seconds. Each run posts itself again, so
 * once posted it keeps looping until it is removed from the handler.
 */
package ib.player.pages.series;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.ViewGroup;
import com.bumptech.glide.Glide;

public final class BackdropSlideshow implements Runnable {
    public final SeriesDetailFragment fragment;
    public final int kind;

    public BackdropSlideshow(SeriesDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SeriesDetailFragment fragment = this.fragment;
                // An empty list skips loading but still reposts below, so the loop keeps running
                // and picks up URLs that are added later.
                if (!fragment.backdropUrls.isEmpty()) {
                    try {
                        // find the position of the backdrop currently shown, -1 if none
                        int index = 0;
                        while (true) {
                            if (index >= fragment.backdropUrls.size()) {
                                index = -1;
                                break;
                            }
                            Object url = fragment.backdropUrls.get(index);
                            if (url != null && ((String) url).equals(fragment.currentBackdrop)) {
                                break;
                            }
                            index++;
                        }
                        // A current backdrop not found in the list (first run, or the list
                        // changed) restarts at the first URL; otherwise the index advances and
                        // wraps, e.g. with 3 URLs and the current one at index 2, (2 + 1) % 3 = 0.
                        if (index == -1) {
                            fragment.currentBackdrop = (String) fragment.backdropUrls.get(0);
                        } else {
                            fragment.currentBackdrop = (String) fragment.backdropUrls.get((index + 1) % fragment.backdropUrls.size());
                        }
                        Context context = fragment.requireContext();
                        Glide.with(context).load(fragment.currentBackdrop).into(fragment.binding.backdropImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                fragment.handler.postDelayed(this, 10000L);
                return;
            }
            default: {
                SeriesDetailFragment fragment = this.fragment;
                ViewGroup viewGroup = fragment.binding.scrollView;
                // Animates scrollY from 0 to the height of the scroll view's first child, so the
                // view must have a child by this point.
                ObjectAnimator animator = ObjectAnimator.ofInt(viewGroup, "scrollY", new int[]{0, viewGroup.getChildAt(0).getHeight()});
                animator.setDuration(15000L);
                animator.start();
                // The 16 second delay leaves one second after the 15 second animation before the
                // next run jumps back to 0.
                fragment.handler.postDelayed(this, 16000L);
                return;
            }
        }
    }
}
