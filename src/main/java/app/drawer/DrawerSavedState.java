/*
 * Parcelable view state holding which drawer gravity was open plus four lock modes, saved and
 * restored as five ints after the superclass state.
 */
package app.drawer;

import app.parcel.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class DrawerSavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<DrawerSavedState> CREATOR = new SavedStateCreator(11);
    public int lockModeEnd;
    public int lockModeLeft;
    public int lockModeRight;
    public int lockModeStart;
    /**
     * Stays 0 when built from a Parcelable superstate until the owner sets it.
     */
    public int openDrawerGravity = 0;

    public DrawerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads must follow the order writeToParcel uses exactly: open gravity, left, right,
        // start, end; changing either side alone would restore values into the wrong fields.
        this.openDrawerGravity = parcel.readInt();
        this.lockModeLeft = parcel.readInt();
        this.lockModeRight = parcel.readInt();
        this.lockModeStart = parcel.readInt();
        this.lockModeEnd = parcel.readInt();
    }

    @Override // androidx.customview.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.openDrawerGravity);
        out.writeInt(this.lockModeLeft);
        out.writeInt(this.lockModeRight);
        out.writeInt(this.lockModeStart);
        out.writeInt(this.lockModeEnd);
    }

    public DrawerSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
