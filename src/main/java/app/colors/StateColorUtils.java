package app.colors;

import androidx.core.graphics.ColorUtils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

/**
 * Shared state arrays and color helpers for building ripple and highlight color state lists; the
 * class is abstract so it is only used through its static members.
 */
public abstract class StateColorUtils {

  public static final int[] pressedState = {android.R.attr.state_pressed};
  public static final int[] focusedState = {android.R.attr.state_focused};
  public static final int[] selectedPressedState =
          {android.R.attr.state_selected, android.R.attr.state_pressed};
  public static final int[] selectedState = {android.R.attr.state_selected};
  public static final int[] enabledPressedState =
          {android.R.attr.state_enabled, android.R.attr.state_pressed};
  public static final String tag = StateColorUtils.class.getSimpleName();

  /**
   * Creates a color state list for the selected, focused and default states, each taking the
   * matching color of the input list with its alpha doubled.
   *
   * @param colorList The color state list the colors are taken from; may be null.
   * @return The new color state list.
   */
  public static ColorStateList createStateList(ColorStateList colorList) {
    // Order matters because a ColorStateList returns the first entry whose state spec matches, so
    // selected wins over focused, and StateSet.NOTHING must stay last as the catch-all.
    return new ColorStateList(
            new int[][]{
                    selectedState,
                    focusedState,
                    StateSet.NOTHING
            },
            new int[]{
                    getStateColor(colorList, selectedPressedState),
                    getStateColor(colorList, focusedState),
                    getStateColor(colorList, pressedState)
            }
    );
  }

  /**
   * Returns the color of the input list for a given {@code stateSet}, with its alpha doubled and
   * capped at 255.
   *
   * @param colorList The color state list to read from; a null list gives a transparent color.
   * @param stateSet  The state set to get the color for.
   * @return The color for the given {@code stateSet} with the raised alpha.
   */
  public static int getStateColor(ColorStateList colorList, int[] stateSet) {
    // With a null list the color stays 0, so the result is fully transparent, since doubling an
    // alpha of 0 gives 0.
    int color = 0;
    if (colorList != null) {
      color = colorList.getColorForState(stateSet, colorList.getDefaultColor());
    }
    // Example: alpha 0x40 (64) becomes 128, while alpha 200 would double to 400 and is capped at
    // 255.
    return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
  }

  /**
   * On API 27 and below, logs a warning when the default color of the {@link ColorStateList} is
   * transparent while its enabled and pressed color is not, as the default color is used to finish
   * ripple animations.
   *
   * @param colorList The {@link ColorStateList} to check.
   * @return The input color list, or {@link ColorStateList#valueOf(int)} with
   * {@link Color#TRANSPARENT} if the input is null.
   */
  public static ColorStateList ensureDefaultColor(ColorStateList colorList) {
    if (colorList == null) {
      return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    // Only API 27 and below are checked; newer versions skip the warning and return the list
    // unchanged.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
      if (Color.alpha(colorList.getDefaultColor()) == 0
              && Color.alpha(colorList.getColorForState(enabledPressedState, 0)) != 0) {
        Log.w(
                tag,
                "Use a non-transparent color for the default color as it will be used to finish"
                        + " ripple animations.");
      }
    }
    return colorList;
  }

  /**
   * Determine if the input {@code stateSet } contains a state that means the view is enabled and
   * in focused, pressed or hovered state.
   *
   * @param stateSet The input state set to check.
   * @return True if the input {@code stateSet } contains the enabled state and a focused, pressed
   * or hovered state, otherwise returns false.
   */
  public static boolean isEnabledAndFocusedOrPressed(int[] stateSet) {
    boolean enabled = false;
    boolean pressedOrFocusedOrHovered = false;
    // The order of states in the array does not matter; one pass records both flags, and an empty
    // array returns false.
    for (int s : stateSet) {
      if (s == android.R.attr.state_enabled) {
        enabled = true;
      } else if (s == android.R.attr.state_focused
              || s == android.R.attr.state_pressed
              || s == android.R.attr.state_hovered) {
        pressedOrFocusedOrHovered = true;
      }
    }
    return enabled && pressedOrFocusedOrHovered;
  }
}
