// Stand-in for a library internal: Play Billing's AIDL parcel helper; named only by library-copy kinds of merged classes, no job of the app reaches it.
package com.google.android.gms.internal.play_billing;

public final class e_2 {
    public static final int a = 0;
}
