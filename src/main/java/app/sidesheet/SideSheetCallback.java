/*
 * Supplies the edge-dependent geometry for dragging a side sheet: each method switches on mode and
 * computes offsets, view bounds, a slide fraction and margins from fields of the given
 * SideSheetBehavior. Those behavior fields are read on every call, so results follow their current
 * values rather than those at construction.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import sheet.ViewDragCallback;

/**
 * Positions and margins of a side sheet attached to the left edge (mode 0)
 * or to the right edge (any other mode).
 */
public final class SideSheetCallback extends ViewDragCallback {

  public final int mode;
  public final SideSheetBehavior behavior;

  public SideSheetCallback(SideSheetBehavior behavior, int mode) {
    this.mode = mode;
    this.behavior = behavior;
  }

  /**
   * Both branches are identical: a fling counts only when horizontal speed beats vertical speed
   * and exceeds 500 in magnitude, so (-600, 100) yields true and (400, 50) yields false.
   */
  @Override
  public boolean isSwipeSignificant(float xVelocity, float yVelocity) {
    switch (mode) {
      case 0:
        return Math.abs(xVelocity) > Math.abs(yVelocity)
            && Math.abs(xVelocity) > 500;
      default:
        return Math.abs(xVelocity) > Math.abs(yVelocity)
            && Math.abs(xVelocity) > 500;
    }
  }

  /**
   * Projects the sheet edge (left in mode 0, right otherwise) by velocityX scaled by behavior.C
   * and tests the magnitude against 0.5; an edge at 0 with zero velocity gives 0, so the result is
   * false.
   */
  @Override
  public boolean shouldHide(View child, float velocityX) {
    switch (mode) {
      case 0:
        float currentLeft = child.getLeft();
        return Math.abs((currentLeft + (velocityX * behavior.C))) > 0.5f;
      default:
        float currentRight = child.getRight();
        return Math.abs((currentRight + (velocityX * behavior.C))) > 0.5f;
    }
  }

  /**
   * Zero velocity returns false in either mode.
   */
  @Override
  public boolean isOutwardVelocity(float velocity) {
    switch (mode) {
      case 0:
        return velocity > 0;
      default:
        return velocity < 0;
    }
  }

  /**
   * Compares against a midpoint computed with integer division. In right mode with E=1080, D=400
   * and G=0 the expanded and hidden offsets are 680 and 1080, so a left edge beyond 880 returns
   * true.
   */
  @Override
  public boolean isReleasedNearInnerEdge(View child) {
    switch (mode) {
      case 0:
        return child.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
      default:
        return child.getLeft() > (getExpandedOffset() + getHiddenOffset()) / 2;
    }
  }

  @Override
  public int getParentEdge(CoordinatorLayout parent) {
    switch (mode) {
      case 0:
        return parent.getLeft();
      default:
        return parent.getRight();
    }
  }

  @Override
  public int getMinViewPosition() {
    switch (mode) {
      case 0:
        return -behavior.D;
      default:
        return getExpandedOffset();
    }
  }

  @Override
  public int getHiddenOffset() {
    switch (mode) {
      case 0:
        return -behavior.D - behavior.G;
      default:
        return behavior.E;
    }
  }

  /**
   * Clamped at zero, so the result is never negative; right mode with E=300, D=400 and G=0 gives 0
   * instead of -100.
   */
  @Override
  public int getExpandedOffset() {
    switch (mode) {
      case 0:
        return Math.max(0, behavior.F + behavior.G);
      default:
        return Math.max(0, behavior.E - behavior.D - behavior.G);
    }
  }

  @Override
  public int getMaxViewPosition() {
    switch (mode) {
      case 0:
        return behavior.G;
      default:
        return getHiddenOffset();
    }
  }

  @Override
  public int getSheetEdge() {
    switch (mode) {
      case 0:
        return 1;
      default:
        return 0;
    }
  }

  @Override
  public int getSiblingEdge(View child) {
    switch (mode) {
      case 0:
        return child.getRight() + behavior.G;
      default:
        return child.getLeft() - behavior.G;
    }
  }

  /**
   * Maps a position to 0 at the hidden offset and 1 at the expanded one. In right mode with
   * E=1080, D=400 and G=0, a position of 880 gives (1080-880)/(1080-680)=0.5. Because this is
   * float division, equal offsets give Infinity or NaN instead of throwing.
   */
  @Override
  public float calculateSlideOffset(int top) {
    switch (mode) {
      case 0: {
        float hiddenRight = getHiddenOffset();
        return (top - hiddenRight) / (getExpandedOffset() - hiddenRight);
      }
      default: {
        float hiddenRight = behavior.E;
        return (hiddenRight - top) / (hiddenRight - getExpandedOffset());
      }
    }
  }

  @Override
  public void setSheetMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int marginValue) {
    switch (mode) {
      case 0:
        marginLayoutParams.leftMargin = marginValue;
        break;
      default:
        marginLayoutParams.rightMargin = marginValue;
        break;
    }
  }

  @Override
  public int getSheetMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
    switch (mode) {
      case 0:
        return marginLayoutParams.leftMargin;
      default:
        return marginLayoutParams.rightMargin;
    }
  }

  @Override
  public int getOuterMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
    switch (mode) {
      case 0:
        return marginLayoutParams.leftMargin;
      default:
        return marginLayoutParams.rightMargin;
    }
  }

  /**
   * Changes the margin only while newLeft is at most behavior.E and otherwise leaves it untouched;
   * in right mode, E=1080 and newLeft=680 set rightMargin to 400.
   */
  @Override
  public void updateSiblingMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int newLeft, int newRight) {
    switch (mode) {
      case 0:
        if (newLeft <= behavior.E) {
          marginLayoutParams.leftMargin = newRight;
        }
        break;
      default:
        if (newLeft <= behavior.E) {
          marginLayoutParams.rightMargin = behavior.E - newLeft;
        }
        break;
    }
  }
}
