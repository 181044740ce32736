// Stand-in for a library internal: Material's CarouselLayoutManager (B0 its keyline refresh); named only by library-copy kinds of merged classes, no job of the app reaches it.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void B0() {
    }
}
