// Stand-in for a library internal: a library's operation options (not identified); named only by the library-copy kinds of t4.ApiRequest, no job of the app reaches it.
package w0;

public final class OperationOptions {
}
