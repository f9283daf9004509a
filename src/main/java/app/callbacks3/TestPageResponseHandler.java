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
import shared.AmountState;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * selector 0 returns resultMessage as the "msg" extra with RESULT_OK and finishes; any other value
 * loads the news ticker.
 */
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
            intent.putExtra("msg", pgTst.resultMessage);
            pgTst.setResult(Activity.RESULT_OK, intent);
            pgTst.finish();
        }else{
            int i = pgTst.DEFAULT_INDEX;
            try {
                if (response.getInt("STCODE") == 0) {
                    pgTst.dismissProgress();
                    Object stmsg = response.get("STMSG");
                    if (stmsg instanceof JSONArray) {
                        JSONArray arr = response.getJSONArray("STMSG");
                        int n = arr.length();
                        // Array items go to AppState.newsItems, but a single object goes to
                        // AmountState.newsItems, so the two shapes fill different lists.
                        for (int i0 = 0; i0 < n; i0++) {
                            JSONObject obj = arr.getJSONObject(i0);
                            obj.getString("NEWSID");
                            pgTst.currentTitle = obj.getString("NEWS");
                            StringBuilder sb = pgTst.builder;
                            Q4.g.b(sb);
                            sb.append(pgTst.currentTitle);
                            sb = pgTst.builder;
                            Q4.g.b(sb);
                            sb.append("..");
                            ArrayList<String> arrayLista = AppState.newsItems;
                            Q4.g.b(arrayLista);
                            String pgTitle1 = pgTst.currentTitle;
                            Q4.g.b(pgTitle1);
                            arrayLista.add(pgTitle1);
                        }
                    } else if (stmsg instanceof JSONObject) {
                        JSONObject obj = response.getJSONObject("STMSG");
                        obj.getString("NEWSID");
                        pgTst.currentTitle = obj.getString("NEWS");
                        StringBuilder sb = pgTst.builder;
                        Q4.g.b(sb);
                        sb.append(pgTst.currentTitle);
                        sb = pgTst.builder;
                        Q4.g.b(sb);
                        sb.append("..");
                        ArrayList<String> arrayList = AmountState.newsItems;
                        Q4.g.b(arrayList);
                        String pgTitle2 = pgTst.currentTitle;
                        Q4.g.b(pgTitle2);
                        arrayList.add(pgTitle2);
                    }
                    String next = String.valueOf(pgTst.builder);
                    // The joined text is kept in AmountState.amountText, not AppState.newsText as
                    // on the home page.
                    AmountState.amountText = next;
                    TextView view = (TextView) pgTst.newsTextView;
                    Q4.g.b(view);
                    view.setVisibility(View.VISIBLE);
                    TextView txvw = (TextView) pgTst.newsTextView;
                    Q4.g.b(txvw);
                    txvw.setSelected(true);
                    txvw = (TextView) pgTst.newsTextView;
                    Q4.g.b(txvw);
                    txvw.setSingleLine(true);
                    txvw = (TextView) pgTst.newsTextView;
                    Q4.g.b(txvw);
                    txvw.setText(AmountState.amountText);
                } else {
                    pgTst.dismissProgress();
                    View vw = (TextView) pgTst.newsTextView;
                    Q4.g.b(vw);
                    vw.setVisibility(View.GONE);
                    AmountState.amountText = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                MainActivity.showAlert(pgTst, R.drawable.frown_face, "Something goes wrong");
            }
        }
    }

}
