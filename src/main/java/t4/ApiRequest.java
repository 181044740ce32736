/*
 * Builds started MediaCodec adapters from a DecoderInput, creates simple media operations, and
 * posts data requests to the backend through ApiClient. createAdapter uses createCodec to
 * instantiate a codec by its configured name. It then configures and starts the codec and wraps it
 * with the input's DRM session. A failure after creation releases the codec before the exception
 * is rethrown. send enqueues an asynchronous POST and reports failures raised while sending
 * straight to the ResponseCallback.
 */
package t4;

import E0.MediaOperation;

import D5.DecoderInput;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Trace;
import android.view.Surface;

import ib.player.models.DataRequestBody;

import java.io.IOException;

import k0.MimeUtils;

import p5.CodecWrapper;

import r0.DrmSessionRef;

import app.net.ApiClient;

import ib.player.base.ApiConstants;

import w0.MediaOperationFactory;
import w0.OperationKind;
import w0.OperationOptions;
import w0.SimpleOperation;

import y0.CodecAdapter;
import y0.CodecAdapterFactory;
import y0.CodecConfig;

public final class ApiRequest implements MediaOperationFactory, CodecAdapterFactory {
    /**
     * The codec name comes from the input's CodecConfig, and creation is traced under a section
     * that carries that name.
     */
    public static MediaCodec createCodec(DecoderInput decoderInput) throws IOException {
        String name = ((CodecConfig) decoderInput.config).name;
        Trace.beginSection("createCodec:" + name);
        MediaCodec codec = MediaCodec.createByCodecName(name);
        Trace.endSection();
        return codec;
    }

    @Override // y0.CodecAdapterFactory
    public CodecAdapter createAdapter(DecoderInput decoderInput) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(decoderInput);
            Trace.beginSection("configureCodec");
            Surface surface = (Surface) decoderInput.surface;
            // Flag value 8 is passed only when there is no output surface, the config is marked
            // secure and the SDK level is at least 35; any other combination configures with 0.
            int flags = (surface == null && ((CodecConfig) decoderInput.config).secure && MimeUtils.sdkInt >= 35) ? 8 : 0;
            MediaCodec mediaCodec = codec;
            mediaCodec.configure((MediaFormat) decoderInput.format, surface, (MediaCrypto) decoderInput.crypto, flags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            mediaCodec.start();
            Trace.endSection();
            return new CodecWrapper(codec, (DrmSessionRef) decoderInput.drmSession);
        } catch (IOException | RuntimeException e) {
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    public void send(ResponseCallback responseCallback, int index, DataRequestBody dataRequestBody, String endpoint, String extra, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
        try {
            ApiClient.createApiService(ApiConstants.backendUrl).postDataRequest(endpoint, dataRequestBody, arg1, arg2, arg3, arg4, arg5, arg6)
                    .enqueue(new ApiRequestCallback(this, responseCallback, index, dataRequestBody, extra, endpoint, arg1, arg2, arg3, arg4, arg5, arg6));
        } catch (Exception e) {
            // An exception while building or enqueueing the call is reported synchronously as a
            // null body with the caller's index.
            responseCallback.onPaymentResult(null, index);
        }
    }

    @Override // w0.MediaOperationFactory
    public MediaOperation createOperation(OperationKind operationKind, OperationOptions operationOptions) {
        return new SimpleOperation(operationKind, operationOptions);
    }

    @Override // w0.MediaOperationFactory
    public MediaOperation createDefaultOperation() {
        return new SimpleOperation(OperationKind.DEFAULT, null);
    }
}
