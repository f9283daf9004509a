package app.adapters;

import android.content.DialogInterface;

import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.TopupRequestList;

/**
 * Reusable {@link DialogInterface.OnClickListener} dispatched by an integer
 * action code.
 *
 * <p>The supplied action code picks behaviour:
 * <ul>
 *   <li>{@code 3}  – set the selected wallet index to 1 and dismiss.</li>
 *   <li>{@code 4}  – set the selected wallet index from the clicked item;
 *       the dialog stays open.</li>
 *   <li>{@code 8}  – dismiss the dialog, remove the selected entry from
 *       {@link ExpandableItemAdapter} and refresh the topup request list.</li>
 *   <li>any other code – dismiss.</li>
 * </ul>
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Action codes select behaviour in onClick; all codes except 4 dismiss the dialog.
     */
    static final int ACTION_OP_LIST_DISMISS = 0;
    static final int ACTION_FILTER_STATUS_DISMISS = 1;
    static final int ACTION_OPERATOR_CATEGORY_DISMISS = 2;
    static final int ACTION_PROD_MENU_WALLET = 3;
    static final int ACTION_PROD_LIST_WALLET = 4;
    static final int ACTION_PROD_LIST_BALANCE = 5;
    static final int ACTION_PROD_LIST_DISMISS = 6;
    static final int ACTION_REVOKE_TALENT = 7;
    static final int ACTION_CONFIRM_DELETE_GROUP = 8;
    static final int ACTION_LOGOUT = 9;
    static final int ACTION_REMOVE_ENTRY = 10;

    public final int action;

    public DialogClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every branch except ACTION_PROD_LIST_WALLET dismisses; unknown codes fall to default and
        // also dismiss.
        switch (action) {
            case  ACTION_OPERATOR_CATEGORY_DISMISS:
                  dialog.dismiss();
                  break;
              case  ACTION_LOGOUT:
                  dialog.dismiss();
                  break;
              
            // Dismiss happens before the list is mutated. The group removed is the one held in the
            // static selectedGroup, and the list adapter is then told to redraw.
            case ACTION_CONFIRM_DELETE_GROUP:
                dialog.dismiss();
                // This instance is created and discarded; only the static members below are used.
                new ExpandableItemAdapter();
                ExpandableItemAdapter.groups.remove(ExpandableItemAdapter.selectedGroup);
                TopupRequestList.expandableAdapter.notifyDataSetChanged();
                break;
            case ACTION_REVOKE_TALENT:
                dialog.dismiss();
                break;
            case ACTION_PROD_LIST_WALLET:
                // The clicked list index is zero-based while the wallet index is stored one-based,
                // so the first item (which 0) becomes 1. The dialog stays open so the choice can
                // be changed.
                BaseActivity.selectedWalletIndex = which + 1;
                break;
            case ACTION_PROD_MENU_WALLET:
                // The menu path always selects wallet 1, whichever item was clicked.
                BaseActivity.selectedWalletIndex = 1;
                dialog.dismiss();
                break;
              case  ACTION_PROD_LIST_BALANCE:
                  dialog.dismiss();
                  break;
              case  ACTION_PROD_LIST_DISMISS:
                  dialog.dismiss();
                  break;
              case  ACTION_FILTER_STATUS_DISMISS:
                  dialog.dismiss();
                  break;
              case  ACTION_OP_LIST_DISMISS:
                  dialog.dismiss();
                  break;
              default:
                  dialog.dismiss();
                  break;
        }
    }
}
