// Reads a package-private field of the material library's SwipeDismissBehavior (no public getter
// exists) for the copy of the behaviour's accessibility action in app.wrapper.TaggedHolder.
package com.google.android.material.behavior;

/** Field access for SwipeDismissBehavior. */
public final class SwipeDismissFields {

    private SwipeDismissFields() {
    }

    /** The behaviour's swipe direction (one of its SWIPE_DIRECTION_ constants). */
    public static int swipeDirection(SwipeDismissBehavior behavior) {
        return behavior.swipeDirection;
    }
}
