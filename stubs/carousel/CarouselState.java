// Plain stand-in for the carousel page transformer's state (a library internal reached by the
// library branch of app.wrapper.TaggedHolder); the fields that branch reads and writes.
package carousel;

import android.view.View;
import android.view.ViewGroup;

/** State of a carousel's page transform. */
public class CarouselState {

    public CarouselConfig config;
    public int layoutMode;
    public int overflowCount;
    public float sideScale;
    public float scaleBoost;
    public float centerScale;
    public float edgeOffset;
    public float centerOffset;
    public boolean boostEnabled;
    public boolean frontLeft;
    public boolean frontRight;
    public boolean leftSeen;
    public boolean rightSeen;
    public boolean resetFlags;
    public int scrollState;
    public float pageOffset;
    public Object scrollDirection;
    public ViewGroup pager;
    public View container;
}
