/*
 * Hands a JSON reply for an NPSelfBank screen to NPSelfBank.parseBankList.
 */
package app.callbacks3;

import com.nornenix.NPSelfBank;

import listeners.JsonResponseListener;

import org.json.JSONObject;

public final class SelfBankCallback implements JsonResponseListener {

    /**
     * Stored at construction; 0 and any other value end in the same parseBankList call with the
     * same arguments.
     */
    public final int flag;
    public final NPSelfBank bank;

    public SelfBankCallback( NPSelfBank newAddBenBankList, int flag) {
        this.flag = flag;
        bank  = newAddBenBankList;
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
	  switch (flag) {
	  case 0:
		  NPSelfBank.parseBankList(bank, jsonObject);
		  return;

	  default:
		  NPSelfBank.parseBankList(bank, jsonObject);
		  return;
	  }
    }

}
