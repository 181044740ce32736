/*
 * Bundles many unrelated callbacks into one class: each instance holds an owner, an extra value
 * and a kind, and whichever interface method is called casts owner and extra to the types that
 * method expects. Methods with several behaviours (onTrackSelected, buildValue, selectVideoTracks,
 * execute) branch on kind, so the kind given to the constructor must match the owner and extra
 * types or the casts throw ClassCastException. The callbacks cover subtitle choice in the player
 * activities, forwarding media events to listeners, loading stored events with their metadata,
 * building version entries, creating per-track selection info, deleting or counting dropped
 * events, refreshing a VOD list and submitting a playlist.
 */
package app.player.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Build;
import android.os.Trace;
import android.widget.Toast;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.E;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.google.firebase.FirebaseCommonRegistrar;

import analytics.PlaybackEventCollector;
import analytics.PlaybackEventTime;
import analytics.PlaybackListener;
import analytics.ValueSource;

import t4.ApiRequest;
import t4.ResultListener;

import captions.SubtitleStreamExtractor;

import container.ComponentLookup;

import app.dialogs.AddItemDialog;
import app.dialogs.TrackListener;

import dispatch.EventDispatcherInfo;

import events.Event;
import events.EventSink;

import extract.StreamExtractor;
import extract.StreamExtractorFactory;

import guard.GuardedAction;

import health.DropReason;

import codec.CodecUtils;

import ib.player.app.MyApp;
import ib.player.base.BasePlayerActivity;
import ib.player.base.ApiConstants;
import ib.player.base.ReplaceListTransaction;
import ib.player.models.DataRequestBody;
import ib.player.models.SubtitleModel;
import ib.player.pages.movie.MovieMobilePlayerActivity;
import ib.player.pages.movie.MoviePlayerActivity;
import ib.player.pages.series.SeriesMobilePlayerActivity;
import ib.player.pages.series.SeriesPlayerActivity;

import io.realm.T_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import lists.CreditHolder;
import lists.FixedList;
import lists.ListBuilder;

import org.json.JSONObject;

import persistence.DbFunction;
import persistence.EventStore;
import persistence.MetadataEntry;
import persistence.PersistedEvent;
import persistence.StoreConfig;

import platforminfo.VersionEntry;

import playback.EventSet;

import priorities.DeliveryPriority;

import registry.ComponentSpec;
import registry.ValueFactory;

import scheduling.WorkUploader;

import subtitles.SubtitleDownloader;

import transport.DeliveryContext;
import transport.StoredEvent;
import transport.StoredEventBuilder;

import util.StringUtils;

import util.CommonUtil;
import util.IterationFinishedListener;
import util.ListenerEvent;
import util.ValueConsumer;

import ib.player.base.helper.DeviceUtils;

public final class LanguageSelection implements TrackInfoFactory, TrackListener, StreamExtractorFactory, ValueConsumer, ValueFactory, ResultListener, GuardedAction, IterationFinishedListener, ListenerEvent, DbFunction, EventSink {
   /**
    * Selects the branch in the multi-branch methods; methods without a switch ignore it.
    */
   public final int kind;
   public final Object owner;
   public final Object extra;

   public LanguageSelection(Object owner, int kind, Object extra) {
      this.kind = kind;
      this.owner = owner;
      this.extra = extra;
   }

