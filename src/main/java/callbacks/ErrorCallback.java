package callbacks;

import java.util.ArrayList;

/** Gets the list a request of the app has loaded. */
public interface ErrorCallback {
    /**
     * The list is untyped; implementers must know the row type they cast to.
     */
    void onResult(ArrayList list);
}
