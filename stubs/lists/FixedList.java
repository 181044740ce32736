// Stand-in for a library internal: Guava's ImmutableList; named only by library-copy kinds of merged classes, no job of the app reaches it.
package lists;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class FixedList extends AbstractList {
    private final List items;

    FixedList(List items) {
        this.items = new ArrayList(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
