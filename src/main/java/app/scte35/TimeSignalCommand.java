/*
 * Holds one SCTE-35 time signal as a splice PTS and a playback position, and writes both longs to
 * a Parcel in the order that TypedParcelCreator type 0 reads them back.
 */
package app.scte35;

import android.os.Parcel;
import android.os.Parcelable;

import util.ItemView;

/** Represents a time signal command. */
public final class TimeSignalCommand extends SpliceCommand {
  /**
   * Type 0 of the shared creator rebuilds this class by reading ptsTime and then
   * playbackPositionUs.
   */
  public static final Parcelable.Creator<TimeSignalCommand> CREATOR = new TypedParcelCreator(0);

  public final long ptsTime;

  public final long playbackPositionUs;

  public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
    this.ptsTime = ptsTime;
    this.playbackPositionUs = playbackPositionUs;
  }

  // Reads a 33-bit splice time when the time-specified flag (bit 7) is set.
  public static long a(long ptsAdjustment, ItemView sectionData) {
    long firstByte = sectionData.readUnsignedByte();
    if ((firstByte & 0x80) != 0) {
      // Bit 0 of the first byte is the 33rd bit; the sum with ptsAdjustment is masked to 33 bits,
      // so it wraps, e.g. 0x1ffffffff plus 1 gives 0.
      return 0x1ffffffffL & (((firstByte & 0x01) << 32 | sectionData.readUnsignedInt()) + ptsAdjustment);
    } else {
      // With the flag clear, only the one byte is consumed and a fixed sentinel is returned
      // instead of a time.
      return -9223372036854775807L;
    }
  }

  @Override
  public String toString() {
    return "SCTE-35 TimeSignalCommand { ptsTime=" + ptsTime + ", playbackPositionUs= " +
            playbackPositionUs + " }";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the reads in TypedParcelCreator case 0.
    dest.writeLong(ptsTime);
    dest.writeLong(playbackPositionUs);
  }
}
