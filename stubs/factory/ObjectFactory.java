// Stand-in for a library internal: a Firebase component factory (ComponentFactory.create); named only by library-copy kinds of merged classes, no job of the app reaches it.
package factory;

public interface ObjectFactory {
    Object create();
}
