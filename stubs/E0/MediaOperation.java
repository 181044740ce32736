// Stand-in for a library internal: a library's operation type (not identified); named only by the library-copy kinds of t4.ApiRequest, no job of the app reaches it.
package E0;

public interface MediaOperation {
}
