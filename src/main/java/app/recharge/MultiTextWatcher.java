/*
 * Watches text fields on several screens through one TextWatcher: the mode picks the branch, and
 * the target is cast to the screen or view that branch serves. On each change, modes run a DTH
 * customer-ID operator lookup (0), a login password character check (1), a local member search
 * (2), a prepaid mobile operator lookup over SOAP (3) and a fee-plus-total sum (4); modes above 6
 * refresh a SearchView. After a change, mode 2 reloads all members when the box is cleared, mode 5
 * filters autocomplete suggestions with a KMP substring search, and mode 6 stores the trimmed
 * text. beforeTextChanged does nothing in any mode.
 */
package app.recharge;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import app.searchview.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppConfig;
import app.database.DatabaseHelper;
import logging.ErrorLogger;
import app.model.MemberInfo;
import app.suggest.SuggestionItem;
import app.tasks.ConfigBuilder;
import registerReceiver.XmlBuilder;
import cn.refactor.kmpautotextview.KMPAutoComplTextView;
import com.norvalia.BasePage;
import com.belvador.dashboard.DTHOperatorCheck;
import com.belvador.dashboard.LoginActivity;
import com.belvador.dashboard.MemberList;
import com.belvador.dashboard.PrepaidOperatorCheck;
import com.belvador.dashboard.R;
import com.nornenix.NPUtilityDetails;
import com.nornenix.customEditTextView.NPCustomEditText;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiTextWatcher implements TextWatcher {
    /**
     * Branch selector for every callback. The target must match the type that the chosen branch
     * casts to.
     */
    public final int mode;
    public final KeyEvent.Callback target;

    public MultiTextWatcher(KeyEvent.Callback callback, int i) {
        mode = i;
        target = callback;
    }

    private final void skipAfterTextA(Editable editable) {
    }

    private final void skipAfterTextB(Editable editable) {
    }

    private final void skipAfterTextC(Editable editable) {
    }

    private final void skipAfterTextD(Editable editable) {
    }

    private final void skipTextChangeE(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipTextChangeF(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipTextChangeG(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipTextChangeH(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipTextChangeI(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipTextChangeJ(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipTextChangeK(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipTextChangeL(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipTextChangeM(int start, int before, int count, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                Object obj = target;
                // Only an empty search box triggers a reload. The full member list from
                // BasePage.loadMembers is bound to the recycler through a fresh BillAdapter and a
                // vertical LinearLayoutManager (orientation 1). Non-empty text is left to the
                // search in onTextChanged.
                if (((MemberList) obj).searchBox.getText().toString().equals("")) {
                    try {
                        ((MemberList) obj).members = BasePage.loadMembers(((MemberList) obj));
                        BillAdapter billAdapter = new BillAdapter(
                                ((MemberList) obj),
                                ((MemberList) obj).members);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(((MemberList) obj), 1, false);
                        ((MemberList) obj).memberRecycler.setLayoutManager(linearLayoutManager);
                        ((MemberList) obj).memberRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                        ((MemberList) obj).memberRecycler.setAdapter(billAdapter);
                    } catch (Exception e) {
                        // A failed load leaves the recycler as it was. The stack trace is printed
                        // and also passed to ErrorLogger.
                        e.printStackTrace();
                        ErrorLogger.log(e);
                    }
                    break;
                } else {
                    return;
                }
            case 3:
                break;
            case 4:
                return;
            case 5:
                // Rebuilds the suggestions from allItems. Each item whose text contains the typed
                // query becomes a new SuggestionItem, with start and end marking the match, and
                // its text goes to the adapter.
                String query = editable.toString();
                KMPAutoComplTextView autoCompleteView = ((KMPAutoComplTextView) target);
                ArrayList<SuggestionItem> allItems = autoCompleteView.allItems;
                // An empty query or an empty item list skips filtering and leaves the adapter's
                // previous items in place, so the check below shows or hides the old list.
                if (!TextUtils.isEmpty(query) && allItems != null && allItems.size() != 0) {
                    ArrayList<SuggestionItem> matchedItems = new ArrayList<>();
                    ArrayList<String> matchedTexts = new ArrayList<>();
                    Iterator<SuggestionItem> it = allItems.iterator();
                    while (it.hasNext()) {
                        SuggestionItem next = it.next();
                        String text = next.text;
                        boolean ignoreCase = autoCompleteView.ignoreCase;
                        char[] pattern = query.toString().toCharArray();
                        char[] source = text.toString().toCharArray();
                        // KMP failure table of the typed query
                        int[] failure = new int[pattern.length];
                        // failure[i] is where to resume in the pattern after a mismatch at i; -1
                        // means advance the source and restart the pattern. When the next
                        // characters are equal, the entry copies failure[fallback], skipping a
                        // comparison that must fail. For "aab" the table is [-1, -1, 1]: position
                        // 1 copies failure[0] because both characters are 'a', and position 2
                        // stores 1 because 'b' differs from 'a'.
                        failure[0] = -1;
                        int pos = 0;
                        int fallback = -1;
                        // Runs while pos is below the last index, because each step fills the next
                        // entry. A one-character query keeps only failure[0], and the isEmpty
                        // check above guarantees that entry exists.
                        while (pos < pattern.length - 1) {
                            if (fallback == -1 || pattern[pos] == pattern[fallback]) {
                                pos++;
                                fallback++;
                                if (pattern[pos] != pattern[fallback]) {
                                    failure[pos] = fallback;
                                } else {
                                    failure[pos] = failure[fallback];
                                }
                            } else {
                                fallback = failure[fallback];
                            }
                        }
                        // search the item text for the query
                        int sourceIndex = 0;
                        int patternIndex = 0;
                        // Stops at the end of the item text or once the whole pattern has matched,
                        // which leaves patternIndex equal to the pattern length. Tracing "aab" in
                        // "xaab": 'x' misses and patternIndex drops to -1, then both indexes
                        // advance, and 'a', 'a', 'b' match, ending at sourceIndex 4 and
                        // patternIndex 3.
                        while (sourceIndex <= source.length - 1 && patternIndex <= pattern.length - 1) {
                            if (ignoreCase) {
                                // With ignoreCase, characters also match when equalsIgnoreCase
                                // holds on their one-character strings, so 'A' matches 'a'.
                                if (patternIndex == -1 || source[sourceIndex] == pattern[patternIndex] || String.valueOf(source[sourceIndex]).equalsIgnoreCase(String.valueOf(pattern[patternIndex]))) {
                                    sourceIndex++;
                                    patternIndex++;
                                } else {
                                    patternIndex = failure[patternIndex];
                                }
                            } else if (patternIndex == -1 || source[sourceIndex] == pattern[patternIndex]) {
                                sourceIndex++;
                                patternIndex++;
                            } else {
                                patternIndex = failure[patternIndex];
                            }
                        }
                        // Only the first occurrence is found. In the trace, 4 - 3 gives start 1,
                        // and matchEnd below is 3 + 1 = 4, an exclusive end.
                        int matchStart = patternIndex < pattern.length ? -1 : sourceIndex - pattern.length;
                        if (-1 != matchStart) {
                            int matchEnd = query.length() + matchStart;
                            SuggestionItem suggestionItem = new SuggestionItem();
                            String matchedText = suggestionItem.text = next.text;
                            suggestionItem.start = matchStart;
                            suggestionItem.end = matchEnd;
                            matchedItems.add(suggestionItem);
                            matchedTexts.add(matchedText);
                        }
                    }
                    ArrayList<SuggestionItem> filtered = new ArrayList<>();
                    // The view's matchedItems is replaced by a new list and refilled. The
                    // adapter's items are replaced by the matched texts in the same order.
                    autoCompleteView.matchedItems = filtered;
                    filtered.clear();
                    autoCompleteView.matchedItems.addAll(matchedItems);
                    autoCompleteView.suggestionAdapter.items.clear();
                    autoCompleteView.suggestionAdapter.items.addAll(matchedTexts);
                }
                // In the else branch the size is above zero, so showDropDown runs every time after
                // the adapter is notified.
                if (autoCompleteView.suggestionAdapter.items.size() == 0) {
                    autoCompleteView.dismissDropDown();
                } else {
                    autoCompleteView.suggestionAdapter.notifyDataSetChanged();
                    if (!autoCompleteView.isPopupShowing() || autoCompleteView.suggestionAdapter.items.size() > 0) {
                        autoCompleteView.showDropDown();
                    }
                }
                return;
            case 6:
                // Leading and trailing spaces are dropped before storing, so "  12 " is kept as
                // "12".
                String trim = editable.toString().trim();
                ((NPCustomEditText) target).storedValue = trim;
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (mode) {
            case 0:
                // At three characters the prefix sets expectedLength. Text containing 30, 11, 12,
                // 13 or 10 expects 10, exactly 025 or 015 expects 11, and anything else gets 0.
                // For example, "301" gives 10, "025" gives 11 and "999" gives 0. Only the 0 case
                // goes on to the lookup check in the same call.
                if (XmlBuilder.textLength(((DTHOperatorCheck) target).customerIdInput) == 3) {
                    if (!((DTHOperatorCheck) target).customerIdInput.getText().toString().contains("30")
                            && !((DTHOperatorCheck) target).customerIdInput.getText().toString().contains("11")
                            && !((DTHOperatorCheck) target).customerIdInput.getText().toString().contains("12")
                            && !((DTHOperatorCheck) target).customerIdInput.getText().toString().contains("13")
                            && !((DTHOperatorCheck) target).customerIdInput.getText().toString().contains("10")) {
                        if (((DTHOperatorCheck) target).customerIdInput.getText().toString().equals("025")
                                || ((DTHOperatorCheck) target).customerIdInput.getText().toString().equals("015")) {
                            ((DTHOperatorCheck) target).expectedLength = 11;
                            return;
                        } else {
                            ((DTHOperatorCheck) target).expectedLength = 0;
                        }
                    } else {
                        ((DTHOperatorCheck) target).expectedLength = 10;
                        return;
                    }
                }
                // The lookup runs when the text is over nine characters, XmlBuilder.textLength
                // equals expectedLength, and the text differs from lastCheckedId. lastCheckedId is
                // set before fetchOperator, so later callbacks carrying the same text do not
                // repeat the lookup.
                if (((DTHOperatorCheck) target).customerIdInput.getText().length() > 9
                        && XmlBuilder.textLength(((DTHOperatorCheck) target).customerIdInput) == ((DTHOperatorCheck) target).expectedLength
                        && !((DTHOperatorCheck) target).lastCheckedId.equals(
                                ((DTHOperatorCheck) target).customerIdInput.getText()
                                        .toString())) {
                    ((DTHOperatorCheck) target).lastCheckedId = ((DTHOperatorCheck) target).customerIdInput.getText().toString();
                    ((DTHOperatorCheck) target).fetchOperator(((DTHOperatorCheck) target).customerIdInput.getText().toString());
                    return;
                }
                return;
            case 1:
                // Every character of the activity's stripChars is searched for anywhere in the
                // whole password text, and one hit is enough to show the invalid-password message.
                // The check runs on each change, so the message repeats with every edit while such
                // a character remains. The text itself is not altered.
                Boolean hasBadChar = Boolean.valueOf(false);
                String passChar = charSequence.toString();
                char[] inputChar =
                        ((LoginActivity) target)
                                .stripChars;
                for (char c : inputChar) {
                    if (passChar.contains(Character.toString(c))) {
                        hasBadChar = Boolean.valueOf(true);
                    }
                }
                if (hasBadChar) {
                    BasePage.showMessage(
                            ((LoginActivity) target),
                            R.drawable.error,
                            ((LoginActivity) target)
                                    .getResources()
                                    .getString(R.string.invalid_pass));
                    return;
                }
                return;
            case 2:
                String str = charSequence.toString();
                Log.d("text", "" + str);
                // Searching starts at three characters. Shorter text does nothing here, and a
                // cleared box is handled in afterTextChanged.
                if (((MemberList) target).searchBox != null && str.length() >= 3) {
                    ((MemberList) target).memberAdapter = new DatabaseHelper(((MemberList) target));
                    ArrayList<MemberInfo> lst = null;
                    try {
                        lst = new ArrayList<MemberInfo>();
                        Cursor cursor =
                                ((MemberList) target)
                                        .memberAdapter.searchChildUsers(
                                                str);
                        // MemberId is read but its value is dropped.
                        if (cursor != null && cursor.getCount() > 0) {
                            // moveToFirst comes before the do-while so that the first row is read.
                            // Each row becomes a MemberInfo whose fillRowTexts is called before it
                            // is added to the list.
                            cursor.moveToFirst();
                            do {
                                String memberName = cursor.getString(cursor.getColumnIndex("MemberName"));
                                String memberCode = cursor.getString(cursor.getColumnIndex("MemberCode"));
                                cursor.getString(cursor.getColumnIndex("MemberId"));
                                String firmName = cursor.getString(cursor.getColumnIndex("FirmName"));
                                String mobileNumber = cursor.getString(cursor.getColumnIndex("MobileNumber"));
                                String commission = cursor.getString(cursor.getColumnIndex("Commision"));
                                String balance = cursor.getString(cursor.getColumnIndex("Balance"));
                                String dmrBalance = cursor.getString(cursor.getColumnIndex("DMRBal"));
                                MemberInfo memberInfo = new MemberInfo();
                                memberInfo.memberName = memberName;
                                memberInfo.memberCode = memberCode;
                                memberInfo.firmName = firmName;
                                memberInfo.mobileNumber = mobileNumber;
                                memberInfo.commission = commission;
                                memberInfo.balance = balance;
                                memberInfo.dmrBalance = dmrBalance;
                                memberInfo.fillRowTexts();
                                lst.add(memberInfo);
                            } while (cursor.moveToNext());
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                        ((MemberList) target).memberAdapter.close();

                    } catch (Exception e) {
                        // Duration 1 is Toast.LENGTH_LONG. lst was created at the start of the
                        // try, so it is non-null below and holds any rows read before the failure.
                        Toast.makeText(
                                        ((MemberList) target),
                                        "Bus_City_search - 3" + e.toString(),
                                        1)
                                .show();
                        e.printStackTrace();
                    }

                    ((MemberList) target).members = lst;

                    // An empty result keeps the recycler's previous adapter, so the last shown
                    // list stays on screen even though members is now empty.
                    if (((MemberList) target).members.size() > 0) {

                        BillAdapter billAdapter =
                                new BillAdapter(
                                        ((MemberList) target),
                                        ((MemberList) target).members);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(((MemberList) target), 1, false);
                        ((MemberList) target).memberRecycler.setLayoutManager(linearLayoutManager);
                        ((MemberList) target).memberRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                        ((MemberList) target).memberRecycler.setAdapter(billAdapter);
                    }
                    return;
                }
                return;
            case 3:
                // Fires once the mobile field reaches 10 by XmlBuilder.textLength and differs from
                // stringOerator. Storing the number first stops repeat lookups for the same
                // number.
                if (XmlBuilder.textLength(((PrepaidOperatorCheck) target).mobileNumberInput) == 10
                        && !((PrepaidOperatorCheck) target).stringOerator.equals(
                                ((PrepaidOperatorCheck) target).mobileNumberInput.getText()
                                        .toString())) {
                    ((PrepaidOperatorCheck) target).stringOerator = ((PrepaidOperatorCheck) target).mobileNumberInput.getText().toString();
                    String str_MobileNo = ((PrepaidOperatorCheck) target).mobileNumberInput.getText().toString();
                    try {
                        BasePage.showProgress(
                                ((PrepaidOperatorCheck) target));
                        // The request carries the account's mobile number and SMS password from
                        // AppConfig, both trimmed, plus the HTML-encoded number that was typed.
                        // BasePage.buildSoapEnvelope then wraps it for the MobileOperatorCheck
                        // operation.
                        String strrequest =
                                "<MRREQ>"
                                        + "<REQTYPE>MOPRCH</REQTYPE>"
                                        + "<MOBILENO>"
                                        + AppConfig.mobileNumber.trim()
                                        + "</MOBILENO>"
                                        + "<SMSPWD>"
                                        + AppConfig.smsPassword.trim()
                                        + "</SMSPWD>"
                                        + "<MOBNO>"
                                        + TextUtils.htmlEncode(str_MobileNo)
                                        + "</MOBNO>"
                                        + "</MRREQ>";
                        String strsign = BasePage.buildSoapEnvelope(strrequest, "MobileOperatorCheck");
                        ConfigBuilder builder =
                                AppConfig.newPostRequest("https://recharge-service.example/mRechargewsa/OtherService.asmx");
                        // Sent as application/soap+xml with the envelope's bytes as the body.
                        // OperatorLookupCallback receives the activity when the request is
                        // enqueued.
                        builder.localeTag = "application/soap+xml";
                        builder.data = strsign.getBytes();
                        builder.value = "MobileOperatorCheck";
                        builder.flags = 3;
                        builder.build().enqueue(new OperatorLookupCallback(((PrepaidOperatorCheck) target)));
                    } catch (Exception e) {
                        // Any exception while building or enqueuing hides the progress shown above
                        // and shows the connection message instead.
                        BasePage.hideProgress();
                        e.printStackTrace();
                        BasePage.showMessage(
                                ((PrepaidOperatorCheck) target),
                                R.drawable.error,
                                ((PrepaidOperatorCheck) target)
                                        .getResources()
                                        .getString(R.string.connection_time));
                    }
                    return;
                }
                return;
            case 4:
                double doubleValue;
                double doubleValue2;
                // When the fee field is empty, the total alone is shown. Otherwise fee plus total
                // is shown, for example 10 plus 250 gives "260.0". While either text is not a
                // number (empty, or only ".") the shown total stays as it is.
                try {
                    if (((NPUtilityDetails) target).getCcfAmountField().getText().toString().length() == 0) {
                        doubleValue =
                                Double.parseDouble(
                                        ((NPUtilityDetails) target).getTotalAmountField().getText().toString());
                        doubleValue2 = 0;
                    } else {
                        doubleValue =
                                Double.parseDouble(
                                        ((NPUtilityDetails) target).getCcfAmountField().getText().toString());
                        doubleValue2 =
                                Double.parseDouble(
                                        ((NPUtilityDetails) target).getTotalAmountField().getText().toString());
                    }
                } catch (NumberFormatException e) {
                    return;
                }
                double totalAmount = doubleValue2 + doubleValue;
                ((NPUtilityDetails) target).getAmountAfterCcfView().setText(String.valueOf(totalAmount));
                return;
            case 5:
                return;
            case 6:
                return;
            // Records H's text in s0 and passes to x whether it is non-empty. O is made visible
            // (0) only when q0 is true, j0 is false and s0 is empty; in that case M_3 is set gone
            // (8), and otherwise O is gone.
            default:
                ((SearchView) target).x(
                        !TextUtils.isEmpty(
                                ((SearchView) target).s0 = ((SearchView) target).H.getText()));
                boolean showVoice = false;
                if (((SearchView) target).q0
                        && !((SearchView) target).j0
                        && TextUtils.isEmpty(((SearchView) target).s0)) {
                    ((SearchView) target).M_3.setVisibility(8);
                    showVoice = true;
                }
                ((SearchView) target).O.setVisibility(
                        showVoice ? 0 : 8);
                ((SearchView) target).t();
                ((SearchView) target).w();
                // f0.a is called only when the text differs from r0, the text of the previous
                // callback, so the same text is not reported twice. r0 is updated afterwards
                // either way.
                if (((SearchView) target).f0 != null
                        && !TextUtils.equals(charSequence, ((SearchView) target).r0)) {
                    ((SearchView) target).f0.a(charSequence.toString());
                }
                ((SearchView) target).r0 = charSequence.toString();
                return;
        }
    }
}