   /**
    * Handles a subtitle row choice for one of four activities picked by kind: 2 movie mobile, 3
    * movie, 9 series mobile, any other value series; extra is that activity's subtitle list.
    */
   @Override
   public final void onTrackSelected(int index) {
      switch (this.kind) {
         case 2:
            MovieMobilePlayerActivity movieMobile = (MovieMobilePlayerActivity)this.owner;
            ArrayList movieMobileSubtitles = (ArrayList)this.extra;
            movieMobile.selectedSubtitleIndex = index;
            // Position 0 (the "Default" row) clears the text track. Any other value is a 1-based
            // position in the subtitle list, so position 1 is element 0.
            if (index == 0) {
               movieMobile.selectTrack(null, 3);
            } else {
               // Only the first file of the chosen entry is fetched; an entry with no files shows
               // an error toast instead. For example index 3 reads list element 2.
               if (!((SubtitleModel.DataModel)movieMobileSubtitles.get(index - 1)).getAttributesModel().getFileModels().isEmpty()) {
                  // selectedSubtitleIndex was just set to index, so this reads the same entry
                  // checked above.
                  int fileId = ((SubtitleModel.FileModel)((SubtitleModel.DataModel)movieMobileSubtitles.get(movieMobile.selectedSubtitleIndex - 1)).getAttributesModel().getFileModels().get(0)).getFile_id();
                  // Without login info nothing is fetched and the method returns quietly; with it,
                  // the token goes to SubtitleDownloader with the URL built from the file id.
                  if (movieMobile.prefHelper.getLoginInfo() != null) {
                     String token = movieMobile.prefHelper.getLoginInfo().getToken();
                     SubtitleDownloader.fetchSubtitle(movieMobile, CodecUtils.buildSubtitleUrl(fileId), ApiConstants.username, ApiConstants.password.trim(), token);
                     return;
                  }
                  return;
               }

               Context context = movieMobile.getApplicationContext();
               StringUtils.showErrorToast(movieMobile.labels, context, 1);
            }
            break;
         // Same flow as kind 2, for MoviePlayerActivity and its prefHelper.
         case 3:
            MoviePlayerActivity movie = (MoviePlayerActivity)this.owner;
            ArrayList movieSubtitles = (ArrayList)this.extra;
            movie.selectedSubtitleIndex = index;
            if (index == 0) {
               movie.selectTrack(null, 3);
            } else {
               if (!((SubtitleModel.DataModel)movieSubtitles.get(index - 1)).getAttributesModel().getFileModels().isEmpty()) {
                  int fileId = ((SubtitleModel.FileModel)((SubtitleModel.DataModel)movieSubtitles.get(movie.selectedSubtitleIndex - 1)).getAttributesModel().getFileModels().get(0)).getFile_id();
                  if (movie.prefHelper.getLoginInfo() != null) {
                     String token = movie.prefHelper.getLoginInfo().getToken();
                     SubtitleDownloader.fetchSubtitle(movie, CodecUtils.buildSubtitleUrl(fileId), ApiConstants.username, ApiConstants.password.trim(), token);
                     return;
                  }
                  return;
               }

               Context context = movie.getApplicationContext();
               StringUtils.showErrorToast(movie.labels, context, 1);
            }
            break;
         // Same flow again, storing the choice in selectedTextTrack and reading login info from
         // settings.
         case 9:
            SeriesMobilePlayerActivity seriesMobile = (SeriesMobilePlayerActivity)this.owner;
            ArrayList seriesMobileSubtitles = (ArrayList)this.extra;
            seriesMobile.selectedTextTrack = index;
            if (index == 0) {
               seriesMobile.selectTrack(null, 3);
            } else {
               if (!((SubtitleModel.DataModel)seriesMobileSubtitles.get(index - 1)).getAttributesModel().getFileModels().isEmpty()) {
                  int fileId = ((SubtitleModel.FileModel)((SubtitleModel.DataModel)seriesMobileSubtitles.get(seriesMobile.selectedTextTrack - 1)).getAttributesModel().getFileModels().get(0)).getFile_id();
                  if (seriesMobile.settings.getLoginInfo() != null) {
                     String token = seriesMobile.settings.getLoginInfo().getToken();
                     SubtitleDownloader.fetchSubtitle(seriesMobile, CodecUtils.buildSubtitleUrl(fileId), ApiConstants.username, ApiConstants.password.trim(), token);
                     return;
                  }
                  return;
               }

               Context context = seriesMobile.getApplicationContext();
               StringUtils.showErrorToast(seriesMobile.localizedStrings, context, 1);
            }
            break;
         // Same flow for SeriesPlayerActivity, whose login info comes from userSession.
         default:
            SeriesPlayerActivity series = (SeriesPlayerActivity)this.owner;
            ArrayList seriesSubtitles = (ArrayList)this.extra;
            series.selectedSubtitleIndex = index;
            if (index == 0) {
               series.selectTrack(null, 3);
            } else {
               if (!((SubtitleModel.DataModel)seriesSubtitles.get(index - 1)).getAttributesModel().getFileModels().isEmpty()) {
                  int fileId = ((SubtitleModel.FileModel)((SubtitleModel.DataModel)seriesSubtitles.get(series.selectedSubtitleIndex - 1)).getAttributesModel().getFileModels().get(0)).getFile_id();
                  if (series.userSession.getLoginInfo() != null) {
                     String token = series.userSession.getLoginInfo().getToken();
                     SubtitleDownloader.fetchSubtitle(series, CodecUtils.buildSubtitleUrl(fileId), ApiConstants.username, ApiConstants.password.trim(), token);
                     return;
                  }
                  return;
               }

               Context context = series.getApplicationContext();
               StringUtils.showErrorToast(series.localizedStrings, context, 1);
            }
            break;
      }
   }

