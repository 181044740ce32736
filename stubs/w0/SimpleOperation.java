// Stand-in for a library internal: a library's plain operation (not identified); named only by the library-copy kinds of t4.ApiRequest, no job of the app reaches it.
package w0;

import E0.MediaOperation;

public final class SimpleOperation implements MediaOperation {
    public final OperationKind kind;
    public final OperationOptions options;

    public SimpleOperation(OperationKind kind, OperationOptions options) {
        this.kind = kind;
        this.options = options;
    }
}
