/*
 * Delivers a font request's outcome to the typeface target held by an M3uParser. The target is
 * refreshed only when the request is not cancelled and setTypeface reports that it accepted the
 * typeface.
 */
package ui.font;

import app.net.tls.CallbackBase;

import tasks.M3uParser;

import android.graphics.Typeface;

import textrender.TypefaceTarget;

/** Hands a loaded typeface to the holder's target and refreshes it, unless cancelled. */
public final class FontRequestCallback extends CallbackBase {

  public final Typeface typeface;
  public final M3uParser holder;
  /**
   * Public, and checked by both callbacks before they touch the target.
   */
  public boolean cancelled;

  public FontRequestCallback(M3uParser fontHolder, Typeface typeface) {
    this.typeface = typeface;
    this.holder = fontHolder;
  }

  /**
   * On failure, the typeface given at construction is offered to the target instead, as a
   * fallback.
   */
  @Override public final void onFontRequestFailed(int i) {
    if (!cancelled && ((TypefaceTarget) holder.target).setTypeface(typeface)) {
      ((TypefaceTarget) holder.target).refresh(false);
    }
  }

  @Override public final void onFontRetrieved(Typeface typeface, boolean isCached) {
    if (!cancelled && ((TypefaceTarget) holder.target).setTypeface(typeface)) {
      ((TypefaceTarget) holder.target).refresh(false);
    }
  }
}
