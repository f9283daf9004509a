/*
 * Routes clicks from several adapters by action type, using the stored position to find the row or
 * page that was clicked. Types 0 and 3 open a remark dialog for a transaction row, type 1 asks to
 * confirm deleting a setting, and type 2 maps a dashboard tile's title to a screen or an in-place
 * action. Any other type opens one of three transfer screens from a pager. Each branch casts owner
 * to the adapter type it expects and reads that adapter's context, which must be an Activity
 * wherever the branch casts it. No state is kept between clicks.
 */
package app.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.norvalia.BasePage;
import com.norvalia.OSerDynamicOpt;
import com.belvador.dashboard.AEPSSettlement;
import com.belvador.dashboard.ComplaintRegister;
import com.belvador.dashboard.ComplaintStatus;
import com.belvador.dashboard.DMRCMNHome;
import com.belvador.dashboard.DTH;
import com.belvador.dashboard.IcIcIUPI;
import com.belvador.dashboard.PaytmUPI;
import com.belvador.dashboard.DTHActivation_connection;
import com.belvador.dashboard.New_KYCUpload;
import com.belvador.dashboard.Postpaid;
import com.belvador.dashboard.Prepaid;
import com.belvador.dashboard.Registration;
import com.belvador.dashboard.ReportList;
import com.belvador.dashboard.TopupRequest;
import com.belvador.dashboard.TopupTransfer;
import com.belvador.dashboard.TransactionStatus;
import com.belvador.dashboard.VoucherEntry;
import com.belvador.dashboard.VoucherReportsInput;
import com.belvador.dashboard.memberdebit;
import com.belvador.dashboard.settingList;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTRefund;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNMTReport;

import dialog.AlertDialogBuilder;
import app.billing.RemarkHolder;
import registerReceiver.XmlBuilder;
import app.interfaces.TopupHandler;
import layout.LayoutHelper;
import logging.ErrorLogger;
import app.model.MenuItem2;
import app.model.TransactionItem;
import models.TopupItem;
import models.SettingItem;
import app.recharge.DiscountRedeemDialog;
import app.support.PaymentCallback;
import app.ui.MenuPagerAdapter;
import app.util.AppConfig;

public final class NavClickListener implements View.OnClickListener {
    /**
     * Picks the branch. 0 to 3 have their own cases, and every other value is treated as the pager
     * case.
     */
    public final int actionType;
    public final Object owner;
    /**
     * Index into the owner's items list, or the page number in the pager case. It is fixed when
     * the listener is created, so each bound row needs its own listener.
     */
    public final int position;

