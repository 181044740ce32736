package util;

import android.content.Context;
import android.widget.Toast;

import ib.player.models.WordModels;

/** Small helpers that several screens share: text joining and the no-subtitle toast. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static void showErrorToast(WordModels words, Context context, int duration) {
        Toast.makeText(context, words.getNo_subtitle(), duration).show();
    }
}
