// Plain stand-in for the coordinator layout's child layout params, as the library copy
// app.transaction.TaggedDelegate reads their behaviour.
package coordinator;

import android.view.ViewGroup;

/** Layout params of a coordinator layout child. */
public class CoordinatorParams extends ViewGroup.MarginLayoutParams {

    public Object behavior;

    public CoordinatorParams(int width, int height) {
        super(width, height);
    }
}
