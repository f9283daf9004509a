/*
 * Handles taps on the remarks and receipt buttons of one child row in ExpandableItemAdapter. Both
 * paths first store the tapped group and child in the adapter's static selection fields. They then
 * resolve the TransactionItem through getChild. Remarks show a TopupRemarksDialog filled from that
 * item, and receipts send a "GetTopupRequestReceipt" ApiRequest. The adapter's static appContext
 * must already be set, because both paths use it as their context.
 */
package app.adapters;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.view.View;

import com.norvalia.BasePage;

import app.callbacks.ActionHandler;
import logging.ErrorLogger;
import app.model.TransactionItem;
import app.recharge.TopupRemarksDialog;
import app.callbacks2.ApiRequest;
import com.belvador.R;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set by ExpandableItemAdapter, which passes 0 for the remarks button and 1 for the receipt
     * button.
     */
    public final int action;
    public final ExpandableItemAdapter adapter;
    public final int groupPosition;
    public final int childPosition;

    public ActionClickListener(ExpandableItemAdapter adapter, int groupPosition, int childPosition, int action) {
        this.action = action;
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View view) {
        // Action 0 opens the remarks dialog, any other action requests the receipt
        switch (action) {
            case 0: {
                // The static fields are written and then read back, so getChild uses this row's
                // positions even if another row's listener ran before.
                ExpandableItemAdapter.selectedGroup = groupPosition;
                ExpandableItemAdapter.selectedChild = childPosition;

                int groupIndex = ExpandableItemAdapter.selectedGroup;
                int childIndex = ExpandableItemAdapter.selectedChild;
                adapter.selectedItem = (TransactionItem) adapter.getChild(groupIndex, childIndex);

                // appContext is cast to Activity to reach the platform FragmentManager that shows
                // the dialog.
                Activity activity = (Activity) ExpandableItemAdapter.appContext;
                FragmentManager fragmentManager = activity.getFragmentManager();

                TopupRemarksDialog dialog = new TopupRemarksDialog();
                dialog.context = ExpandableItemAdapter.appContext;
                dialog.title = adapter.selectedItem.title;
                dialog.subtitle = adapter.selectedItem.subtitle;
                dialog.reference = adapter.selectedItem.reference;
                dialog.show(fragmentManager, "dialog");
                break;
            }
            default: {
                ExpandableItemAdapter selectedItem = this.adapter;

                try {
                    ExpandableItemAdapter.selectedGroup = groupPosition;
                    ExpandableItemAdapter.selectedChild = childPosition;
                    int groupIndex = ExpandableItemAdapter.selectedGroup;
                    int childIndex = ExpandableItemAdapter.selectedChild;
                    selectedItem.selectedItem = (TransactionItem) selectedItem.getChild(groupIndex, childIndex);

                    // The receipt request is sent only when BasePage.k0 returns true for the
                    // context. Otherwise BasePage.x0 is called with the cross icon and the
                    // alert_myreport string.
                    if (BasePage.k0(ExpandableItemAdapter.appContext)) {
                        Context context = ExpandableItemAdapter.appContext;
                        // The request carries an ActionHandler built with 18 and the item's
                        // subtitle, and execute is given the "GetTopupRequestReceipt" name.
                        ApiRequest request = new ApiRequest(context, new ActionHandler(18), selectedItem.selectedItem.subtitle);
                        request.execute("GetTopupRequestReceipt");
                    } else {
                        Context context = ExpandableItemAdapter.appContext;
                        BasePage.x0(context, R.drawable.cross_latest, context.getResources().getString(R.string.alert_myreport));
                    }
                } catch (Exception e) {
                    // Any exception from the lookup, the request or the alert is printed and
                    // passed to ErrorLogger, so the click handler never throws.
                    e.printStackTrace();
                    ErrorLogger.log(e);
                }
                break;
            }
        }
    }
}
