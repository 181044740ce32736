/*
 * A single Parcelable.Creator serves many parcelable classes, choosing which one to build from the
 * integer type fixed at construction. In createFromParcel, some cases hand the Parcel to the
 * target class's own constructor, while others read fields inline in a fixed order. Types 22, 23
 * and the default case read a header-delimited layout through FieldReader, where each field
 * carries an id and unknown ids are skipped. newArray uses the same type numbers to allocate typed
 * arrays. Any type outside 0 to 28 falls to the default, which builds a Scope.
 */
package app.scte35;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;

import androidx.fragment.app.G_2;
import androidx.fragment.app.L_2;
import androidx.fragment.app.P_2;
import androidx.leanback.widget.n_2;
import androidx.leanback.widget.o_2;

import com.google.android.gms.common.api.Scope;

import playservices.ConnectionStatus;
import playservices.FeatureInfo;

import safeparcel.FieldReader;

import entries.DataEntry;
import entries.InfoEntry;

import layout.LinearLayoutState;
import layout.SpanGapItem;
import layout.StaggeredLayoutState;

public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * The value selects the case in both methods, so one number must pick matching types in each,
     * e.g. 0 builds a TimeSignalCommand and allocates TimeSignalCommand[].
     */
    public final int type;

    public TypedParcelCreator(int tp) {
        this.type = tp;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case must consume the writer's bytes in the same order and amount, or every later
        // read from the same parcel is shifted.
        switch (type) {
            case 0: {
                // TimeSignalCommand
                long ptsTime = parcel.readLong();
                long playbackPositionUs = parcel.readLong();
                return new TimeSignalCommand(ptsTime, playbackPositionUs);
            }
            case 1: {
                return new metadata.MetadataEntry(parcel);
            }
            case 2: {
                //MediaBrowserCompat$MediaItem
                return new MediaBrowserCompat$MediaItem(parcel);
            }
            case 3: {
                // MediaDescriptionCompat
                MediaDescription desObj = MediaDescription.CREATOR.createFromParcel(parcel);

                // A null platform description yields null rather than a compat object.
                if (desObj != null) {
                    String mediaId = android.support.v4.media.a_2.g(desObj);
                    CharSequence title = android.support.v4.media.a_2.i(desObj);
                    CharSequence subtitle = android.support.v4.media.a_2.h(desObj);
                    CharSequence description = android.support.v4.media.a_2.c(desObj);
                    Bitmap iconBitmap = android.support.v4.media.a_2.e(desObj);
                    Uri iconUri = android.support.v4.media.a_2.f(desObj);
                    Bundle extras = android.support.v4.media.a_2.d(desObj);
                    Uri mediaUri = null;

                    if (extras != null) {
                        // The extras go through b_2.v before use; if that returns null, the media
                        // URI lookup below is skipped.
                        extras = android.support.v4.media.session.b_2.v(extras);
                    }
                    if (extras != null) {
                        mediaUri = extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    }
                    if (mediaUri != null) {
                        // With extras {MEDIA_URI, NULL_BUNDLE_FLAG}, the flag is present and the
                        // size is 2, so the bundle carried nothing else and becomes null. With
                        // {MEDIA_URI, foo}, both internal keys are removed, leaving {foo}.
                        if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        } else {
                            extras = null;
                        }
                    }
                    if (mediaUri == null) {
                        // When the extras held no URI, it is taken from the platform description
                        // through b_2.a instead.
                        mediaUri = android.support.v4.media.b_2.a(desObj);
                    }
                    MediaDescriptionCompat des = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, mediaUri);
                    // The platform object is kept on field x alongside the copied values.
                    des.x = desObj;
                    return des;
                } else {
                    return null;
                }
            }
            case 4: {
                //MediaMetadataCompat
                return new MediaMetadataCompat(parcel);
            }
            case 5: {
                //RatingCompat
                int ratingStyle = parcel.readInt();
                // The style is read before the rating, matching the order in which they are passed
                // to the constructor.
                float rating = parcel.readFloat();
                return new RatingCompat(ratingStyle, rating);
            }

            case 6: {
                return new androidx.activity.result.a_2(parcel);
            }
            case 7: {
                IntentSender inParcel = parcel.readParcelable(IntentSender.class.getClassLoader());
                // The IntentSender is passed to NullChecks.checkNotNull before the intent and the
                // two ints are read.
                checks.NullChecks.checkNotNull(inParcel);
                Intent is = parcel.readParcelable(Intent.class.getClassLoader());
                int iF = parcel.readInt();
                int iFM = parcel.readInt();
                return new androidx.activity.result.h(inParcel, is, iF, iFM);
            }
            case 8: {
                return new androidx.fragment.app.b_2(parcel);
            }
            case 9: {
                return new androidx.fragment.app.c_2(parcel);
            }
            case 10: {
                G_2 s = new G_2();
                s.b = parcel.readString();
                s.q = parcel.readInt();
                return s;
            }
            case 11: {
                L_2 s = new L_2();
                // L_2's field order must match its writer exactly: two string lists, a typed array
                // of b_2, an int, a string, a string list, then typed lists of c_2 and G_2.
                s.b = parcel.createStringArrayList();
                s.q = parcel.createStringArrayList();
                s.r = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR);
                s.s = parcel.readInt();
                s.t = parcel.readString();
                s.u = parcel.createStringArrayList();
                s.v = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR);
                s.w = parcel.createTypedArrayList(G_2.CREATOR);
                return s;
            }
            case 12: {
                return new P_2(parcel);
            }
            case 13: {
                n_2 s = new n_2();
                s.b = parcel.readInt();
                // The Bundle is read with o_2's class loader so its contents can be resolved.
                s.q = parcel.readBundle(o_2.class.getClassLoader());
                return s;
            }

            case 14: {
                remote.ParcelableReceiver holder = new remote.ParcelableReceiver();
                IBinder binder = parcel.readStrongBinder();
                int transactionCode = remote.ReceiverStub.transactionCode;
                // The receiver stays null when the parcel carried a null binder.
                remote.IReceiver receiver = null;
                // Uses the local implementation when the binder lives in this process, else wraps it in a proxy.
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface(remote.IReceiver.DESCRIPTOR);
                    if (localInterface != null && localInterface instanceof remote.IReceiver) {
                        receiver = (remote.IReceiver) localInterface;
                    } else {
                        // Otherwise a new proxy is created and given the raw binder.
                        remote.ReceiverProxy proxy = new remote.ReceiverProxy();
                        receiver = proxy;
                        proxy.binder = binder;
                    }
                }
                holder.receiver = receiver;
                return holder;
            }
            case 15: {
                com.google.android.material.datepicker.n_2 start = parcel.readParcelable(com.google.android.material.datepicker.n_2.class.getClassLoader());
                com.google.android.material.datepicker.n_2 end = parcel.readParcelable(com.google.android.material.datepicker.n_2.class.getClassLoader());
                // The parcel order is start, end, openAt, validator, but the constructor takes
                // validator before openAt, so those two arguments must stay in this crossed order.
                com.google.android.material.datepicker.n_2 openAt = parcel.readParcelable(com.google.android.material.datepicker.n_2.class.getClassLoader());
                com.google.android.material.datepicker.d_2 validator = parcel.readParcelable(com.google.android.material.datepicker.d_2.class.getClassLoader());
                int firstDayOfWeek = parcel.readInt();
                return new com.google.android.material.datepicker.b_2(start, end, validator, openAt, firstDayOfWeek);
            }
            case 16: {
                long timeInMillis = parcel.readLong();
                return new com.google.android.material.datepicker.d_2(timeInMillis);
            }
            case 17: {
                int year = parcel.readInt();
                int month = parcel.readInt();
                // Year and month go to the n_2.a factory rather than to a constructor.
                return com.google.android.material.datepicker.n_2.a(year, month);
            }
            case 18: {
                savedstate.FlagSavedState i = new savedstate.FlagSavedState(parcel);
                // The FlagSavedState constructor reads its own part of the parcel first; one more
                // byte follows, with nonzero meaning true.
                i.flag = parcel.readByte() != 0;
                return i;
            }

            case 19: {
                return new container.ParcelRecord(parcel);
            }
            case 20: {
                return new container.ParcelItem(parcel);
            }
            case 21: {
                return new container.ParcelValue(parcel);
            }
            case 22: {
                // These defaults remain whenever the matching field id is absent from the parcel.
                PendingIntent in = null;
                int errorCode = 0;
                String errorMessage = null;
                int versionCode = 0;

                // validateHeader returns the end position of this object's data, and the loop
                // reads fields until the parcel position reaches it.
                int parentPos = FieldReader.validateHeader(parcel);
                // Each field starts with a header whose low 16 bits hold the field id.
                while (parcel.dataPosition() < parentPos) {
                    int curReadPos = parcel.readInt();
                    // The cast keeps the low 16 bits, e.g. a header of 0x00080003 selects id 3;
                    // the full header is still passed to the reader.
                    switch ((char) curReadPos) {

                        case 1:
                            versionCode = FieldReader.readInt(parcel, curReadPos);
                            break;
                        case 2:
                            errorCode = FieldReader.readInt(parcel, curReadPos);
                            break;

                        case 3:
                            in = (PendingIntent) FieldReader.readParcelable(parcel, curReadPos, PendingIntent.CREATOR);
                            break;
                        case 4:
                            errorMessage = FieldReader.readString(parcel, curReadPos);
                            break;

                        default:
                            // Unknown ids are skipped using their header, so later fields still
                            // line up.
                            FieldReader.skipField(parcel, curReadPos);
                            break;
                    }
                }
                // checkEnd runs after the loop and receives the same end position.
                FieldReader.checkEnd(parcel, parentPos);
                // Constructor arguments follow version, error code, intent and message, not the
                // field id order.
                return new ConnectionStatus(versionCode, errorCode, in, errorMessage);
            }
            case 23: {
                String name = null;
                int oldVersion = 0;
                // The version defaults to -1 when field 3 is absent.
                long version = -1;
                int parentPos = FieldReader.validateHeader(parcel);

                while (parcel.dataPosition() < parentPos) {
                    int curReadPos = parcel.readInt();
                    switch ((char) curReadPos) {

                        case 1:
                            name = FieldReader.readString(parcel, curReadPos);
                            break;
                        case 2:
                            oldVersion = FieldReader.readInt(parcel, curReadPos);
                            break;

                        case 3:
                            // Field 3 is read directly as a long after checkSize is given the
                            // header and 8.
                            FieldReader.checkSize(parcel, curReadPos, 8);
                            version = parcel.readLong();
                            break;

                        default:
                            FieldReader.skipField(parcel, curReadPos);
                            break;
                    }
                }
                FieldReader.checkEnd(parcel, parentPos);
                // The constructor takes oldVersion, then version, then name.
                return new FeatureInfo(oldVersion, version, name);
            }
            case 24: {
                return new DataEntry(parcel);
            }

            case 25: {
                return new InfoEntry(parcel);
            }
            case 26: {
                LinearLayoutState layoutState = new LinearLayoutState();
                layoutState.anchorPosition = parcel.readInt();
                layoutState.anchorOffset = parcel.readInt();
                // Booleans are stored as ints, and only the value 1 counts as true.
                layoutState.anchorLayoutFromEnd = parcel.readInt() == 1;
                return layoutState;
            }
            case 27: {
                SpanGapItem item = new SpanGapItem();
                item.position = parcel.readInt();
                item.gapDir = parcel.readInt();
                item.hasUnwantedGapAfter = parcel.readInt() == 1;

                int length = parcel.readInt();
                // A length of zero or less reads no array and leaves gapPerSpan unassigned.
                if (length > 0) {
                    item.gapPerSpan = new int[length];
                    parcel.readIntArray(item.gapPerSpan);
                }
                return item;
            }
            case 28: {
                StaggeredLayoutState staggeredState = new StaggeredLayoutState();
                staggeredState.anchorPosition = parcel.readInt();
                staggeredState.visibleAnchorPosition = parcel.readInt();
                staggeredState.spanOffsetsSize = parcel.readInt();
                // The same rule applies to both arrays: a nonpositive size reads nothing, although
                // the size field itself is still stored.
                if (staggeredState.spanOffsetsSize > 0) {
                    staggeredState.spanOffsets = new int[staggeredState.spanOffsetsSize];
                    parcel.readIntArray(staggeredState.spanOffsets);
                }
                staggeredState.spanLookupSize = parcel.readInt();
                if (staggeredState.spanLookupSize > 0) {
                    staggeredState.spanLookup = new int[staggeredState.spanLookupSize];
                    parcel.readIntArray(staggeredState.spanLookup);
                }
                staggeredState.reverseLayout = parcel.readInt() == 1;
                staggeredState.anchorLayoutFromEnd = parcel.readInt() == 1;
                staggeredState.lastLayoutRtl = parcel.readInt() == 1;
                // Each list element is resolved with SpanGapItem's class loader, the type built by
                // case 27.
                staggeredState.fullSpanItems = parcel.readArrayList(SpanGapItem.class.getClassLoader());
                return staggeredState;
            }

            // This case covers every type not matched above, including negatives and values over
            // 28.
            default: {
                String scopeUri = null;
                int scopeVersion = 0;

                // Field 1 is the version and field 2 is the URI, but the constructor takes the
                // version first.
                int end = FieldReader.validateHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            scopeVersion = FieldReader.readInt(parcel, header);
                            break;
                        case 2:
                            scopeUri = FieldReader.readString(parcel, header);
                            break;
                        default:
                            FieldReader.skipField(parcel, header);
                            break;
                    }
                }
                FieldReader.checkEnd(parcel, end);
                return new Scope(scopeVersion, scopeUri);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // The cases mirror createFromParcel, and each returns an array of the type that case
        // builds.
        switch (type) {
            case 0:
                return new TimeSignalCommand[size];
            case 1:
                return new metadata.MetadataEntry[size];
            case 2:
                return new MediaBrowserCompat$MediaItem[size];
            case 3:
                return new MediaDescriptionCompat[size];
            case 4:
                return new MediaMetadataCompat[size];
            case 5:
                return new RatingCompat[size];

            case 6:
                return new androidx.activity.result.a_2[size];
            case 7:
                return new androidx.activity.result.h[size];
            case 8:
                return new androidx.fragment.app.b_2[size];

            case 9:
                return new androidx.fragment.app.c_2[size];
            case 10:
                return new G_2[size];
            case 11:
                return new L_2[size];
            case 12:
                return new P_2[size];

            case 13:
                return new n_2[size];
            case 14:
                return new remote.ParcelableReceiver[size];

            case 15:
                return new com.google.android.material.datepicker.b_2[size];
            case 16:
                return new com.google.android.material.datepicker.d_2[size];
            case 17:
                return new com.google.android.material.datepicker.n_2[size];

            case 18:
                return new savedstate.FlagSavedState[size];

            case 19:
                return new container.ParcelRecord[size];
            case 20:
                return new container.ParcelItem[size];
            case 21:
                return new container.ParcelValue[size];

            case 22:
                return new ConnectionStatus[size];
            case 23:
                return new FeatureInfo[size];

            case 24:
                return new DataEntry[size];


            case 25:
                return new InfoEntry[size];

            case 26:
                return new LinearLayoutState[size];
            case 27:
                return new SpanGapItem[size];
            case 28:
                return new StaggeredLayoutState[size];

            // The default returns Scope arrays, matching createFromParcel's default.
            default:
                return new Scope[size];
        }
    }
}
