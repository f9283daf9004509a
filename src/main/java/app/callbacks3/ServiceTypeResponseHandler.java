/*
 * Handles JSON replies for one NPUtilityDetails activity. In mode 0, a successful reply becomes
 * spinner options: a "--- Select ---" entry with an empty value comes first, then the entries from
 * the reply. These are added to the activity's masterData list, and spinnerAdapter is then
 * refreshed. A non-zero STCODE adds only that placeholder and shows the STMSG text. Modes 1, 2 and
 * any other value pass the reply to NPUtilityDetails.handleResponse.
 */
package app.callbacks3;

import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.nornenix.MainActivity;
import com.nornenix.NPUtilityDetails;
import com.nornenix.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import listeners.JsonResponseListener;
import callbacks.OptionList;

public final class ServiceTypeResponseHandler implements JsonResponseListener {

    public final int mode;
    public final NPUtilityDetails details;

    public ServiceTypeResponseHandler(NPUtilityDetails details, int type) {
        this.mode = type;
        this.details = details;
    }

    @Override
    public final void onResponse(JSONObject json) {
        NPUtilityDetails utilityDetails = this.details;
        switch (this.mode) {
            case 0:
                int i = NPUtilityDetails.DEFAULT_CODE;
                try {
                    // STCODE 0 marks success; STMSG then holds either an array of options or a
                    // single option object, each with display text in DF and a value in VF.
                    if (json.getInt("STCODE") == 0) {
                        Object stMsg = json.get("STMSG");
                        boolean arrayFlag = stMsg instanceof JSONArray;
                        new ArrayList<>();
                        if (arrayFlag) {
                            JSONArray fieldArray = json.getJSONArray("STMSG");
                            int index = 0;
                            // The do-while runs once before checking the length, so an empty STMSG
                            // array still reaches getJSONObject(0), which throws into the catch
                            // below.
                            do {
                                // The placeholder goes to position 0 on the first pass only, and
                                // each entry goes to index + 1. With an empty masterData and two
                                // entries, the list becomes placeholder, entry 0, entry 1.
                                if (index == 0) {
                                    SelectOption option = new SelectOption();
                                    option.label = "--- Select ---";
                                    option.value = "";
                                    OptionList optionList_1 = utilityDetails.masterData;
                                    optionList_1.items.add(0, option);
                                }

                                SelectOption option = new SelectOption();
                                JSONObject fieldObject = fieldArray.getJSONObject(index);

                                option.label = fieldObject.getString("DF");
                                option.value = fieldObject.getString("VF");
                                OptionList optionList_5 = utilityDetails.masterData;
                                if (optionList_5 != null) {
                                    optionList_5.items.add(index + 1, option);
                                }
                                index++;
                            } while (index < fieldArray.length());
                        } else if (stMsg instanceof JSONObject) {
                            JSONObject fieldObject = json.getJSONObject("STMSG");
                            SelectOption selectOption = new SelectOption();
                            selectOption.label = "--- Select ---";
                            selectOption.value = "";
                            OptionList optionList_7 = utilityDetails.masterData;
                            if (optionList_7 != null) {
                                optionList_7.items.add(0, selectOption);
                            }

                            selectOption = new SelectOption();
                            selectOption.label = fieldObject.getString("DF");
                            selectOption.value = fieldObject.getString("VF");
                            OptionList optionList_10 = utilityDetails.masterData;
                            if (optionList_10 != null) {
                                optionList_10.items.add(1, selectOption);
                            }
                        }

                        // Options reach the adapter only after parsing ends; ArrayAdapter.addAll
                        // appends, so anything already in the adapter stays ahead of them.
                        ArrayAdapter adapter_1 = utilityDetails.spinnerAdapter;
                        if (adapter_1 != null) {
                            OptionList optionList_dp = utilityDetails.masterData;
                            ArrayList optionList_dp_1 = optionList_dp != null ? optionList_dp.items : null;
                            adapter_1.addAll(optionList_dp_1);
                        }
                        // notifyDataSetChanged makes the spinner redraw with the appended items.
                        BaseAdapter adapter_2 = utilityDetails.spinnerAdapter;
                        if (adapter_2 != null) {
                            adapter_2.notifyDataSetChanged();
                        }
                    } else {
                        SelectOption option = new SelectOption();
                        option.label = "--- Select ---";
                        option.value = "";
                        OptionList optionList_14 = utilityDetails.masterData;
                        if (optionList_14 != null) {
                            optionList_14.items.add(0, option);
                        }
                        // The placeholder is still added so the list has a first entry, and here
                        // STMSG is read as the error text.
                        MainActivity.showMessage(utilityDetails, R.drawable.fail, json.getString("STMSG"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MainActivity.showMessage(utilityDetails, R.drawable.fail, "Exception Generate");
                }
                return;
            // Modes 1 and 2 are separate values used by callers, such as mode 2 for bill payment,
            // but they are handled exactly like the default.
            case 1:
                NPUtilityDetails.handleResponse(utilityDetails, json);
                return;
            case 2:
                NPUtilityDetails.handleResponse(utilityDetails, json);
                return;
            default:
                NPUtilityDetails.handleResponse(utilityDetails, json);
                return;
        }
    }
}
