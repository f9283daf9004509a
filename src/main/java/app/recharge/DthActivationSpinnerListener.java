/*
 * Reacts to selections in the spinners of the DTH activation screen, with kind telling which
 * spinner it serves, and shares its results through static AmountState fields. Kind 0 stores the
 * picked operator and requests that operator's data. Kinds 1 to 3 store the service, type and town
 * ids and call loadDetails once all three are non-empty. Any other kind fills or hides the details
 * panel from the picked offer or type. Because the three ids are shared statics, they can be
 * picked in any order, and the last one completes the set.
 */
package app.recharge;

import android.view.View;
import android.widget.AdapterView;

import com.norvalia.BasePage;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.DTHActivation_connection;

import app.model.OperatorInfo;
import app.model.ServiceItem;
import app.model.TypeItem;
import model.DthOffer;
import app.recharge2.DthRequest;
import state.AmountState;
import app.wrapper.TaggedHolder;

public final class DthActivationSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final DTHActivation_connection owner;

    /**
     * 0 is operator, 1 service, 2 type and 3 town; every other value takes the details branch.
     */
    public final int kind;

    public DthActivationSpinnerListener(DTHActivation_connection dthActivation_connection, int kind) {
        this.kind = kind;
        this.owner = dthActivation_connection;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        TypeItem typeItem;
        switch (kind) {
            case 0:
                OperatorInfo info = owner.operatorAdapter.getOperator(position);
                // The operator's SMS code is kept in the static BaseActivity.savedPassword, the
                // same value DthConfirmListener later passes as the last recharge argument.
                BaseActivity.savedPassword = info.smsCode;
                AmountState.operatorId = info.serviceId;
                String str = AmountState.operatorId;
                if (str != null && str != "") {
                    try {
                        // Without a network the request is silently skipped, but the operator
                        // values stored above are kept.
                        if (BasePage.isNetworkAvailable(owner)) {
                            TaggedHolder taskHolder = new TaggedHolder(29, owner);
                            String selOperator = AmountState.operatorId;
                            // The request carries an empty mobile number and the operator id; its
                            // answer goes to the owner through TaggedHolder tag 29.
                            DthRequest request = new DthRequest(0);
                            request.mobileNo = "";
                            request.context = owner;
                            request.extraB = taskHolder;
                            request.sid = selOperator;
                            request.execute();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                return;
            case 1:
                // The position indexes bclItems directly, so that list must be in the adapter's
                // order.
                ServiceItem sitem = (ServiceItem) AmountState.bclItems.get(position);
                owner.firstItem = sitem;
                if (owner.firstItem != null)
                    AmountState.serviceId = owner.firstItem.btId;

                // For example, with service and type already chosen but town still empty, nothing
                // loads; picking a town then runs loadDetails, and any later change to one of the
                // three runs it again.
                if (AmountState.serviceId != "" && AmountState.typeId != "" && AmountState.townId != "")
                    DTHActivation_connection.loadDetails(this.owner);

                return;
            case 2:
                ServiceItem customerItem = (ServiceItem) AmountState.categoryItems.get(position);
                this.owner.secondItem = customerItem;

                if (this.owner.secondItem != null)
                    AmountState.typeId = this.owner.secondItem.ctId;

                if (AmountState.serviceId != "" && AmountState.typeId != "" && AmountState.townId != "")
                    DTHActivation_connection.loadDetails(this.owner);
                return;
            case 3:
                ServiceItem customerItem2 = (ServiceItem) AmountState.areaItems.get(position);
                this.owner.thirdItem = customerItem2;

                if (this.owner.thirdItem != null)
                    AmountState.townId = this.owner.thirdItem.lgId;

                if (AmountState.serviceId != "" && AmountState.typeId != "" && AmountState.townId != "")
                    DTHActivation_connection.loadDetails(this.owner);
                return;

            default:
                // This spinner shows the offer list that the offer answer keeps in AmountState.amounts
                // (nothing fills typeOptions): the picked offer gives the plan, pack and amount that
                // ViewClickHandler kind 6 asks for, with the chosen language and box type.
                if (AmountState.typeOptions == null && AmountState.amounts != null) {
                    DthOffer offer = (DthOffer) AmountState.amounts.get(position);
                    // An offer with an empty id hides the panel but leaves the plan, pack and
                    // amount from the previous pick in AmountState.
                    if (offer.offerId.isEmpty()) {
                        // 8 is View.GONE; the 0 used further down is View.VISIBLE.
                        this.owner.typeDetailsLayout.setVisibility(8);
                        return;
                    }
                    AmountState.planId = offer.offerId;
                    AmountState.packageName = offer.offerName;
                    AmountState.amount = offer.amount;
                    // Channel pack and connection type reuse the town and service ids from the
                    // kind 3 and kind 1 spinners.
                    AmountState.channelPack = AmountState.townId;
                    AmountState.connectionType = AmountState.serviceId;
                    this.owner.typeNameText.setText(offer.offerName);
                    this.owner.typeDescriptionText.setText("Validity : " + offer.rtd + " days");
                    this.owner.typeDetailsText.setText("Amount : " + offer.amount);
                    this.owner.typeDetailsLayout.setVisibility(0);
                    return;
                }
                typeItem = (TypeItem) AmountState.typeOptions.get(position);
                owner.selectedType = typeItem;
                TypeItem typeItem2 = owner.selectedType;
                // A type named Select, in any letter case, counts as no choice and hides the panel
                // without clearing typeSelection.
                if (typeItem2 != null && (!typeItem2.name.equalsIgnoreCase("Select"))) {
                    AmountState.typeSelection = this.owner.selectedType.id;
                    this.owner.typeNameText.setText (typeItem.name);
                    this.owner.typeDescriptionText.setText (typeItem.description);
                    this.owner.typeDetailsText.setText (typeItem.details);
                    this.owner.typeDetailsLayout.setVisibility(0);
                    return;
                }
                this.owner.typeDetailsLayout.setVisibility(8);
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // No spinner reacts when its selection is cleared.
        switch (this.kind) {
            default:
                return;
        }
    }
}
