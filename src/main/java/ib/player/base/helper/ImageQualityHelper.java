/*
 * Rewrites TMDB image URLs from any listed fixed width, w92 to w1280, to the original size. Null,
 * empty and other URLs come back unchanged.
 */
package ib.player.base.helper;

public class ImageQualityHelper {
    public static String upgradeToOriginal(String imageUrl) {
        if (imageUrl == null || imageUrl.isEmpty()) return imageUrl;
        if (imageUrl.contains("image.tmdb.org")) {
            // For example, ".../t/p/w500/x.jpg" becomes ".../t/p/original/x.jpg", while a width
            // not listed, such as w45, stays.
            return imageUrl.replace("/t/p/w92/", "/t/p/original/")
                    .replace("/t/p/w154/", "/t/p/original/")
                    .replace("/t/p/w185/", "/t/p/original/")
                    .replace("/t/p/w300/", "/t/p/original/")
                    .replace("/t/p/w342/", "/t/p/original/")
                    .replace("/t/p/w500/", "/t/p/original/")
                    .replace("/t/p/w780/", "/t/p/original/")
                    .replace("/t/p/w1280/", "/t/p/original/");
        }
        return imageUrl;
    }
}
