package app.sidesheet;

import buildStatusMessage.DialogCallback;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Accessibility action that passes the stored state to the side sheet behavior. */
public final class DismissAction implements DialogCallback {

  public final SideSheetBehavior behavior;
  public final int state;

  /**
   * The state is fixed at construction and passed unchanged on every execution.
   */
  public DismissAction(SideSheetBehavior behavior, int state) {
    this.behavior = behavior;
    this.state = state;
  }

  @Override
  public boolean execute(View child) {
    behavior.w(state);
    // Always reports the action as handled.
    return true;
  }
}
