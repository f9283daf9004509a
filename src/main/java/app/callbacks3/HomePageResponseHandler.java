/*
 * Routes a home-page JSON reply by selector. 0 and 1 behave as in HomePageCallback, 2 parses a
 * news reply, and any other value goes to auth handling tagged with the aadharpay string. For
 * news, STMSG may be an array or a single object, and each NEWS text is appended to the page's
 * newsBuilder and to AppState.newsItems. The joined text then goes to AppState.newsText and into
 * the page's news text view. A non-zero STCODE hides that view and empties newsText.
 */
package app.callbacks3;

import android.view.View;
import android.widget.TextView;

import com.nornenix.MainActivity;
import com.nornenix.NPHomePage;
import com.nornenix.R;
import common.AppState;
import listeners.JsonResponseListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HomePageResponseHandler implements JsonResponseListener {

    public final int selector;

    public final NPHomePage page;

    public HomePageResponseHandler(NPHomePage page, int flag) {
        this.selector = flag;
        this.page = page;
    }

    @Override
    public final void onResponse(JSONObject response) {
        NPHomePage homeRef = page;
        if(selector == 0){
            int i = homeRef.DEFAULT_CODE;
            homeRef.finishWithMessage();
        }else if(selector == 1){
            NPHomePage.handleRightsResponse(homeRef,response);
        }else if(selector == 2){
            int newsRef = NPHomePage.DEFAULT_CODE;
            try {
                // getInt coerces a numeric string, so both "0" and 0 pass.
                if (response.getInt("STCODE") == 0) {
                    homeRef.dismissProgress();
                    Object stmsg = response.get("STMSG");
                    // STMSG of any other type, such as a plain string, skips both branches, but
                    // the builder's existing text is still shown.
                    if (stmsg instanceof JSONArray) {
                        JSONArray arr = response.getJSONArray("STMSG");
                        int n = arr.length();
                        for (int i = 0; i < n; i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            // NEWSID is discarded, but getString throws when it is missing, which
                            // ends the loop and lands in the catch.
                            obj.getString("NEWSID");
                            homeRef.pageTitle = obj.getString("NEWS");
                            StringBuilder sb = homeRef.newsBuilder;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(sb);
                            // Each title is followed by "..". Two items "A" and "B" on an empty
                            // builder give "A..B..". Nothing here clears newsBuilder, so each
                            // reply appends to what it already holds.
                            sb.append(homeRef.pageTitle);
                            sb = homeRef.newsBuilder;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(sb);
                            sb.append("..");
                            ArrayList<String> arrayLista = AppState.newsItems;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(arrayLista);
                            String pgTtl1 = homeRef.pageTitle;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(pgTtl1);
                            arrayLista.add(pgTtl1);
                        }
                    } else if (stmsg instanceof JSONObject) {
                        JSONObject obj = response.getJSONObject("STMSG");
                        obj.getString("NEWSID");
                        homeRef.pageTitle = obj.getString("NEWS");
                        StringBuilder sb = homeRef.newsBuilder;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(sb);
                        sb.append(homeRef.pageTitle);
                        sb = homeRef.newsBuilder;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(sb);
                        sb.append("..");
                        ArrayList<String> arrayonlyV = AppState.newsItems;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(arrayonlyV);
                        String pgTtl2 = homeRef.pageTitle;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(pgTtl2);
                        arrayonlyV.add(pgTtl2);
                    }
                    String str3 = String.valueOf(homeRef.newsBuilder);
                    AppState.newsText = str3;
                    View view = homeRef.newsTextView;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                    view.setVisibility(View.VISIBLE);
                    TextView txvw = (TextView) homeRef.newsTextView;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(txvw);
                    txvw.setText(AppState.newsText);
                    txvw = (TextView) homeRef.newsTextView;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(txvw);
                    // A TextView marquee only scrolls while the view is selected, so selection and
                    // single-line mode are set after the text.
                    txvw.setSelected(true);
                    txvw = (TextView) homeRef.newsTextView;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(txvw);
                    txvw.setSingleLine(true);
                } else {
                    homeRef.dismissProgress();
                    // The view is hidden so no stale news shows when the server reports a non-zero
                    // code.
                    View vw = (TextView) homeRef.newsTextView;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(vw);
                    vw.setVisibility(View.GONE);
                    AppState.newsText = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                MainActivity.showAlert(homeRef, R.drawable.frown_face, "Something goes wrong");
            }
        }else{
            // Reached for any selector above 2.
            NPHomePage.handleAuthResponse(homeRef, response,
                    homeRef.getResources().getString(R.string.aadharpay));
        }
    }

}
