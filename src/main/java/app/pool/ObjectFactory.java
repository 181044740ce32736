/*
 * Bundles many unrelated factory, callback and helper roles into one class. The constructor's type
 * value decides what create() and construct() build, and no other method reads it. The factory
 * methods hand out a fresh object on every call with no pooling: bitmaps, single-thread executors,
 * digests and collections. Several callbacks are empty, and the three extractor-output methods
 * throw UnsupportedOperationException. Static helpers marshal credit lists to Parcel bytes, map
 * library names, trim repeated stack frames and check package signatures against
 * TrustedSignatures.
 */
package app.pool;

import analytics.EventLogger;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import bitmap.BitmapRecycler;

import bytes.ByteBuffers;

import codec.CodecOptions;
import codec.FileEncoder;

import collect.CreditHolder;

import com.google.gson.internal.ObjectConstructor;

import concurrent.ExecutorHolder;

import extractor.ExtractorOutput;
import extractor.SeekMap;
import extractor.TrackOutput;

import functions.Mapper;

import gif.AnimatedGif;
import gif.FrameLoader;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import keys.DigestHolder;

import listener.StateListener;

import provider.InstanceProvider;

import recycling.InstanceFactory;
import recycling.ObjectResetter;

import resource.PooledResource;
import resource.Resource;

import series.SeriesAdapterOwner;
import series.SeriesResult;

import trace.StackTraceTrimmer;

import video.DataSourceInitializer;

public class ObjectFactory implements InstanceProvider, SeriesAdapterOwner, ExtractorOutput, InstanceFactory, BitmapRecycler, StackTraceTrimmer, DataSourceInitializer, FileEncoder, ObjectConstructor, ObjectResetter, StateListener, EventLogger {

	/**
	 * Set once in the constructor; only create() and construct() branch on it.
	 */
	public final int type;

    public static ObjectFactory instance;
    public static ObjectFactory fallbackInstance;
    /**
     * Being volatile, a write from one thread is seen by reads on other threads.
     */
    public static volatile ObjectFactory cachedInstance;

	public ObjectFactory(int type) {
		this.type = type;
	}

	@Override
	public Object create() {
		// Type 8 yields a new PooledResource. Any other value yields a DigestHolder around a fresh
		// SHA-256 MessageDigest, so each caller gets its own digest state.
		switch (type) {
			case 8:
				return new PooledResource();
			default:
				try {
					return new DigestHolder(MessageDigest.getInstance("SHA-256"));
				} catch (NoSuchAlgorithmException e) {
					// Every Java platform must provide SHA-256, so this checked exception is
					// rethrown unchecked instead of being declared.
					throw new RuntimeException(e);
				}
		}
	}

	@Override
	public void reset() {

	}

	@Override
	public Bitmap allocateBitmap(int width, int height, Bitmap.Config config) {
		// A new bitmap on each call, owned by the caller.
		return Bitmap.createBitmap(width, height, config);
	}

	@Override
	public Object get() {
		// Each call starts a new single-thread executor; whoever receives the holder owns that
		// thread and must shut it down.
		return new ExecutorHolder(Executors.newSingleThreadExecutor());
	}

	@Override
	public void release() {

	}

	/**
	 * endTracks, seekMap and track all throw, so this object cannot serve as an extractor's
	 * output.
	 */
	@Override
	public void endTracks() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void seekMap(SeekMap seekMap) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int getLoopCount(CodecOptions options) {
		// Always 1, whatever the options hold.
		return 1;
	}

	@Override
	public Object construct() {

		// Type 20 gives an empty ArrayDeque. Any other type gives an empty TreeMap, which orders
		// keys naturally and therefore needs Comparable keys.
		switch (type) {
			case 20:
				return new ArrayDeque();
			default:
				return new TreeMap<>();
		}

	}

