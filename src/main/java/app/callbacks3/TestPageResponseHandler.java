/*
 * Handles replies for the test home page. Flag 0 returns RESULT_OK with the page's resultMessage
 * as the "msg" extra and finishes the page; DialogClickListener creates it with that flag after
 * session close. Any other flag treats the reply as news, as HomePageResponseHandler does: each
 * NEWS text is appended to the page's builder with ".." and added to AppState.newsItems. The
 * joined text is stored and shown, and a non-zero STCODE hides the view instead.
 */
package app.callbacks3;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nornenix.MainActivity;
import com.nornenix.NPHomePage_test;
import com.nornenix.R;
import common.AppState;
import listeners.JsonResponseListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TestPageResponseHandler implements JsonResponseListener {

    public final int selector;

    public final NPHomePage_test pageTest;

    public TestPageResponseHandler(NPHomePage_test pageTest, int flag) {
        this.selector = flag;
        this.pageTest = pageTest;
    }

    @Override
    public final void onResponse(JSONObject response) {
        NPHomePage_test pgTst = pageTest;
        if(selector == 0){
            int i = pgTst.DEFAULT_INDEX;
            Intent intent = new Intent();
            // resultMessage is read when the reply arrives, so the caller gets whatever value the
            // page holds at that moment.
            intent.putExtra("msg", pgTst.resultMessage);
            pgTst.setResult(Activity.RESULT_OK, intent);
            pgTst.finish();
        }else{
            int i = pgTst.DEFAULT_INDEX;
            try {
                // getInt coerces a numeric string, so both "0" and 0 count as success.
                if (response.getInt("STCODE") == 0) {
                    pgTst.dismissProgress();
                    Object stmsg = response.get("STMSG");
                    // An STMSG that is neither an array nor an object adds nothing, but the
                    // builder's earlier text is still shown.
                    if (stmsg instanceof JSONArray) {
                        JSONArray arr = response.getJSONArray("STMSG");
                        int n = arr.length();
                        // Array items and a single object both go to AppState.newsItems.
                        for (int i0 = 0; i0 < n; i0++) {
                            JSONObject obj = arr.getJSONObject(i0);
                            // NEWSID is discarded, but a missing key throws and sends control to
                            // the catch.
                            obj.getString("NEWSID");
                            pgTst.currentTitle = obj.getString("NEWS");
                            StringBuilder sb = pgTst.builder;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(sb);
                            // For example, titles "A" and "B" appended to an empty builder give
                            // "A..B..". The builder is not reset here, so each reply appends to
                            // its earlier contents.
                            sb.append(pgTst.currentTitle);
                            sb = pgTst.builder;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(sb);
                            sb.append("..");
                            ArrayList<String> arrayLista = AppState.newsItems;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(arrayLista);
                            String pgTitle1 = pgTst.currentTitle;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(pgTitle1);
                            arrayLista.add(pgTitle1);
                        }
                    } else if (stmsg instanceof JSONObject) {
                        JSONObject obj = response.getJSONObject("STMSG");
                        obj.getString("NEWSID");
                        pgTst.currentTitle = obj.getString("NEWS");
                        StringBuilder sb = pgTst.builder;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(sb);
                        sb.append(pgTst.currentTitle);
                        sb = pgTst.builder;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(sb);
                        sb.append("..");
                        ArrayList<String> arrayList = AppState.newsItems;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList);
                        String pgTitle2 = pgTst.currentTitle;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(pgTitle2);
                        arrayList.add(pgTitle2);
                    }
                    String next = String.valueOf(pgTst.builder);
                    // The joined text is kept in AppState.newsText, as on the home page.
                    AppState.newsText = next;
                    TextView view = (TextView) pgTst.newsTextView;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                    // Unlike the home page, the text here is set last, after the view is shown,
                    // selected and made single-line.
                    view.setVisibility(View.VISIBLE);
                    TextView txvw = (TextView) pgTst.newsTextView;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(txvw);
                    txvw.setSelected(true);
                    txvw = (TextView) pgTst.newsTextView;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(txvw);
                    txvw.setSingleLine(true);
                    txvw = (TextView) pgTst.newsTextView;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(txvw);
                    txvw.setText(AppState.newsText);
                } else {
                    // Progress is dismissed in both outcomes before the news view changes.
                    pgTst.dismissProgress();
                    View vw = (TextView) pgTst.newsTextView;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(vw);
                    // Emptying newsText keeps the stale text from showing elsewhere.
                    vw.setVisibility(View.GONE);
                    AppState.newsText = "";
                }
            } catch (Exception e) {
                // Covers JSON errors and the NullPointerException from checkNotNull when builder
                // or newsTextView is unset.
                e.printStackTrace();
                MainActivity.showAlert(pgTst, R.drawable.frown_face, "Something goes wrong");
            }
        }
    }

}
