// Stand-in for a library internal: the producer task of httpcore5's AbstractClassicEntityProducer, here lifted
// into a static method (the real class has it only as a lambda); named only by a
// library-copy kind of a merged class (ViewActionRunnable 21), no job of the app reaches it.
package hc.core5.http.nio.support.classic;

public abstract class AbstractClassicEntityProducer {

    public static void a(AbstractClassicEntityProducer producer) {
    }
}
