/*
 * Adapts drag callbacks to two kinds of sheet. Kind 0 drives a BottomSheetBehavior owner and other
 * kinds a SideSheetBehavior owner; getViewHorizontalDragRange is the one exception and treats only
 * kind 1 as a side sheet. The callbacks cover capture, position clamping, position changes and
 * release. On release a target code is chosen from the velocities and the owner's offsets and
 * flags, then handed back to the owner. Each clamp keeps one axis at the view's current
 * coordinate, so a bottom sheet moves only vertically and a side sheet only horizontally.
 */
package app.parcel;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.W_2;

import com.google.android.gms.internal.measurement.y1_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import coordinator.ViewBehavior;
import drag.ViewDragCallback;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SheetCallback extends ViewDragCallback {
    public final int kind;
    public final ViewBehavior owner;

    public SheetCallback(ViewBehavior viewBehavior, int i) {
        this.kind = i;
        this.owner = viewBehavior;
    }

    @Override // drag.ViewDragCallback
    public int getVerticalDragRange() {
        // For a bottom sheet this is l0 when a0 is set and Y otherwise; clampViewPositionVertical
        // passes this same value to y1_2.e, so both stay in step.
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;
                return bottomSheetBehavior.a0 ? bottomSheetBehavior.l0 : bottomSheetBehavior.Y;
            default:
                return super.getVerticalDragRange();
        }
    }

    @Override // drag.ViewDragCallback
    public final void onViewDragStateChanged(int i) {
        switch (this.kind) {
            case 0:
                // Only the value 1 has any effect, and only when the owner's c0 or y flag is set;
                // the owner is then passed 1 through H or x.
                if (i == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;
                    if (bottomSheetBehavior.c0) {
                        bottomSheetBehavior.H(1);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (i == 1) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
                    if (sideSheetBehavior.y) {
                        sideSheetBehavior.x(1);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // drag.ViewDragCallback
    public final void onViewPositionChanged(View view, int i, int i2) {
        // A bottom sheet forwards only the new vertical coordinate i2 to z; a side sheet instead
        // updates another view's margins from the sheet's left and right edges.
        switch (this.kind) {
            case 0:
                ((BottomSheetBehavior) this.owner).z(i2);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
                Reference reference = sideSheetBehavior.I;
                View view2 = reference != null ? (View) reference.get() : null;
                if (view2 != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
                    if (marginLayoutParams != null) {
                        sideSheetBehavior.s.W(marginLayoutParams, view.getLeft(), view.getRight());
                        // Setting the params again asks for a new layout, so the changes made to
                        // them take effect.
                        view2.setLayoutParams(marginLayoutParams);
                    }
                }
                Set set = sideSheetBehavior.N_3;
                if (!set.isEmpty()) {
                    sideSheetBehavior.s.f(i);
                    Iterator it = set.iterator();
                    if (it.hasNext()) {
                        W_2.w(it.next());
                        throw null;
                    }
                    return;
                }
                return;
        }
    }

    @Override // drag.ViewDragCallback
    public final void onViewReleased(View view, float f, float f2) {
        switch (this.kind) {
            case 0: {
                // Starts at 6 and changes only where a branch picks another code; the sign and
                // size of f2 decide which rule below applies.
                int i3 = 6;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;
                // A negative f2 gives 3 when t is set or when the top is at or above W, and
                // otherwise keeps 6.
                if (f2 < 0.0f) {
                    if (bottomSheetBehavior.t) {
                        i3 = 3;
                    } else {
                        int top = view.getTop();
                        System.currentTimeMillis();
                        if (top <= bottomSheetBehavior.W) {
                            i3 = 3;
                        }
                    }
                } else if (bottomSheetBehavior.a0 && bottomSheetBehavior.I(view, f2)) {
                    if (!(Math.abs(f) < Math.abs(f2)) || !(f2 > bottomSheetBehavior.v)) {
                        if (view.getTop() > (bottomSheetBehavior.C() + bottomSheetBehavior.l0) / 2) {
                            i3 = 5;
                        } else if (bottomSheetBehavior.t || Math.abs(view.getTop() - bottomSheetBehavior.C()) < Math.abs(view.getTop() - bottomSheetBehavior.W)) {
                            i3 = 3;
                        }
                    } else {
                        i3 = 5;
                    }
                } else if (f2 == 0.0f || Math.abs(f) > Math.abs(f2)) {
                    int top2 = view.getTop();
                    if (!bottomSheetBehavior.t) {
                        int i5 = bottomSheetBehavior.W;
                        if (top2 < i5) {
                            if (top2 < Math.abs(top2 - bottomSheetBehavior.Y)) {
                                i3 = 3;
                            }
                        } else if (Math.abs(top2 - i5) >= Math.abs(top2 - bottomSheetBehavior.Y)) {
                            i3 = 4;
                        }
                    } else if (Math.abs(top2 - bottomSheetBehavior.V) < Math.abs(top2 - bottomSheetBehavior.Y)) {
                        i3 = 3;
                    } else {
                        i3 = 4;
                    }
                } else if (bottomSheetBehavior.t) {
                    // Covers the remaining positive, mostly-f2 release: t gives 4 outright,
                    // otherwise 4 when the top is at least as close to Y as to W, else 6.
                    i3 = 4;
                } else {
                    int top3 = view.getTop();
                    if (Math.abs(top3 - bottomSheetBehavior.W) >= Math.abs(top3 - bottomSheetBehavior.Y)) {
                        i3 = 4;
                    }
                }
                // The final true is J's third argument; DeferredAction calls J with false in that
                // position.
                bottomSheetBehavior.J(view, i3, true);
                return;
            }
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
                // A side sheet keeps 3 whenever s.B(f) is true; otherwise each branch below can
                // only switch it to 5.
                int i = 3;
                if (!sideSheetBehavior.s.B(f)) {
                    if (sideSheetBehavior.s.R(view, f)) {
                        if (sideSheetBehavior.s.E(f, f2) || sideSheetBehavior.s.D(view)) {
                            i = 5;
                        }
                    } else if (f == 0.0f || !(Math.abs(f) > Math.abs(f2))) {
                        // With f zero or no larger than f2 in magnitude, the left edge picks
                        // whichever of s.q() and s.r() is closer, and a tie goes to 5; a
                        // mostly-horizontal nonzero f gives 5.
                        int left = view.getLeft();
                        if (Math.abs(left - sideSheetBehavior.s.q()) >= Math.abs(left - sideSheetBehavior.s.r())) {
                            i = 5;
                        }
                    } else {
                        i = 5;
                    }
                }
                sideSheetBehavior.z(view, i, true);
                return;
            }
        }
    }

    @Override // drag.ViewDragCallback
    public final boolean tryCaptureView(View view, int i) {
        switch (this.kind) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;
                // Capture is refused outright while d0 is 1 or t0 is set.
                int i2 = bottomSheetBehavior.d0;
                if (i2 != 1 && !bottomSheetBehavior.t0) {
                    // When d0 is 3 and pointer id i matches r0, a scrolling child that can still
                    // scroll toward its top makes this return false, leaving the touch to that
                    // child.
                    if (i2 == 3 && bottomSheetBehavior.r0 == i) {
                        Reference scrollingChildReference = bottomSheetBehavior.n0;
                        View scrollingChild = scrollingChildReference != null ? (View) scrollingChildReference.get() : null;
                        if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    System.currentTimeMillis();
                    Reference reference = bottomSheetBehavior.m0;
                    // Only the view held in m0 can be captured, so a drag that starts on any other
                    // view never moves the sheet.
                    if (reference != null && reference.get() == view) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
                // A side sheet follows the same rule using z and the view held in H.
                if (sideSheetBehavior.z != 1) {
                    Reference reference2 = sideSheetBehavior.H;
                    if (reference2 != null && reference2.get() == view) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
        }
    }

    @Override // drag.ViewDragCallback
    public final int clampViewPositionHorizontal(View view, int i) {
        switch (this.kind) {
            case 0:
                return view.getLeft();
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
                // The proposed left i is passed to y1_2.e along with s.t() and s.s(), and the
                // result is returned as the new left.
                return y1_2.e(i, sideSheetBehavior.s.t(), sideSheetBehavior.s.s());
        }
    }

    @Override // drag.ViewDragCallback
    public final int clampViewPositionVertical(View view, int i) {
        switch (this.kind) {
            case 0:
                // The proposed top i is passed to y1_2.e along with C() and the value from
                // getVerticalDragRange.
                return y1_2.e(i, ((BottomSheetBehavior) this.owner).C(), getVerticalDragRange());
            default:
                return view.getTop();
        }
    }

    @Override // drag.ViewDragCallback
    public int getViewHorizontalDragRange(View view) {
        switch (this.kind) {
            // Only kind 1 counts as a side sheet here, with the range D plus G; every other kind
            // uses the base class value.
            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
                return sideSheetBehavior.D + sideSheetBehavior.G;
            default:
                return super.getViewHorizontalDragRange(view);
        }
    }
}
