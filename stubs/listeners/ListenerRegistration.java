// Stand-in for a library internal: a listener registration of a value source (library not identified); named only by library-copy kinds of merged classes, no job of the app reaches it.
package listeners;

import java.util.HashSet;
import java.util.Set;

public class ListenerRegistration {
    public boolean released;
    public ValueListener listener;
    public Object value;
    public Owner owner = new Owner();

    public static class Owner {
        public final Set<ListenerRegistration> registrations = new HashSet<>();
    }
}
