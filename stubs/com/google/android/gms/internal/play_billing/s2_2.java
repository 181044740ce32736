// Stand-in for a library internal: Play Billing's copy of ResolvableFuture; named only by library-copy kinds of merged classes, no job of the app reaches it.
package com.google.android.gms.internal.play_billing;

public class s2_2 extends q2_2 {
}
