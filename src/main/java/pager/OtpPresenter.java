/*
 * Serves the pages of a ViewPager of transfer records, one OtpRequest per page. The constructor's
 * type picks one of two layouts: 0 gives a card with an OTP field and a verify button, and any
 * other value gives a card with pay buttons and fee and surcharge figures. Each inflated page's
 * CardView is stored by position in cardViews so BankAdapter can change its elevation while
 * scrolling. The elevation of the first card inflated becomes the shared base. The static
 * submitRtoOtp and resendRtoOtp build XML requests, wrap them as SOAP calls, post them, and hand
 * each reply to a callback given this presenter.
 */
package pager;

import androidx.viewpager.widget.PagerAdapter;

import config.ServerConfig;

import app.adapters.ActionClickListener2;

import app.callbacks4.ActionCallback;

import app.recharge.DashboardClickHandler;

import app.recharge2.ResponseHandler;

import app.tasks.ConfigBuilder;

import app.util.AppConfig;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norvalia.BasePage;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;
import com.solritra.dmrcmnmoneytransfer.R;

import state.AmountState;

import java.util.ArrayList;

public final class OtpPresenter extends PagerAdapter {

    /**
     * 0 selects the OTP-verify layout and every other value selects the pay layout. It is fixed at
     * construction, and every method switches on it.
     */
    public final int viewType;

    /**
     * Base card elevation. It stays 0 until the first page is inflated, and BankAdapter scales
     * from it.
     */
    public float elevation;
    /**
     * Used by both request methods for the network check, dialogs and progress, so it must be set
     * before either is called.
     */
    public Context context;
    // the report pages (ActionCallback fills them) and the screen told of a page choice
    public ArrayList fragments;
    public Object listener;

    public OtpPresenter(int type) {
        viewType=type;
    }

    /**
     * OtpRequest objects, one per page; its size is the page count.
     */
    public ArrayList items;
    /**
     * Must already hold at least getCount() slots, e.g. filled with nulls, because pages are
     * stored with set, not add. A slot is null while its page is not attached.
     */
    public ArrayList cardViews;

