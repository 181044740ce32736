/*
 * Self-rescheduling task posted on a CastFragment's main-thread handler. In mode 0 it moves the
 * poster to the next entry of the fragment's imageUrls every ten seconds. In any other mode it
 * scrolls the fragment's scroll view from the top to its first child's height over fifteen
 * seconds, repeating every sixteen. It reads and writes the fragment's imageUrls, currentImageUrl,
 * binding and handler directly, all of which onCreateView sets up before posting it.
 */
package app.player.callbacks;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.ViewGroup;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class CarouselRunnable implements Runnable {
    public final int mode;
    public final CastFragment fragment;

    public CarouselRunnable(CastFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i;
        switch (this.mode) {
            case 0:
                CastFragment movieInfoFragment = this.fragment;
                if (!movieInfoFragment.imageUrls.isEmpty()) {
                    try {
                        // Linear search for currentImageUrl. Null entries are skipped, and i ends
                        // at -1 when no entry matches.
                        int i2 = 0;
                        while (true) {
                            if (i2 >= movieInfoFragment.imageUrls.size()) {
                                i = -1;
                                break;
                            } else if (movieInfoFragment.imageUrls.get(i2) != null && ((String) movieInfoFragment.imageUrls.get(i2)).equals(movieInfoFragment.currentImageUrl)) {
                                i = i2;
                                break;
                            } else {
                                i2++;
                            }
                        }
                        if (i == -1) {
                            movieInfoFragment.currentImageUrl = (String) movieInfoFragment.imageUrls.get(0);
                        } else {
                            ArrayList arrayList = movieInfoFragment.imageUrls;
                            // Advances with wrap-around. With 3 URLs and the current one at index
                            // 2, (2 + 1) % 3 = 0 returns to the first.
                            movieInfoFragment.currentImageUrl = (String) arrayList.get((i + 1) % arrayList.size());
                        }
                        Context context = movieInfoFragment.requireContext();
                        Glide.with(context).load(movieInfoFragment.currentImageUrl).into(movieInfoFragment.binding.iconImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The task reposts even when imageUrls is empty, so it keeps polling until
                // onDestroy removes it.
                movieInfoFragment.handler.postDelayed(this, 10000L);
                return;
            default:
                int[] values = new int[2];
                values[0] = 0;
                CastFragment movieInfoFragment2 = this.fragment;
                ViewGroup viewGroup = movieInfoFragment2.binding.scrollView;
                values[1] = viewGroup.getChildAt(0).getHeight();
                // ObjectAnimator drives the view's scrollY property from 0 to the first child's
                // height.
                ObjectAnimator scrollAnimation = ObjectAnimator.ofInt(viewGroup, "scrollY", values);
                scrollAnimation.setDuration(15000L);
                scrollAnimation.start();
                // The 16 s delay leaves one second after the 15 s animation before the sweep
                // restarts from 0.
                movieInfoFragment2.handler.postDelayed(this, 16000L);
                return;
        }
    }
}
