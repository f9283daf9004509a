/*
 * Routes a home-page JSON reply by selector. 0 finishes the page with its message and ignores the
 * body, 1 passes the reply to rights handling, and any other value passes it to auth handling
 * tagged with the aeps string resource. DialogClickListener creates it with 0 after a
 * session-close request.
 */
package app.callbacks3;

import com.nornenix.NPHomePage;
import com.nornenix.R;
import listeners.JsonResponseListener;

import org.json.JSONObject;

/**
 * Home page callback.
 */
public final class HomePageCallback implements JsonResponseListener {

    public final int selector;
    public final NPHomePage page;

    public HomePageCallback(NPHomePage page, int selector) {
        this.selector = selector;
        this.page = page;
    }

    @Override
    public final void onResponse(JSONObject response) {
        NPHomePage homeRef = page;

        if (selector == 0) {
            int i = NPHomePage.DEFAULT_CODE;
            homeRef.finishWithMessage();
        } else if (selector == 1) {
            NPHomePage.handleRightsResponse(homeRef, response);
        } else {
            // The tag comes from resources, so it follows the app's current locale.
            String logTag = homeRef.getResources().getString(R.string.aeps);
            NPHomePage.handleAuthResponse(homeRef, response, logTag);
        }
    }

}