    /**
     * Detaches the page and clears its slot, so getCardView returns null for it and BankAdapter
     * skips it.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        switch(viewType){
            case 0:
                container.removeView((View) object);
                cardViews.set(position, null);
                break;
            default:
                container.removeView((View) object);
                cardViews.set(position, null);
                break;
        }
    }

    @Override
    public final int getCount() {
        switch(viewType){
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Inflates the layout for viewType, adds it to the container, fills it from items[i] and
     * records its CardView in slot i. The returned view is the key that isViewFromObject compares
     * by identity.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int i) {
        switch(viewType){
            case 0:
                View view = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.rto_pager_item, container, false);
                container.addView(view);
                OtpRequest item = (OtpRequest) items.get(i);

                TextView txtid = view.findViewById(R.id.txtid);
                TextView txtmobno = view.findViewById(R.id.txtmobno);
                TextView txtamount = view.findViewById(R.id.txtamount);
                TextView txtaccno = view.findViewById(R.id.txtaccno);
                TextView txtbeni = view.findViewById(R.id.txtbeni);
                TextView txtdate = view.findViewById(R.id.txtdate);

                TextView txtstatus = view.findViewById(R.id.txtstatus);
                TextView txtremark = view.findViewById(R.id.txtremark);
                TextView txtbenalert = view.findViewById(R.id.txtbenalert);

                LoadingButton quickVerifyButton = view.findViewById(R.id.btnRTOVerify);

                TextView confirmTxn = view.findViewById(R.id.confirmTxn);
                EditText txtTxnOtp = view.findViewById(R.id.txtTxnOtp);
                LinearLayout ll_txnConfirm = view.findViewById(R.id.ll_txnConfirm);

                txtid.setText(item.id);
                txtmobno.setText(item.mobile);
                txtamount.setText(item.amount);
                txtbeni.setText(item.beneficiaryName);
                txtaccno.setText(item.account);
                txtdate.setText(item.date + " - " + item.time + " - " + item.reference);

                String statusText = item.status;
                txtstatus.setText(statusText);
                txtremark.setText(item.remarks);
                txtbenalert.setText(item.message);
                // The status colour is matched case-insensitively, and an unlisted status keeps
                // the layout's default colour. item.status must not be null here, or
                // equalsIgnoreCase throws.
                if (statusText.equalsIgnoreCase("PENDING")) {
                    txtstatus.setTextColor(Color.BLUE);
                } else if (statusText.equalsIgnoreCase("Success")) {
                    txtstatus.setTextColor(Color.rgb(0, 100, 0));
                } else if (statusText.equalsIgnoreCase("Failed")) {
                    txtstatus.setTextColor(Color.RED);
                } else if (statusText.equalsIgnoreCase("Hold")) {
                    txtstatus.setTextColor(Color.rgb(204, 204, 0));
                } else if (statusText.equalsIgnoreCase("Refunded")) {
                    txtstatus.setTextColor(Color.MAGENTA);
                } else if (statusText.equalsIgnoreCase("Under Queue")) {
                    txtstatus.setTextColor(Color.CYAN);
                } else if (statusText.equalsIgnoreCase("Initiated")) {
                    txtstatus.setTextColor(Color.rgb(200, 51, 2));
                }

                // The tap is passed to ActionClickListener2 with code 5 and this record.
                confirmTxn.setOnClickListener(new ActionClickListener2(this, 5, item));

                // The verify handler receives the OTP field and the button itself, along with this
                // presenter and the record.
                quickVerifyButton.setOnClickListener(new DashboardClickHandler(this, txtTxnOtp, quickVerifyButton, item));

                CardView cardView = view.findViewById(R.id.cardView);
                // Only the first card sets the base, so all cards share one scale.
                if (elevation == 0) {
                    elevation = cardView.getCardElevation();
                }
                // A max of 8 × base matches the peak BankAdapter sets, base + 7 × base; a base of
                // 2 allows up to 16.
                cardView.setMaxCardElevation(elevation * 8.0F);

                cardViews.set(i, cardView);
                return view;
            default:
                View view1 = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.card_layout_admor_pager1, container, false);
                container.addView(view1);
                OtpRequest item1 = (OtpRequest) items.get(i);

                TextView txtid1 = view1.findViewById(R.id.txtid);
                TextView txtmobno1 = view1.findViewById(R.id.txtmobno);
                TextView txtamount1 = view1.findViewById(R.id.txtamount);
                TextView txtaccno1 = view1.findViewById(R.id.txtaccno);
                TextView txtbeni1 = view1.findViewById(R.id.txtbeni);
                TextView txtdate1 = view1.findViewById(R.id.txtdate);

                TextView txtstatus1 = view1.findViewById(R.id.txtstatus);
                TextView txtremark1 = view1.findViewById(R.id.txtremark);
                TextView txtbenalert1 = view1.findViewById(R.id.txtbenalert);

                LoadingButton btnPay = view1.findViewById(R.id.btnPay);
                LoadingButton btnRTOPay = view1.findViewById(R.id.btnRTOVerify);


                // Setting the texts
                txtid1.setText(item1.id);
                txtmobno1.setText(item1.mobile);
                // The amount is followed by the fee in brackets, e.g. "500 (10)"; the account line
                // below shows the surcharge the same way.
                txtamount1.setText(item1.amount + " (" + item1.fee + ")");
                txtbeni1.setText(item1.beneficiaryName);
                txtaccno1.setText(item1.account + " (" + item1.surcharge + ")");
                txtdate1.setText(item1.date + " - " + item1.time + " - " + item1.reference);

                String statusText1 = item1.status;
                txtstatus1.setText(statusText1);
                txtremark1.setText(item1.remarks);
                txtbenalert1.setText(item1.message);
                if (statusText1.equalsIgnoreCase("PENDING")) {
                    txtstatus1.setTextColor(Color.BLUE);
                } else if (statusText1.equalsIgnoreCase("Success")) {
                    txtstatus1.setTextColor(Color.rgb(0, 100, 0));
                } else if (statusText1.equalsIgnoreCase("Failed")) {
                    txtstatus1.setTextColor(Color.RED);
                } else if (statusText1.equalsIgnoreCase("Hold")) {
                    txtstatus1.setTextColor(Color.rgb(204, 204, 0));
                } else if (statusText1.equalsIgnoreCase("Refunded")) {
                    txtstatus1.setTextColor(Color.MAGENTA);
                } else if (statusText1.equalsIgnoreCase("Under Queue")) {
                    txtstatus1.setTextColor(Color.CYAN);
                } else if (statusText1.equalsIgnoreCase("Initiated")) {
                    txtstatus1.setTextColor(Color.rgb(200, 51, 2));
                }

                // The pay button sends code 6 with this record.
                btnPay.setOnClickListener(new ActionClickListener2(this, 6, item1));

                CardView cardView1 = view1.findViewById(R.id.cardView);
                // Same base-elevation rule as layout 0.
                if (elevation == 0) {
                    elevation = cardView1.getCardElevation();
                }
                cardView1.setMaxCardElevation(elevation * 8.0F);

                cardViews.set(i, cardView1);
                return view1;
        }
    }

    /**
     * Pages are identified by the inflated view itself, which instantiateItem returns as its key.
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        switch(viewType){
            case 0:
                return view == object;
            default:
                return view == object;
        }
    }

    /**
     * Returns 0 until a page has been inflated; until then BankAdapter computes every elevation as
     * 0.
     */
    public final float getElevation() {
        switch(viewType){
            case 0:
                return elevation;
            default:
                return elevation;
        }
    }

