package ui.font;

import support.FontLoadCallback;
import support.FontResources;

import app.net.tls.CallbackBase;
import app.net.tls.ColorResources;

import attrs.Styleables;

import fonts.TypefaceAdjuster;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

/**
 * Text attributes read once from a style resource and applied to a TextPaint; the font comes from
 * a font resource when one is available, else from a family name or generic family index.
 */
public final class TextAppearance {

    private static final String TAG = "TextAppearance";
    public final int textStyle;
    public final int fontFamilyIndex;
    public final String fontFamilyName;
    public final int fontId;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public float textSize;
    public final ColorStateList textColor;
    public final ColorStateList textColorLink;
    // True once font holds the final typeface and can be returned as is.
    public boolean fontResolved = false;
    public Typeface font;

    public TextAppearance(Context context, int id) {
        TypedArray a = context.obtainStyledAttributes(id, Styleables.TEXT_APPEARANCE);
        this.textSize = a.getDimension(0, 0.0F);
        this.textColor = ColorResources.getColorStateList(context, a, 3);
        ColorResources.getColorStateList(context, a, 4);
        ColorResources.getColorStateList(context, a, 5);
        this.textStyle = a.getInt(2, 0);
        this.fontFamilyIndex = a.getInt(1, 1);
        // Index 12 wins over 10 when present; the font resource id and the family name both come
        // from the chosen index.
        int fontFamilyId = a.hasValue(12) ? 12 : 10;
        this.fontId = a.getResourceId(fontFamilyId, 0);
        this.fontFamilyName = a.getString(fontFamilyId);
        a.getBoolean(14, false);
        this.textColorLink = ColorResources.getColorStateList(context, a, 6);
        this.shadowDx = a.getFloat(7, 0.0F);
        this.shadowDy = a.getFloat(8, 0.0F);
        this.shadowRadius = a.getFloat(9, 0.0F);
        a.recycle();
        a = context.obtainStyledAttributes(id, Styleables.MATERIAL_TEXT_APPEARANCE);
        this.hasLetterSpacing = a.hasValue(0);
        this.letterSpacing = a.getFloat(0, 0.0F);
        a.recycle();
    }

    /**
     * Leaves a non-null font untouched. Otherwise tries the family name, then the generic family
     * (1 sans serif, 2 serif, 3 monospace, anything else default), applying textStyle.
     */
    public final void resolveTypeface() {
        if (this.font == null && this.fontFamilyName != null) {
            this.font = Typeface.create(this.fontFamilyName, this.textStyle);
        }
        if (this.font == null) {
            switch (this.fontFamilyIndex) {
                case 1:
                    this.font = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.font = Typeface.SERIF;
                    break;
                case 3:
                    this.font = Typeface.MONOSPACE;
                    break;
                default:
                    this.font = Typeface.DEFAULT;
                    break;
            }

            this.font = Typeface.create(this.font, this.textStyle);
        }
    }

    /**
     * Returns the typeface of this text appearance, loading and caching it on first use.
     *
     * @param context The context.
     * @return A cached Typeface instance for this TextAppearance.
     */
    public final Typeface getFont(Context context) {
        // A resolved font is returned as is, even when the resource load failed.
        if (this.fontResolved) {
            return this.font;
        } else {
            if (!context.isRestricted()) {
                try {
                    this.font = context.isRestricted()
                            ? null
                            : FontResources.loadFont(context, this.fontId, new TypedValue(), 0, null, false, false);
                    if (this.font != null) {
                        this.font = Typeface.create(this.font, this.textStyle);
                    }
                } catch (UnsupportedOperationException unsupported) {
                    // Ignored; the typeface is resolved below.
                } catch (Resources.NotFoundException nf) {
                    // Ignored; the typeface is resolved below.
                } catch (Exception e) {
                    // Any other error.
                    Log.d(TAG, "Error loading font " + this.fontFamilyName, e);
                }
            }
            // Runs after a successful load too; it only fills in font when loading left it null.
            this.resolveTypeface();
            // Set even when loading failed, so later calls don't try the resource again.
            this.fontResolved = true;
            return this.font;
        }
    }

