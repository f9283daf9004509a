/*
 * Accessibility delegate for DrawerLayout that reports the layout as a non-focusable container
 * under its class name and limits what accessibility services see of its children. When
 * DrawerLayout.a0 is set, node info comes straight from this.a; otherwise d builds the node itself
 * from a copy and lists only the children that DrawerLayout.l accepts, and f drops events from the
 * other children.
 */
package app.drawer;

import M.ViewCompat;

import N.AccessibilityNodeInfoCompat;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.WeakHashMap;

public final class DrawerAccessibilityDelegate extends M.AccessibilityDelegateCompat {
    public final DrawerLayout drawerLayout;
    /**
     * Scratch rectangle reused by d to carry screen bounds from the copy to the real node without
     * allocating on each call.
     */
    public final Rect tempRect = new Rect();

    public DrawerAccessibilityDelegate(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    @Override // M.AccessibilityDelegateCompat
    public final boolean a(View host, AccessibilityEvent event) {
        // 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED; any other event type goes to this.a
        // unchanged.
        if (event.getEventType() != 32) {
            return this.a.dispatchPopulateAccessibilityEvent(host, event);
        }
        event.getText();
        View drawerView = this.drawerLayout.g();
        if (drawerView != null) {
            int gravity = this.drawerLayout.j(drawerView);
            this.drawerLayout.getClass();
            WeakHashMap weakHashMap = ViewCompat.a;
            Gravity.getAbsoluteGravity(gravity, this.drawerLayout.getLayoutDirection());
        }
        // A window-state-changed event returns true here without being forwarded to this.a.
        return true;
    }

    @Override // M.AccessibilityDelegateCompat
    public final void c(View view, AccessibilityEvent accessibilityEvent) {
        super.c(view, accessibilityEvent);
        // Events then carry DrawerLayout's class name whatever class the host view has.
        accessibilityEvent.setClassName("androidx.drawerlayout.widget.DrawerLayout");
    }

    @Override // M.AccessibilityDelegateCompat
    public final void d(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        if (DrawerLayout.a0) {
            this.a.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.a);
        } else {
            // Lets this.a fill a fresh copy, then copies fields one by one onto the real node,
            // which takes the host as its source and the host's accessibility parent as its
            // parent.
            AccessibilityNodeInfo obtain = AccessibilityNodeInfo.obtain(accessibilityNodeInfoCompat.a);
            this.a.onInitializeAccessibilityNodeInfo(view, obtain);
            accessibilityNodeInfoCompat.c = -1;
            AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.a;
            accessibilityNodeInfo.setSource(view);
            WeakHashMap weakHashMap = ViewCompat.a;
            ViewParent parentForAccessibility = view.getParentForAccessibility();
            if (parentForAccessibility instanceof View) {
                accessibilityNodeInfoCompat.b = -1;
                accessibilityNodeInfo.setParent((View) parentForAccessibility);
            }
            Rect rect = this.tempRect;
            obtain.getBoundsInScreen(rect);
            accessibilityNodeInfo.setBoundsInScreen(rect);
            accessibilityNodeInfo.setVisibleToUser(obtain.isVisibleToUser());
            accessibilityNodeInfo.setPackageName(obtain.getPackageName());
            accessibilityNodeInfoCompat.i(obtain.getClassName());
            accessibilityNodeInfo.setContentDescription(obtain.getContentDescription());
            accessibilityNodeInfo.setEnabled(obtain.isEnabled());
            accessibilityNodeInfo.setFocused(obtain.isFocused());
            accessibilityNodeInfo.setAccessibilityFocused(obtain.isAccessibilityFocused());
            accessibilityNodeInfo.setSelected(obtain.isSelected());
            accessibilityNodeInfoCompat.a(obtain.getActions());
            // This branch casts the host to ViewGroup, so the delegate must only be set on a
            // ViewGroup, or a ClassCastException follows.
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                // Children that DrawerLayout.l rejects are left out of the node's child list.
                if (DrawerLayout.l(childAt)) {
                    accessibilityNodeInfo.addChild(childAt);
                }
            }
        }
        // Applied on both branches: the node reports DrawerLayout's class name, is neither
        // focusable nor focused, and loses the two actions held in AccessibilityActionCompat.e and
        // .f.
        accessibilityNodeInfoCompat.i("androidx.drawerlayout.widget.DrawerLayout");
        AccessibilityNodeInfo info = accessibilityNodeInfoCompat.a;
        info.setFocusable(false);
        info.setFocused(false);
        info.removeAction((AccessibilityNodeInfo.AccessibilityAction) N.AccessibilityActionCompat.e.a);
        info.removeAction((AccessibilityNodeInfo.AccessibilityAction) N.AccessibilityActionCompat.f.a);
    }

    @Override // M.AccessibilityDelegateCompat
    public final boolean f(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        // A child's event is forwarded only when DrawerLayout.a0 is set or DrawerLayout.l accepts
        // that child; otherwise false is returned and the event stops here.
        return (DrawerLayout.a0 || DrawerLayout.l(view)) ? this.a.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent) : false;
    }
}