    /**
     * Returns null for a page that was destroyed or never inflated, and BankAdapter checks for
     * that.
     */
    public final CardView getCardView(int position) {
        switch(viewType){
            case 0:
                return (CardView) cardViews.get(position);
            default:
                return (CardView) cardViews.get(position);
        }
    }

    /**
     * Replaces the five XML special characters with entities, e.g. "a<b" becomes "a&lt;b". Null
     * returns null, which string concatenation then writes as "null".
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int k = 0; k < value.length(); k++) {
            char c = value.charAt(k);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Sends a transaction id and OTP for confirmation. When offline it shows an error dialog and
     * sends nothing. Otherwise it shows progress, builds the MRREQ XML from the escaped tid and
     * OTP plus stored account and service values, wraps it as the SOAP call DMRCMN_SubmitRTOTP and
     * posts it to AppService.asmx. The reply goes to ActionCallback with code 29, the presenter
     * and the button. Exceptions are caught and printed, never rethrown.
     */
    public static void submitRtoOtp(OtpPresenter otpPresenter, String tid, LoadingButton loadingButton, String otp) {
        Context mContext = otpPresenter.context;
        try {
            if (!BasePage.isNetworkConnected(mContext)) {
                new DMRCMNBasePage();
                DMRCMNBasePage.showErrorDialog(mContext, mContext.getResources().getString(R.string.internetcheck));
                return;
            }
            BasePage.showProgress(mContext);

            String strRequest = "<MRREQ><REQTYPE>DMRSRTO</REQTYPE><MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO><SMSPWD>" +
                    AppConfig.smsPassword + "</SMSPWD><TID>" + escapeXml(tid) + "</TID><OTP>" + escapeXml(otp) +
                    "</OTP><SPTP>" + AmountState.serviceType + "</SPTP><BNKPP>" + DMRCMNBMTSend.bankPp + "</BNKPP></MRREQ>";
            BasePage bp = new BasePage();
            String strData = bp.buildSoapRequest(strRequest, "DMRCMN_SubmitRTOTP");

            ConfigBuilder builder = AppConfig.createState(ServerConfig.baseUrl + "AppService.asmx");
            builder.contentType = "application/soap+xml";
            // getBytes() encodes the body in the platform default charset.
            builder.body = strData.getBytes();
            builder.tag = "DMRCMN_SubmitRTOTP";
            builder.priority = 3;
            builder.build().execute(new ActionCallback(29, otpPresenter, loadingButton, false));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Follows the same flow as submitRtoOtp but sends no OTP. It uses request type DMRRRTO and the
     * SOAP call DMRCMN_ResendRTOTP, and the reply is handled by ResponseHandler with code 24.
     */
    public static void resendRtoOtp(OtpPresenter otpPresenter, String tid) {
        Context mContext = otpPresenter.context;
        try {
            if (!BasePage.isNetworkConnected(mContext)) {
                new DMRCMNBasePage();
                DMRCMNBasePage.showErrorDialog(mContext, mContext.getResources().getString(R.string.internetcheck));
                return;
            }
            BasePage.showProgress(mContext);

            String strRequest = "<MRREQ><REQTYPE>DMRRRTO</REQTYPE><MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO><SMSPWD>" +
                    AppConfig.smsPassword + "</SMSPWD><TID>" + escapeXml(tid) + "</TID><SPTP>" + AmountState.serviceType + "</SPTP><BNKPP>" + DMRCMNBMTSend.bankPp + "</BNKPP></MRREQ>";
            BasePage bp = new BasePage();
            String strData = bp.buildSoapRequest(strRequest, "DMRCMN_ResendRTOTP");

            ConfigBuilder builder = AppConfig.createState(ServerConfig.baseUrl + "AppService.asmx");
            builder.contentType = "application/soap+xml";
            builder.body = strData.getBytes();
            builder.tag = "DMRCMN_ResendRTOTP";
            builder.priority = 3;
            builder.build().execute(new ResponseHandler(24, otpPresenter));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
