package util;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import ib.player.models.WordModels;

/** Small helpers that several screens share: text joining, the no-subtitle toast and a new fragment transaction. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static void showErrorToast(WordModels words, Context context, int duration) {
        Toast.makeText(context, words.getNo_subtitle(), duration).show();
    }

    public static a_2 beginTransaction(FragmentManager manager, FragmentManager unused) {
        return new a_2(manager);
    }

    /** A builder holding the first text, the number and the second text. */
    public static StringBuilder newBuilder(String first, int value, String second) {
        return new StringBuilder(first).append(value).append(second);
    }
}
