/*
 * A checkable button that can tint its button drawable with a four-state color list built from
 * theme colors. Turning the option on sets that tint through ButtonTintCompat and turning it off
 * clears it. On attach, the theme tint is applied only when the option is on and no tint is set
 * yet. The list is built once and cached.
 */
package ui.tint;

import widgetcompat.ButtonTintCompat;

import imaging.ImageLoader;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import widget.CheckableButton;

/**
 * Compound button that can tint its button with Material theme colors.
 */
public final class MaterialThemeTintView extends CheckableButton {

  /**
   * Row order matters: each row lines up with the same index in the colors array, and
   * ColorStateList uses the first row that matches the view's state.
   */
  public static final int[][] STATE_LIST = new int[][] {
      new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
      new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
      new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
      new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
  };
  /**
   * Built on first request by getMaterialThemeColorsTintList and reused for every later call.
   */
  public ColorStateList materialThemeTintList;

  public boolean useMaterialThemeColors;

  public MaterialThemeTintView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Applies the theme tint only if the flag was set before the view was attached.
    if (useMaterialThemeColors) {
      if (ButtonTintCompat.getButtonTint(this) == null) {
        // Only set the tint if it's not already set
        setUseMaterialThemeColors(true);
      }
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (useMaterialThemeColors) {
      ButtonTintCompat.setButtonTint(this, getMaterialThemeColorsTintList());
    } else {
      ButtonTintCompat.setButtonTint(this, null);
    }
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialThemeTintList == null) {
      // Index 0 (enabled, checked) uses the activated color at factor 1.0 and index 1 (enabled,
      // unchecked) the on-surface color at 0.54. Both disabled rows use the on-surface color at
      // 0.38. Each entry is computed by ImageLoader.applyAlpha from the surface color, a
      // foreground color and that factor.
      int[] materialColorsTintList = new int[4];
      int colorControlActivated = ImageLoader.getColor(this, 2130968854);
      int colorOnSurface = ImageLoader.getColor(this, 2130968873);
      int colorSurface = ImageLoader.getColor(this, 2130968896);
      materialColorsTintList[0] = ImageLoader.applyAlpha(colorSurface, colorControlActivated, 1.0f);
      materialColorsTintList[1] = ImageLoader.applyAlpha(colorSurface, colorOnSurface, 0.54f);
      materialColorsTintList[2] = ImageLoader.applyAlpha(colorSurface, colorOnSurface, 0.38f);
      materialColorsTintList[3] = ImageLoader.applyAlpha(colorSurface, colorOnSurface, 0.38f);
      materialThemeTintList = new ColorStateList(STATE_LIST, materialColorsTintList);
    }
    return materialThemeTintList;
  }
}
