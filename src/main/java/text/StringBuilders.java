package text;

/**
 * A string-building helper that the optimizer outlined from the app's code: a builder holding
 * first, number and second, to which the caller appends more.
 */
public final class StringBuilders {

    public static StringBuilder of(String first, int number, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(number);
        builder.append(second);
        return builder;
    }
}