    /**
     * Resolves the font and reports the result to {@code callback}. An already resolved font is
     * reported right away; a resource font may be reported later.
     *
     * @param context Context used for retrieving the {@link Typeface}.
     * @param callback Receives the resolved {@link Typeface} or the failure reason.
     */
    public final void fetchFont(Context context, CallbackBase callback) {
        // A resource font available now is loaded and marked resolved; otherwise only the fallback
        // face is set and fontResolved is left as it was.
        if (this.hasResourceFont(context)) {
            this.getFont(context);
        } else {
            this.resolveTypeface();
        }

        // Without a font resource the fallback face is final.
        if (this.fontId == 0) {
            this.fontResolved = true;
        }

        if (this.fontResolved) {
            callback.onFontRetrieved(this.font, true /* fontResolvedSynchronously */);
        } else {
            try {
                FontLoadCallback fontCallback = new TextAppearanceFontCallback(this, callback);
                // A restricted context reports reason -4 through fontCallback, which marks the
                // font resolved before forwarding.
                if (context.isRestricted()) {
                    fontCallback.failAsync(-4);
                    return;
                }
                FontResources.loadFont(context, this.fontId, new TypedValue(), 0, fontCallback, false, false);
            } catch (Resources.NotFoundException e) {
                this.fontResolved = true;
                callback.onFontRequestFailed(1);
            } catch (Exception e) {
                Log.d(TAG, "Error loading font " + this.fontFamilyName, e);
                this.fontResolved = true;
                callback.onFontRequestFailed(-3);
            }
        }
    }

    /**
     * The last loadFont argument is true here and false elsewhere; a non-null result means the
     * resource font can be used right away. Every call repeats that lookup.
     */
    public final boolean hasResourceFont(Context context) {
        return this.fontId != 0
                && !context.isRestricted()
                && FontResources.loadFont(context, this.fontId, new TypedValue(), 0, null, false, true)
                != null;
    }

    /**
     * Applies the font, text size, text color and shadow of this text appearance to
     * {@code textPaint}. The shadow color comes from {@link #textColorLink}.
     *
     * @param context Context used for retrieving the {@link Typeface}.
     * @param textPaint A {@link TextPaint} to apply the text appearance and {@code Typeface} to.
     * @param callback Called after the {@code Typeface} is resolved, if it isn't already.
     */
    public final void updateDrawState(Context context, TextPaint textPaint, CallbackBase callback) {
        this.updateMeasureState(context, textPaint, callback);
        int color = this.textColor != null ? this.textColor.getColorForState(textPaint.drawableState, this.textColor.getDefaultColor()) : Color.BLACK;
        textPaint.setColor(color);
        ColorStateList shadowColor = this.textColorLink;
        // The shadow takes its color from textColorLink, and 0 when that is null.
        int linkColor = shadowColor != null
                ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor())
                : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, linkColor);
    }

    public final void updateMeasureState(Context context, TextPaint textPaint, CallbackBase callback) {
        if (this.hasResourceFont(context)) {
            this.applyFontToPaint(context, textPaint, this.getFont(context));
        } else {
            this.resolveTypeface();
            this.applyFontToPaint(context, textPaint, this.font);
            // The paint gets the fallback face now; fetchFont replaces it through
            // ApplyFontCallback once the resource font arrives, then notifies callback.
            this.fetchFont(context, new ApplyFontCallback(this, context, textPaint, callback));
        }
    }


    public final void applyFontToPaint(Context context, TextPaint textPaint, Typeface font) {
        // A configuration-specific face, when returned, replaces the given one.
        Typeface configFont = TypefaceAdjuster.forConfiguration(context.getResources().getConfiguration(), font);
        if (configFont != null) {
            font = configFont;
        }

        textPaint.setTypeface(font);
        // Style bits asked for by textStyle that the face lacks get faked. Example: textStyle 3
        // (bold and italic) on a bold face (style 1) gives 2, so only the skew is applied.
        int fakeStyle = ~font.getStyle() & this.textStyle;
        textPaint.setFakeBoldText((fakeStyle & 1) != 0);
        textPaint.setTextSkewX((fakeStyle & 2) != 0 ? -0.25F : 0.0F);
        textPaint.setTextSize(this.textSize);
        // Without the attribute the paint keeps its current letter spacing.
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }



}
