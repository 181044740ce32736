// Stand-in for a library internal: Firebase's ComponentFactory; named only by library-copy kinds of merged classes, no job of the app reaches it.
package registry;

import container.ComponentLookup;

public interface ValueFactory {
    Object buildValue(ComponentLookup lookup);
}