   /**
    * Forwards a downstream format change to a MediaSourceEventListener, using the window index and
    * period id of the dispatcher held in owner.
    */
   @Override
   public final void accept(Object listener) {
      EventDispatcherInfo dispatcher = (EventDispatcherInfo)this.owner;
      MediaLoadData loadData = (MediaLoadData)this.extra;
      ((MediaSourceEventListener)listener).onDownstreamFormatChanged(dispatcher.windowIndex, (androidx.media3.exoplayer.source.MediaSource.MediaPeriodId)dispatcher.periodId, loadData);
   }

   /**
    * Given the SQLiteDatabase, loads up to config.loadBatchSize events for the context's own
    * priority first, tops the batch up from each other priority in enum order, then attaches every
    * event's metadata rows.
    */
   @Override
   public final Object apply(Object value) {
      EventStore store = (EventStore)this.owner;
      DeliveryContext context = (DeliveryContext)this.extra;
      SQLiteDatabase db = (SQLiteDatabase)value;
      StoreConfig config = store.config;
      ArrayList events = store.loadEvents(db, context, config.loadBatchSize);
      DeliveryPriority[] priorities = DeliveryPriority.values();
      int priorityCount = priorities.length;

      int remaining;
      for(int index = 0; index < priorityCount; ++index) {
         DeliveryPriority priority = priorities[index];
         // The context's own priority was loaded above, so it is skipped here.
         if (priority != context.priority) {
            // Example: batch size 100 with 70 events loaded asks the next priority for at most 30;
            // once 100 are held the loop stops.
            remaining = config.loadBatchSize - events.size();
            if (remaining <= 0) {
               break;
            }

            events.addAll(store.loadEvents(db, context.withPriority(priority), remaining));
         }
      }

      HashMap metadata = new HashMap();
      // Builds a clause such as event_id IN (4,7,9) from the loaded ids, with commas only between
      // ids and none after the last.
      StringBuilder selection = new StringBuilder();
      selection.append("event_id IN (");

      for(remaining = 0; remaining < events.size(); ++remaining) {
         selection.append(((PersistedEvent)events.get(remaining)).id);
         if (remaining < events.size() - 1) {
            selection.append(',');
         }
      }

      selection.append(')');
      Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);

      try {
         while(cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            // Rows are grouped into one set per event id, creating the set when the first row for
            // that id appears.
            Set entries = (Set)metadata.get(eventId);
            if (entries == null) {
               entries = new HashSet();
               metadata.put(eventId, entries);
            }

            entries.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
         }
      } finally {
         // The cursor is closed even if reading a row throws.
         cursor.close();
      }

      // ListIterator.set swaps each event that has metadata for a rebuilt copy in place, keeping
      // list order; events without metadata stay as loaded.
      ListIterator iterator = events.listIterator();

      while(iterator.hasNext()) {
         PersistedEvent event = (PersistedEvent)iterator.next();
         long eventId = event.id;
         if (metadata.containsKey(eventId)) {
            StoredEventBuilder builder = event.event.toBuilder();

            for (MetadataEntry entry : (Set<MetadataEntry>)metadata.get(eventId)) {
               builder.addMetadata(entry.name, entry.value);
            }

            DeliveryContext eventContext = event.context;
            StoredEvent rebuilt = builder.build();
            iterator.set(new PersistedEvent(eventId, eventContext, rebuilt));
         }
      }