	@Override
	public TrackOutput track(int id, int trackType) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setExtractorSource(MediaExtractor extractor, Object source) throws IOException {
		// source must be an AssetFileDescriptor, or the cast throws ClassCastException. Passing
		// its start offset and length limits reading to the asset's slice of a file that may hold
		// other data.
		AssetFileDescriptor descriptor = (AssetFileDescriptor) source;
		extractor.setDataSource(
				descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
	}

	@Override
	public void onStatus(int status) {

	}

	@Override
	public void setRetrieverSource(MediaMetadataRetriever retriever, Object source) {
		// Same rule as setExtractorSource: only an AssetFileDescriptor is accepted, and only its
		// slice is read.
		AssetFileDescriptor descriptor = (AssetFileDescriptor) source;
		retriever.setDataSource(
				descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
	}

	@Override
	public void onResult(SeriesResult result) {

	}

	@Override
	public void onDetached(Object obj) {

	}

	public boolean isSupportedSequence(CharSequence charSeq) {
		return false;
	}

	@Override
	public void onEvent(int event, Object obj) {

	}

	@Override
	public void onPrepared() {

	}

	@Override
	public boolean encodeGifToFile(Object data, File file, CodecOptions options) {
		// data must be a Resource holding an AnimatedGif whose state loader is a FrameLoader;
		// anything else throws ClassCastException.
		AnimatedGif drawable = (AnimatedGif) ((Resource) data).get();
		try {
			// The bytes held by the decoder are written out as they are, with no re-encoding.
			// asReadOnlyBuffer gives a view with its own position, so writing does not move the
			// decoder's buffer.
			ByteBuffers.writeToFile(((FrameLoader) drawable.state.loader).decoder.data.asReadOnlyBuffer(), file);
			return true;
		} catch (IOException e) {
			// A write failure is reported as false, and is logged only when the tag is loggable at
			// that level.
			if (Log.isLoggable("GifEncoder", 5)) {
				Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
			}
			return false;
		}
	}

	@Override
	public void logSkippedEvent(Bundle bundle) {
		// The bundle is ignored; at most a debug line is written.
		if (Log.isLoggable("FirebaseCrashlytics", 3)) {
			Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
		}
	}

	@Override
	public void onStop() {

	}

	/**
	 * Turns each entry of creditHolder into a Bundle through the d_2(14) mapper, stores the list
	 * under key "c" and value under key "d", then marshals that Bundle to raw Parcel bytes.
	 */
	public static byte[] toBundleBytes(CreditHolder creditHolder, long value) {
		Mapper toBundle = new androidx.media3.common.d_2(14);
		ArrayList bundles = new ArrayList(creditHolder.size());
		int count = creditHolder.size();
		for (int i = 0; i < count; i++) {
			bundles.add((Bundle) toBundle.apply(creditHolder.get(i)));
		}
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("c", bundles);
		bundle.putLong("d", value);
		// Parcels come from a shared pool, so the bytes are taken before recycle() hands this one
		// back.
		Parcel parcel = Parcel.obtain();
		parcel.writeBundle(bundle);
		byte[] marshalled = parcel.marshall();
		parcel.recycle();
		return marshalled;
	}

	public static String toLibraryFileName(String str) {
		// "libfoo.so" is returned as is, while "foo" goes through System.mapLibraryName, which
		// gives "libfoo.so" on Android, so a second call on the result changes nothing.
		if (str.startsWith("lib") && str.endsWith(".so")) {
			return str;
		}
		return System.mapLibraryName(str);
	}

	// Collapses repeated runs of frames so that a run is kept at most ten times in a row.
	@Override
	public StackTraceElement[] compressStackTrace(StackTraceElement[] stackTrace) {
		// lastSeen maps a frame to the index where it last started a step. The output can never
		// outgrow the input, so buffer is sized to it.
		HashMap<StackTraceElement, Integer> lastSeen = new HashMap<>();
		StackTraceElement[] buffer = new StackTraceElement[stackTrace.length];
		int count = 0;
		int repeats = 1;
		int next;
		for (int index = 0; index < stackTrace.length; index = next + 1) {
			StackTraceElement element = stackTrace[index];
			Integer previous = lastSeen.get(element);
			boolean repeated = false;
			if (previous != null) {
				int start = previous;
				// A frame seen before marks a candidate run from its previous index up to just
				// before this one. The run counts as repeated only if the next runLength frames
				// fit in the array and match it element by element.
				int runLength = index - start;
				if (index + runLength <= stackTrace.length) {
					repeated = true;
					for (int offset = 0; offset < runLength; offset++) {
						if (!stackTrace[start + offset].equals(stackTrace[index + offset])) {
							repeated = false;
							break;
						}
					}
				}
			}
			if (repeated) {
				int runLength = index - previous.intValue();
				// For [A,B,A,B,A,B], A and B are copied singly; at index 2 the run A,B matches and
				// is copied with repeats going to 2, and at index 4 it is copied again with
				// repeats at 3, so all six frames stay. An eleventh consecutive copy would be
				// skipped, because repeats would already be 10.
				if (repeats < 10) {
					System.arraycopy(stackTrace, index, buffer, count, runLength);
					count += runLength;
					repeats++;
				}
				// The loop's +1 then lands just past the matched run, whether it was copied or
				// dropped.
				next = runLength - 1 + index;
			} else {
				buffer[count] = stackTrace[index];
				count++;
				// Any frame that does not start a repeat restarts the count.
				repeats = 1;
				next = index;
			}
			lastSeen.put(element, index);
		}
		StackTraceElement[] trimmed = new StackTraceElement[count];
		System.arraycopy(buffer, 0, trimmed, 0, count);
		// The input array itself is returned when nothing was dropped, and a new shorter array
		// otherwise.
		if (count < stackTrace.length) {
			return trimmed;
		}
		return stackTrace;
	}

	/**
	 * Needs exactly one certificate. A null signatures array returns null silently, and any other
	 * length but one logs a warning and returns null. Otherwise the result is the first candidate
	 * equal to the RawSignatureData built from that certificate's bytes, or null when none is.
	 */
	public static final SignatureData matchSignature(PackageInfo packageInfo, SignatureData... candidates) {
		Signature[] signatures = packageInfo.signatures;
		if (signatures != null) {
			if (signatures.length != 1) {
				Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
				return null;
			}
			RawSignatureData signature = new RawSignatureData(packageInfo.signatures[0].toByteArray());
			for (int i = 0; i < candidates.length; i++) {
				if (candidates[i].equals(signature)) {
					return candidates[i];
				}
			}
		}
		return null;
	}

	public static final boolean isGoogleSignedPackage(PackageInfo packageInfo) {
		boolean checkAll;
		boolean result = true;
		if (packageInfo != null) {
			// Play Store and Play services are matched against every trusted signature only as system apps
			if ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName)) {
				ApplicationInfo applicationInfo = packageInfo.applicationInfo;
				// checkAll is true only when applicationInfo exists and its flags share a bit with
				// the mask 129; otherwise these two packages are compared with
				// TrustedSignatures.values[0] alone.
				checkAll = (applicationInfo == null || (applicationInfo.flags & 129) == 0) ? false : true;
			} else {
				checkAll = true;
			}
		} else {
			checkAll = false;
		}
		// A null packageInfo or signatures gives false. Otherwise the result is true exactly when
		// matchSignature finds a candidate, e.g. an ordinary package whose single certificate
		// equals any trusted entry.
		if (packageInfo == null || packageInfo.signatures == null
				|| (checkAll ? matchSignature(packageInfo, TrustedSignatures.values)
						: matchSignature(packageInfo, TrustedSignatures.values[0])) == null) {
			result = false;
		}
		return result;
	}

	@Override
	public Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
		return Bitmap.createBitmap(width, height, config);
	}

	@Override
	public void releaseBitmap(Bitmap bitmap) {
		// recycle() frees the pixel memory, so the bitmap must not be drawn or reused afterwards.
		bitmap.recycle();
	}

}
