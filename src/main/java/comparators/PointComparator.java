package comparators;

import android.graphics.Point;

import java.util.Comparator;

/**
 * Orders the corner points of a scanned document (NPEditeProfile): kind 6 from top to bottom
 * (by y), kinds 7 and 8 from left to right (by x), for the top and the bottom pair.
 */
public final class PointComparator implements Comparator<Point> {
    public final int kind;

    public PointComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Point first, Point second) {
        if (kind == 6) {
            // Integer.compare, not subtraction, so extreme coordinates cannot overflow; points
            // with equal y compare as equal and keep their input order in a stable sort.
            return Integer.compare(first.y, second.y);
        }
        // Every kind other than 6 orders by x.
        return Integer.compare(first.x, second.x);
    }
}
