// Stand-in for a library internal: a dagger Provider of the datatransport components; named only by library-copy kinds of merged classes, no job of the app reaches it.
package contentinfo;

public interface InstanceProvider {
}
