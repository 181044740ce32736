/*
 * Decorates another font callback: a retrieved typeface is first applied to a TextPaint via
 * TextAppearance.applyFontToPaint and only then passed on. Failures are forwarded unchanged with
 * their reason code.
 */
package ui.font;

import app.net.tls.CallbackBase;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/** Applies a loaded font to the paint, then forwards the result. */
public final class ApplyFontCallback extends CallbackBase {

  public final TextAppearance textAppearance;
  public final Context context;
  public final TextPaint paint;
  public final CallbackBase callback;

  public ApplyFontCallback(
    TextAppearance textAppearance,
    Context context,
    TextPaint paint,
    CallbackBase callback) {
    this.textAppearance = textAppearance;
    this.context = context;
    this.paint = paint;
    this.callback = callback;
  }

  @Override public final void onFontRequestFailed(int reason) {
    callback.onFontRequestFailed(reason);
  }

  @Override public final void onFontRetrieved(Typeface font, boolean isCached) {
    // The paint is updated before forwarding, so the downstream callback already sees the new font
    // on the paint.
    textAppearance.applyFontToPaint(context, paint, font);
    callback.onFontRetrieved(font, isCached);
  }
}