    /**
     * Arguments come in the order owner, position, type. Swapping the two ints still compiles but
     * selects the wrong branch or row.
     */
    public NavClickListener(Object owner, int position, int type) {
        this.actionType = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0: {
                TransactionAdapter transactionAdapter = (TransactionAdapter) owner;
                // Shows a RemarkHolder dialog titled with the row's uid and holding its
                // marketName. Any failure, such as an index out of range, is printed and logged
                // instead of crashing.
                try {
                    FragmentManager manager = ((Activity) transactionAdapter.context).getFragmentManager();
                    Context context = transactionAdapter.context;
                    String title = ((TopupItem) transactionAdapter.items.get(position)).uid;
                    String remark = ((TopupItem) transactionAdapter.items.get(position)).marketName;
                    new RemarkHolder(context, title, remark).show(manager, "dialog");
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorLogger.log(e);
                }
                return;
            }
            case 1: {
                SettingListAdapter settingAdapter = (SettingListAdapter) owner;
                Context context = settingAdapter.context;
                // The new builder replaces any earlier one on the adapter. The setting's name is
                // what the CONFIRM handler receives, together with this listener and code 1.
                settingAdapter.dialogBuilder = new AlertDialog.Builder(context);
                String tag = ((SettingItem) settingAdapter.items.get(this.position)).name;
                ((AlertDialog.Builder) settingAdapter.dialogBuilder).setTitle(2131886153);
                ((AlertDialog.Builder) settingAdapter.dialogBuilder).setIcon(2131230907);
                ((AlertDialog.Builder) settingAdapter.dialogBuilder).setMessage("Are you sure you want to delete this?");
                ((AlertDialog.Builder) settingAdapter.dialogBuilder).setPositiveButton("CONFIRM", new app.callbacks.DialogClickListener(this, 1, tag));
                ((AlertDialog.Builder) settingAdapter.dialogBuilder).setNegativeButton("CANCEL", new DialogClickListener(0));
                ((AlertDialog.Builder) settingAdapter.dialogBuilder).show();
                return;
            }
            case 2: {
                MultiViewAdapter adapter = (MultiViewAdapter) owner;
                // The tile is identified by comparing its title with string resources through
                // XmlBuilder.matches. Tests run top to bottom and the first match wins, so a title
                // matching two resources takes the earlier one.
                String selectedTag = ((MenuItem2) adapter.items.get(this.position)).title;

                // Paths that assign tabIntent fall through to the shared start-and-finish at the
                // end, and all other paths return early.
                Intent tabIntent;
                if (XmlBuilder.matches(adapter.context, 2131886399, selectedTag)) {
                    tabIntent = new Intent(adapter.context, Postpaid.class);
                } else if (XmlBuilder.matches(adapter.context, 2131886401, selectedTag)) {
                    tabIntent = new Intent(adapter.context, Prepaid.class);
                } else if (XmlBuilder.matches(adapter.context, 2131886375, selectedTag)) {
                    tabIntent = new Intent(adapter.context, DTH.class);
                } else if (XmlBuilder.matches(adapter.context, 2131886854, selectedTag)) {
                    tabIntent = new Intent(adapter.context, ReportList.class);
                } else if (XmlBuilder.matches(adapter.context, 2131886840, selectedTag)) {
                    tabIntent = new Intent(adapter.context, ComplaintRegister.class);
                } else if (XmlBuilder.matches(adapter.context, 2131886846, selectedTag)) {
                    tabIntent = new Intent(adapter.context, memberdebit.class);
                } else if (XmlBuilder.matches(adapter.context, 2131886841, selectedTag)) {
                    tabIntent = new Intent(adapter.context, ComplaintStatus.class);
                } else if (XmlBuilder.matches(adapter.context, 2131886832, selectedTag)) {
                    tabIntent = new Intent(adapter.context, Registration.class);
                } else if (XmlBuilder.matches(adapter.context, 2131886856, selectedTag)) {
                    tabIntent = new Intent(adapter.context, TopupTransfer.class);
                } else if (XmlBuilder.matches(adapter.context, 2131886858, selectedTag)) {
                    tabIntent = new Intent(adapter.context, VoucherEntry.class);
                } else if (XmlBuilder.matches(adapter.context, 2131886830, selectedTag)) {
                    tabIntent = new Intent(adapter.context, TransactionStatus.class);
                } else if (XmlBuilder.matches(adapter.context, 2131886859, selectedTag)) {
                    // Only this screen and DMRCMNHome below receive extras.
                    tabIntent = new Intent(adapter.context, VoucherReportsInput.class);
                    tabIntent.putExtra("activity_name", "Homepage");
                } else if (XmlBuilder.matches(adapter.context, 2131886634, selectedTag)) {
                    tabIntent = new Intent(adapter.context, OSerDynamicOpt.class);
                } else if (XmlBuilder.matches(adapter.context, 2131886789, selectedTag)) {
                    tabIntent = new Intent(adapter.context, settingList.class);
                } else if (XmlBuilder.matches(adapter.context, 2131886823, selectedTag)) {
                    tabIntent = new Intent(adapter.context, TopupRequest.class);
                } else {
                    if (XmlBuilder.matches(adapter.context, 2131886885, selectedTag)) {
                        // Opens a VIEW intent on a fixed URL prefix followed by AppConfig.cuNo.
                        // Unlike the screen paths, this one does not finish the menu.
                        String url = "https://wa.me/91" + AppConfig.cuNo;
                        Intent viewIntent = new Intent("android.intent.action.VIEW");
                        viewIntent.setData(Uri.parse(url));
                        ((Activity) adapter.context).startActivity(viewIntent);
                        return;
                    }
                    // A match on this resource skips everything below and opens AEPSSettlement
                    // through the else branch.
                    if (!XmlBuilder.matches(adapter.context, 2131886140, selectedTag)) {
                        if (XmlBuilder.matches(adapter.context, 2131886759, selectedTag)) {
                            FragmentManager fM = ((Activity) adapter.context).getFragmentManager();
                            // Shows the discount dialog over the menu without leaving it.
                            new DiscountRedeemDialog(0).show(fM, "dialog");
                            return;
                        }
                        // This tile is checked with equalsIgnoreCase on the resource text instead
                        // of XmlBuilder.matches. When online, it starts an AlertDialogBuilder with
                        // a PaymentCallback of kind 23 holding the adapter; when offline, it shows
                        // an alert. Errors are printed and logged.
                        if (selectedTag.equalsIgnoreCase(adapter.context.getResources().getString(2131886824))) {
                            Context context = adapter.context;
                            try {
                                if (BasePage.isNetworkConnected(context)) {
                                    PaymentCallback callback = new PaymentCallback(23, adapter, context, false);
                                    new AlertDialogBuilder(context, callback).start();
                                    return;
                                }
                                BasePage.showAlert(context, 2131230943, context.getResources().getString(2131886214));
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                ErrorLogger.log(e);
                                return;
                            }
                        }
                        // These tiles show the overlay that LayoutHelper builds from the adapter's
                        // page, which must be a RelativeLayout.
                        if (XmlBuilder.matches(adapter.context, 2131886189, selectedTag) || XmlBuilder.matches(adapter.context, 2131886187, selectedTag)) {
                            LayoutHelper.from((RelativeLayout) adapter.page).show();
                            return;
                        }
                        if (XmlBuilder.matches(adapter.context, 2131886298, selectedTag)) {
                            tabIntent = new Intent(adapter.context, DTHActivation_connection.class);
                        } else {
                            if (XmlBuilder.matches(adapter.context, 2131886324, selectedTag) || XmlBuilder.matches(adapter.context, 2131886345, selectedTag)
                                    || XmlBuilder.matches(adapter.context, 2131886359, selectedTag) || XmlBuilder.matches(adapter.context, 2131886474, selectedTag)
                                    || XmlBuilder.matches(adapter.context, 2131886301, selectedTag)) {
                                LayoutHelper.from((RelativeLayout) adapter.page).show();
                                return;
                            }
                            if (XmlBuilder.matches(adapter.context, 2131886364, selectedTag)) {
                                tabIntent = new Intent(adapter.context, New_KYCUpload.class);
                            } else {
                                // The context must implement TopupHandler. These two tiles differ
                                // only in the value passed to onWalletSelected.
                                if (XmlBuilder.matches(adapter.context, 2131886424, selectedTag)) {
                                    ((TopupHandler) adapter.getContext()).onWalletSelected(0);
                                    return;
                                }
                                if (XmlBuilder.matches(adapter.context, 2131886423, selectedTag)) {
                                    ((TopupHandler) adapter.getContext()).onWalletSelected(424);
                                    return;
                                }
                                // The UPI QR Collection tile opens the member's UPI QR code screen.
                                if (XmlBuilder.matches(adapter.context, 2131886127, selectedTag)) {
                                    adapter.context.startActivity(new Intent(adapter.context, IcIcIUPI.class));
                                    ((Activity) adapter.context).finish();
                                    return;
                                }
                                // If the DMRCMNHome resource does not match, the title either
                                // shows the overlay, opens PaytmUPI on an exact case-sensitive
                                // match, or ends the click with no action.
                                if (!XmlBuilder.matches(adapter.context, 2131886476, selectedTag)) {
                                    if (!XmlBuilder.matches(adapter.context, 2131886127, selectedTag) && !XmlBuilder.matches(adapter.context, 2131886636, selectedTag)) {
                                        if (selectedTag.equals(adapter.context.getResources().getString(2131886653))) {
                                            adapter.context.startActivity(new Intent(adapter.context, PaytmUPI.class));
                                            ((Activity) adapter.context).finish();
                                        }
                                        return;
                                    }
                                    LayoutHelper.from((RelativeLayout) adapter.page).show();
                                    return;
                                }
                                tabIntent = new Intent(adapter.context, DMRCMNHome.class);
                                tabIntent.putExtra("SPTP", "2");
                                // type carries the same resource text that matched this tile.
                                tabIntent.putExtra("type", adapter.context.getResources().getString(2131886476));
                            }
                        }
                    } else {
                        tabIntent = new Intent(adapter.context, AEPSSettlement.class);
                    }
                }
                // Every path that chose a screen starts it and finishes the menu activity, so
                // pressing back does not return to the menu.
                adapter.context.startActivity(tabIntent);
                ((Activity) adapter.context).finish();
                return;
            }
            case 3: {
                // This mirrors case 0, but reads TransactionItem entries from a MultiViewAdapter.
                MultiViewAdapter multiViewAdapter = (MultiViewAdapter) owner;
                // Any failure while reading the row or showing the dialog is printed and logged,
                // and the click does nothing else.
                try {
                    FragmentManager manager2 = ((Activity) multiViewAdapter.context).getFragmentManager();
                    Context context = multiViewAdapter.context;
                    String title = ((TransactionItem) multiViewAdapter.items.get(position)).title;
                    String remark = ((TransactionItem) multiViewAdapter.items.get(position)).remark;
                    new RemarkHolder(context, title, remark).show(manager2, "dialog");
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorLogger.log(e);
                }
                return;
            }
            default: {
                MenuPagerAdapter pagerAdapter = (MenuPagerAdapter) owner;
                // Pages 0, 1 and 2 open DMRCMNBMTSend, DMRCMNBMTRefund and DMRCMNMTReport without
                // finishing the current activity. Any other position does nothing.
                if (position == 0) {
                    Intent backintent = new Intent(pagerAdapter.context, DMRCMNBMTSend.class);
                    ((Activity) pagerAdapter.context).startActivity(backintent);
                    return;
                }

                if (position == 1) {
                    Intent refreshintent = new Intent(pagerAdapter.context, DMRCMNBMTRefund.class);
                    ((Activity) pagerAdapter.context).startActivity(refreshintent);
                    return;
                }

                if (position == 2) {
                    Intent reportIntent = new Intent(pagerAdapter.context, DMRCMNMTReport.class);
                    ((Activity) pagerAdapter.context).startActivity(reportIntent);
                    return;
                }
                return;
            }
        }
    }
}
