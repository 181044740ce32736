// Stand-in for a library internal: Guava's ImmutableList.Builder; named only by library-copy kinds of merged classes, no job of the app reaches it.
package lists;

import java.util.ArrayList;

public final class ListBuilder {
    private final ArrayList items = new ArrayList();

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public FixedList build() {
        return new FixedList(items);
    }
}
