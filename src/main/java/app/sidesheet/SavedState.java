/*
 * Parcelable snapshot of one int, taken from behavior.z when saving or read back from a parcel. It
 * is written after the superclass state.
 */
package app.sidesheet;

import app.parcel.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** State persisted across instances */
public final class SavedState extends listView.AbsSavedState2 {
  public final int state;

  public SavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    // This must read in the same order writeToParcel writes, superclass state first and then this
    // int, or the values shift.
    state = source.readInt();
  }

  public SavedState(AbsSavedState superState, SideSheetBehavior behavior) {
    super(superState);
    this.state = behavior.z;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeInt(state);
  }

  public static final Parcelable.Creator<SavedState> CREATOR =
      new SavedStateCreator(8);
}
