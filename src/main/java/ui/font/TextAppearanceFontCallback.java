/*
 * Completes an asynchronous resource font load for a TextAppearance. It stores the loaded typeface
 * restyled with the appearance's textStyle and marks the font resolved, so later getFont calls
 * return it without loading again. Only then does it notify the wrapped callback.
 */
package ui.font;

import app.net.tls.CallbackBase;

import android.graphics.Typeface;

import support.FontLoadCallback;

/** Stores the loaded font in the text appearance and forwards the result. */
public final class TextAppearanceFontCallback extends FontLoadCallback {

  public final TextAppearance textAppearance;
  public final CallbackBase callback;

  public TextAppearanceFontCallback(TextAppearance textAppearance, CallbackBase callback) {
    this.textAppearance = textAppearance;
    this.callback = callback;
  }

  @Override public final void onFontRetrievalFailed(int reason) {
    // Marked resolved even on failure, so getFont returns the font it already holds instead of
    // attempting another load.
    textAppearance.fontResolved = true;
    callback.onFontRequestFailed(reason);
  }

  @Override public final void onFontRetrieved(Typeface typeface) {
    // The font is stored on the appearance before the callback runs, so a callback that reads the
    // appearance sees the new typeface.
    textAppearance.font = Typeface.create(typeface, textAppearance.textStyle);
    textAppearance.fontResolved = true;
    callback.onFontRetrieved(textAppearance.font, false /* isCached */);
  }
}
