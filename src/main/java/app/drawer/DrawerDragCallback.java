/*
 * Decides which drawer view may be dragged, clamps its movement to the horizontal range between
 * fully closed and fully open, turns each position into an on-screen fraction for drawerLayout.u,
 * and on release picks fully open or fully closed from velocity and that fraction. Gravity 3
 * (Gravity.LEFT) and 5 (Gravity.RIGHT) select the two sides.
 */
package app.drawer;

import app.callbacks.DelayedTask;

import V.ViewDragHelper;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drag callback that listens for drawer gestures attached to a drawer in {@link DrawerLayout}.
 */
public final class DrawerDragCallback extends f2.a_2 {
    public final DrawerLayout drawerLayout;
    public final int drawerGravity;
    public ViewDragHelper dragHelper;
    public final DelayedTask peekRunnable;

    public DrawerDragCallback(DrawerLayout drawerLayout, int drawerGravity) {
        this.drawerLayout = drawerLayout;
        this.drawerGravity = drawerGravity;
        this.peekRunnable = new DelayedTask(26, this);
    }

    @Override // f2.a_2
    public final void F(int edgeFlags, int pointerId) {
        View openingDrawer;
        DrawerLayout drawerLayout = this.drawerLayout;
        // An edge flag with bit 1 set targets the gravity-3 drawer; any other edge targets the
        // gravity-5 drawer.
        if ((edgeFlags & 1) == 1) {
            openingDrawer = drawerLayout.e(3);
        } else {
            openingDrawer = drawerLayout.e(5);
        }
        if (openingDrawer != null && drawerLayout.i(openingDrawer) == 0) {
            this.dragHelper.b(openingDrawer, pointerId);
        }
    }

    @Override // f2.a_2
    public final void G() {
        // Schedules peekRunnable on drawerLayout to run after 160 ms.
        drawerLayout.postDelayed(peekRunnable, 160L);
    }

    @Override // f2.a_2
    public final void H(View capturedChild, int activePointerId) {
        ((DrawerLayoutParams) capturedChild.getLayoutParams()).isPeeking = false;
        // Picks the opposite side: 3 maps to 5, and any other gravity maps to 3.
        int drawerGravity = this.drawerGravity;
        if (drawerGravity == 3) {
            drawerGravity = 5;
        } else {
            drawerGravity = 3;
        }
        View anotherDrawer = drawerLayout.e(drawerGravity);
        if (anotherDrawer != null) {
            drawerLayout.b(anotherDrawer, true);
        }
    }

    @Override // f2.a_2
    public final void I(int state) {
        View capturedView = dragHelper.t;
        drawerLayout.x(capturedView, state);
    }

    @Override // f2.a_2
    public final void J(View changedView, int left, int top) {
        float offset;
        int childWidth = changedView.getWidth();
        float offsetPixels;
        if (drawerLayout.a(changedView, 3)) {
            // Worked example: a left drawer 300 px wide at left -150 gives (300 - 150) / 300 =
            // 0.5; a right drawer in a 1080 px layout at left 930 gives (1080 - 930) / 300 = 0.5.
            offsetPixels = (float) (childWidth + left);
        } else {
            offsetPixels = (float) (drawerLayout.getWidth() - left);
        }
        offset = offsetPixels / (float) childWidth;
        drawerLayout.u(changedView, offset);
        if (offset != 0.0f) {
            changedView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE at offset 0 hides the drawer but keeps its layout slot.
            changedView.setVisibility(View.INVISIBLE);
        }
        drawerLayout.invalidate();
    }

    @Override // f2.a_2
    public final void K(View releasedChild, float xVel, float yVel) {
        int left, top;
        DrawerLayout drawerLayout = this.drawerLayout;
        drawerLayout.getClass();
        float offset = ((DrawerLayoutParams) releasedChild.getLayoutParams()).onScreen;
        int childWidth = releasedChild.getWidth();
        if (drawerLayout.a(releasedChild, 3)) {
            // Opens when flung rightward, or when released at rest with more than half shown; an
            // offset of exactly 0.5 closes it. The right drawer mirrors this with leftward
            // velocity.
            left = xVel > 0.0f || (xVel == 0.0f && offset > 0.5f) ? 0 : -childWidth;
        } else {
            int width = drawerLayout.getWidth();
            if (xVel < 0.0f || (xVel == 0.0f && offset > 0.5f)) {
                left = width - childWidth;
            } else {
                left = width;
            }
        }
        top = releasedChild.getTop();
        dragHelper.q(left, top);
        drawerLayout.invalidate();
    }

    @Override // f2.a_2
    public final boolean T(View child, int pointerId) {
        DrawerLayout drawerLayout = this.drawerLayout;
        drawerLayout.getClass();
        return DrawerLayout.p(child) && drawerLayout.a(child, this.drawerGravity) && drawerLayout.i(child) == 0;
    }

    @Override // f2.a_2
    public final int j(View child, int left) {
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout.a(child, 3)) {
            // Clamps a left drawer to [-width, 0]: with width 300, a requested left of 50 becomes
            // 0 and -400 becomes -300; a right drawer is held between layout width minus its width
            // and the layout width.
            return Math.max(-child.getWidth(), Math.min(left, 0));
        }
        int width = drawerLayout.getWidth();
        return Math.max(width - child.getWidth(), Math.min(left, width));
    }

    @Override // f2.a_2
    public final int k(View child, int top) {
        // Returning the current top pins the vertical position, so drags move only horizontally.
        return child.getTop();
    }

    @Override // f2.a_2
    public final int z(View child) {
        drawerLayout.getClass();
        if (DrawerLayout.p(child)) {
            return child.getWidth();
        }
        return 0;
    }
}
