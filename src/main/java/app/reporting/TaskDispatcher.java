/*
 * Implements many unrelated callback interfaces; apply, registerComponent, createExtractors,
 * onAnalyticsAvailable and loadExtractorConstructor branch on kind, while the other methods ignore
 * it. The roles include picking a half of a ValuePair, encoding a CrashReport as UTF-8 JSON bytes,
 * forwarding a container to registrar methods, building extractor arrays, deleting a crash report
 * file once queued, shutting down an executor, and finding optional decoder extractors by
 * reflection. Callers must construct it with the kind their interface expects, since unmatched
 * kinds fall to each method's default.
 */
package app.reporting;

import android.util.Log;
import android.view.SurfaceView;

import app.container.ComponentContainer;
import app.extractor.Extractor;
import app.extractor.fallback.FallbackExtractor;
import app.extractor.primary.PrimaryExtractor;
import app.extractor.secondary.SecondaryExtractor;
import app.inject.Provider;
import app.json.ReportJson;
import app.logging.Logger;
import app.model.CrashReport;
import app.pairs.ValuePair;
import app.persistence.StoredReport;
import app.tasks.PendingTask;
import app.transport.ReportSender;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;

// Each instance plays a single role, selected by kind.
public final class TaskDispatcher implements app.inject.ProviderHandler, app.tasks.TaskContinuation, app.transform.Transformer, app.util.Consumer, app.tasks.TaskCallback, ib.player.base.helper.Task, app.extractor.ExtractorsFactory, app.functions.Mapper, app.components.ComponentFactory, app.media.MediaCallback, androidx.media3.common.DebugViewProvider {
    public final int kind;
    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    public TaskDispatcher(int kind, Object owner) {
        this.kind = kind;
    }


    @Override
    public boolean canHandle(int first, int second, int third, int fourth, int fifth) {
        return false;
    }

    @Override
    public void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    @Override
    public Object apply( Object input) {
        // Kinds 3 and 4 return the first or second field of a ValuePair and 20 encodes a
        // CrashReport; any other kind expects a Label.
        switch (this.kind) {
            case 3:
                return ((ValuePair) input).first;
            case 4:
                return ((ValuePair) input).second;
            case 20:
                CrashReport model = (CrashReport) input;
                ReportSender.reportTransform.getClass();
                Charset charset = Charset.forName("UTF-8");
                return ReportJson.encoder.encode(model).getBytes(charset);
            default:
                return androidx.media3.common.Format.a((androidx.media3.common.Label) input);
        }
    }

    @Override
    public Object registerComponent( ComponentContainer container) {
        switch (this.kind) {
            case 23:
                return com.google.firebase.datatransport.TransportRegistrar.c(container);
            case 24:
                return com.google.firebase.datatransport.TransportRegistrar.b(container);
            case 25:
                return com.google.firebase.datatransport.TransportRegistrar.a(container);
            default:
                return com.google.firebase.installations.FirebaseInstallationsRegistrar.a(container);
        }
        }

    @Override
    public void flush() {
    }

    @Override
    public Extractor[] createExtractors() {
        // A new single-element array is built on each call: kind 19 primary, 21 secondary, any
        // other kind fallback.
        switch (this.kind) {
            case 19:
                return new Extractor[]{new PrimaryExtractor()};
            case 21:
                return new Extractor[]{new SecondaryExtractor()};
            default:
                return new Extractor[]{new FallbackExtractor()};
        }
    }

    @Override
    public Object onReportEnqueued( PendingTask task) {
        // Returns true whenever the task succeeded, even if deleting the report file fails, which
        // is only logged as a warning; a failed task logs its exception and returns false.
        boolean enqueued;
        if (task.isSuccessful()) {
            enqueued = true;
            StoredReport report = (StoredReport) task.getResult();
            Logger logger = Logger.instance;
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.identifier);
            File path = report.file;
            if (path.delete()) {
                logger.debug("Deleted report file: " + path.getPath());
                enqueued = true;
            } else {
                logger.warn("Crashlytics could not delete report file: " + path.getPath(), null);
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return Boolean.valueOf(enqueued);
    }

    @Override
    public SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return androidx.media3.common.DebugViewProvider.j(width, height);
    }

    @Override
    public void onAnalyticsAvailable( Provider provider) {
        switch (this.kind) {
            case 0:
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "AnalyticsConnector now available.", null);
                }
                provider.get().getClass();
                throw new ClassCastException();
            default:
                provider.get().getClass();
                throw new ClassCastException();
        }
    }

    public Constructor loadExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Classes are looked up by name, so the decoder modules are needed only when this runs.
        // Kind 9 returns the FLAC extractor's int constructor only when FlacLibrary.isAvailable()
        // returns true, else null; other kinds return the MIDI extractor's no-argument
        // constructor. A missing class throws ClassNotFoundException to the caller.
        int kind = this.kind;
        Constructor constructor = null;
        switch (kind) {
            case 9:
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", null).invoke(null, null))) {
                    constructor = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
                }
                return constructor;


            default:
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(null);
        }

    }

    @Override
    public void onSettingsError( Exception exc) {
        // Settings errors are only logged; nothing here retries.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }
}
