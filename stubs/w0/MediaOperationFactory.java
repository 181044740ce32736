// Stand-in for a library internal: a library's operation factory (not identified); named only by the library-copy kinds of t4.ApiRequest, no job of the app reaches it.
package w0;

import E0.MediaOperation;

public interface MediaOperationFactory {
    MediaOperation createOperation(OperationKind operationKind, OperationOptions operationOptions);

    MediaOperation createDefaultOperation();
}