      return events;
   }

   /**
    * Kind 7 builds a VersionEntry named by owner whose value comes from the application context
    * according to the ValueSource's kind; any other kind calls the wrapped component's factory
    * inside a Trace section named by owner.
    */
   @Override
   public final Object buildValue(ComponentLookup lookup) {
      switch (this.kind) {
         case 7:
            String name = (String)this.owner;
            ValueSource source = (ValueSource)this.extra;
            Context context = (Context)lookup.get(Context.class);
            // Source kind 8 reads the target SDK, 9 the minimum SDK, 10 the device type, and any
            // other value the installer package.
            switch (source.kind) {
               case 8:
                  ApplicationInfo targetInfo = context.getApplicationInfo();
                  // A null ApplicationInfo yields an empty value instead of failing.
                  if (targetInfo != null) {
                     return new VersionEntry(name, String.valueOf(targetInfo.targetSdkVersion));
                  }

                  return new VersionEntry(name, "");
               case 9:
                  ApplicationInfo minInfo = context.getApplicationInfo();
                  if (minInfo != null) {
                     return new VersionEntry(name, String.valueOf(minInfo.minSdkVersion));
                  }

                  return new VersionEntry(name, "");
               case 10:
                  // Features are tested in this order, so a device reporting both tv and watch is
                  // reported as tv; embedded is only tested on SDK 26 or newer, and no match gives
                  // an empty string.
                  int sdkInt = Build.VERSION.SDK_INT;
                  String deviceType;
                  if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                     deviceType = "tv";
                  } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                     deviceType = "watch";
                  } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                     deviceType = "auto";
                  } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                     deviceType = "embedded";
                  } else {
                     deviceType = "";
                  }

                  return new VersionEntry(name, deviceType);
               default:
                  // A null installer name gives an empty value; otherwise the result of
                  // FirebaseCommonRegistrar.a on the name is stored.
                  String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                  if (installerPackageName != null) {
                     return new VersionEntry(name, FirebaseCommonRegistrar.a(installerPackageName));
                  }

                  return new VersionEntry(name, "");
            }
         default:
            String sectionName = (String)this.owner;
            ComponentSpec component = (ComponentSpec)this.extra;

            try {
               // endSection runs in finally so every beginSection is paired, even when the factory
               // throws.
               Trace.beginSection(sectionName);
               return component.factory.buildValue(lookup);
            } finally {
               Trace.endSection();
            }
      }
   }

   /**
    * Kind 0 builds VideoTrackInfo entries with a viewport size limit; any other kind builds
    * TextTrackInfo entries.
    */
   @Override
   public final FixedList selectVideoTracks(int rendererIndex, TrackGroup group, int[] supports) {
      switch (this.kind) {
         case 0:
            SelectorParameters parameters = (SelectorParameters)this.owner;
            // extra holds adaptive support per renderer; this renderer's value is passed to every
            // VideoTrackInfo.
            int adaptiveSupport = ((int[])this.extra)[rendererIndex];
            int viewportWidth = parameters.viewportWidth;
            int viewportHeight = parameters.viewportHeight;
            boolean viewportOrientationMayChange = parameters.viewportOrientationMayChange;
            int maxPixels;
            // An unbounded viewport dimension disables the size limit entirely.
            if (viewportWidth == Integer.MAX_VALUE || viewportHeight == Integer.MAX_VALUE) {
               maxPixels = Integer.MAX_VALUE;
            } else {
               // Finds the smallest pixel count among formats that fill at least 98% of the
               // largest box with the video's aspect that fits the viewport.
               maxPixels = Integer.MAX_VALUE;

               for(int index = 0; index < group.length; ++index) {
                  Format format = group.getFormat(index);
                  int width = format.width;
                  if (width > 0) {
                     int height = format.height;
                     if (height > 0) {
                        int targetWidth;
                        int targetHeight;
                        // The viewport is used as is when it may not rotate, or when video and
                        // viewport already share orientation (width not above height on both
                        // sides, or above on both).
                        if (!viewportOrientationMayChange || width <= height == viewportWidth <= viewportHeight) {
                           targetWidth = viewportWidth;
                           targetHeight = viewportHeight;
                        } else {
                           // The viewport is turned to match the video's orientation.
                           targetHeight = viewportWidth;
                           targetWidth = viewportHeight;
                        }

                        // Example: a 1920x1080 format with a 1280x720 viewport gives 1382400 on
                        // both sides, so the box is 1280 by ceil(1382400/1920)=720. Against the
                        // 98% bound (1254x705), 1920x1080 and 1280x720 both qualify, and maxPixels
                        // ends at 921600; 854x480 does not qualify.
                        int scaledWidth = width * targetHeight;
                        int scaledHeight = height * targetWidth;
                        Point maxSize;
                        if (scaledWidth >= scaledHeight) {
                           maxSize = new Point(targetWidth, CommonUtil.ceilDivide(scaledHeight, width));
                        } else {
                           maxSize = new Point(CommonUtil.ceilDivide(scaledWidth, height), targetHeight);
                        }

                        int pixels = format.width * format.height;
                        if (format.width >= (int)((float)maxSize.x * 0.98F) && format.height >= (int)((float)maxSize.y * 0.98F) && pixels < maxPixels) {
                           maxPixels = pixels;
                        }
                     }
                  }
               }
            }

            ListBuilder videoTracks = CreditHolder.builder();

            for(int index = 0; index < group.length; ++index) {
               int pixelCount = group.getFormat(index).getPixelCount();
               // A format with unknown pixel count (-1) counts as outside the viewport unless
               // there is no limit.
               boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
               videoTracks.add(new VideoTrackInfo(rendererIndex, group, index, parameters, supports[index], adaptiveSupport, withinViewport));
            }

            return videoTracks.build();
         default:
            // Here owner is the parameters and extra a language string given to each
            // TextTrackInfo.
            SelectorParameters textParameters = (SelectorParameters)this.owner;
            String language = (String)this.extra;
            ListBuilder textTracks = CreditHolder.builder();

            for(int index = 0; index < group.length; ++index) {
               textTracks.add(new TextTrackInfo(rendererIndex, group, index, textParameters, supports[index], language));
            }

            return textTracks.build();
      }
   }

   @Override
   public final StreamExtractor[] createSampleStreams() {
      androidx.media3.exoplayer.source.r_2 factory = (androidx.media3.exoplayer.source.r_2)this.owner;
      Format format = (Format)this.extra;
      // Returns a single extractor: a SubtitleStreamExtractor when factory.c reports the format as
      // supported, otherwise a q_2 built from the format.
      return new StreamExtractor[]{factory.c.supportsFormat(format) ? new SubtitleStreamExtractor(factory.c.k(format), format) : new androidx.media3.exoplayer.source.q_2(format)};
   }

   /**
    * Kind 12 deletes stored events by id; any other kind records dropped-event counts per log
    * source.
    */
   @Override
   public final Object execute() {
      switch (this.kind) {
         case 12:
            WorkUploader uploader = (WorkUploader)this.owner;
            Iterable ids = (Iterable)this.extra;
            EventStore store = (EventStore)uploader.eventStore;
            // No DELETE runs when the id collection is empty.
            if (ids.iterator().hasNext()) {
               String sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids);
               store.getDb().compileStatement(sql).execute();
            }

            return null;
         default:
            WorkUploader dropUploader = (WorkUploader)this.owner;

            // extra maps log source names to Integer counts; each entry is recorded with
            // DropReason.INVALID_PAYLOD after widening the count to long.
            for (Map.Entry entry : (Set<Map.Entry>)((HashMap)this.extra).entrySet()) {
               EventStore healthStore = (EventStore)dropUploader.clientHealthStore;
               long count = ((Integer)entry.getValue()).intValue();
               String logSource = (String)entry.getKey();
               healthStore.recordLogEventDropped(count, DropReason.INVALID_PAYLOD, logSource);
            }

            return null;
      }
   }

   /**
    * Wraps the flags with the collector's event times in an EventSet and gives it, with the player
    * from extra, to the listener.
    */
   @Override
   public final void dispatchPlayerEvents(Object listener, FlagSet flags) {
      PlaybackEventCollector collector = (PlaybackEventCollector)this.owner;
      Player player = (Player)this.extra;
      ((PlaybackListener)listener).onEvents(player, new EventSet(flags, collector.eventTimes));
   }

   /**
    * Sends one event to two sinks, owner first then extra; if the first throws, the second is not
    * reached.
    */
   @Override
   public final void dispatchEvent(Event event) {
      EventSink first = (EventSink)this.owner;
      EventSink second = (EventSink)this.extra;
      first.dispatchEvent(event);
      second.dispatchEvent(event);
   }

   /**
    * Forwards a downstream format change with the stored event time to a PlaybackListener.
    */
   @Override
   public final void invoke(Object listener) {
      PlaybackEventTime eventTime = (PlaybackEventTime)this.owner;
      MediaLoadData loadData = (MediaLoadData)this.extra;
      ((PlaybackListener)listener).onDownstreamFormatChanged(eventTime, loadData);
   }

   /**
    * Receives the fetched VOD list; the stored list in extra is replaced through the realm only
    * when its size differs from the fetched one.
    */
   @Override
   public final void onResult(Object result) {
      BasePlayerActivity activity = (BasePlayerActivity)this.owner;
      T_2 stored = (T_2)this.extra;
      List items = (List)result;
      if (stored.size() != items.size()) {
         activity.realm.B(new ReplaceListTransaction(2, items));
      }

      // The list is shown only while the activity is not destroyed.
      if (!activity.isDestroyed) {
         activity.showVod(items);
      }
   }

   /**
    * When valid is true, builds a JSON body of device and playlist details, encodes it and sends
    * it to the playlist-add endpoint with several values derived from the device id, the salt and
    * the current time; when false, shows the invalid-URL toast.
    */
   public final void onComplete(boolean valid) {
      AddItemDialog dialog = (AddItemDialog)this.owner;
      String playlistId = (String)this.extra;
      if (valid) {
         String macAddress = dialog.deviceInfo.getMacAddress().toLowerCase();
         String playlistName = dialog.playlistName;
         String playlistUrl = dialog.playlistUrl;
         String playlistType = dialog.playlistType;
         String appType = dialog.deviceInfo.getAppType();
         String version = MyApp.versionName;
         JSONObject body = new JSONObject();

         try {
            body.put("mac_address", macAddress);
            body.put("playlist_id", playlistId);
            body.put("playlist_name", playlistName);
            body.put("playlist_url", playlistUrl);
            body.put("playlist_type", playlistType);
            body.put("app_type", appType);
            body.put("version", version);
         } catch (Exception ignored) {
         }

         String payload = CodecUtils.encodeJson(body);
         // The time is read once, so every time-based value uses the same instant.
         long now = System.currentTimeMillis();
         // Concatenation runs left to right, so id "abc" with now 1000 hashes "abc10002000"; every
         // result has line breaks stripped before sending.
         String timedHash = CodecUtils.hash(DeviceUtils.getDeviceId(dialog.getDeviceSeed()) + now + 2L * now).replaceAll("[\\n\\r]", "");
         String saltedHash = CodecUtils.hash(DeviceUtils.getDeviceId(dialog.getDeviceSeed()) + "___" + dialog.salt).replaceAll("[\\n\\r]", "");
         String saltedTimedHash = CodecUtils.hash(DeviceUtils.getDeviceId(dialog.getDeviceSeed()) + "___" + dialog.salt + "__" + now).replaceAll("[\\n\\r]", "");
         String deviceTimedHash = CodecUtils.hash(DeviceUtils.getDeviceId(dialog.getDeviceSeed()) + now).replaceAll("[\\n\\r]", "");
         String deviceHash = CodecUtils.hash(DeviceUtils.getDeviceId(dialog.getDeviceSeed())).replaceAll("[\\n\\r]", "");
         String encodedDevice = CodecUtils.encode(DeviceUtils.getDeviceId(dialog.getDeviceSeed())).replaceAll("[\\n\\r]", "");
         new ApiRequest().send(dialog, 1000, new DataRequestBody(payload), ApiConstants.playlistAddUrl, ApiConstants.playlistAddUrl, timedHash, saltedHash, saltedTimedHash, deviceTimedHash, deviceHash, encodedDevice);
         return;
      }

      // Duration 0 is Toast.LENGTH_SHORT.
      Toast.makeText(dialog.context, dialog.strings.getInvalid_url(), 0).show();
   }
}
