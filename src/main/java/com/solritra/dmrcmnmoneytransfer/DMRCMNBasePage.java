/*
 * Base activity for the money-transfer screens. onCreate hands the activity to ServerConfig.setup
 * before any subclass code runs. Static helpers build modal error and info dialogs through
 * DialogBuilder. showReceipt turns one transaction into an HTML page and loads it into a WebView
 * that is never shown, where a PrintWebViewClient takes over once the page has loaded.
 * DMRCMNMTReport extends this class and calls its error dialog for validation and network
 * messages.
 */
package com.solritra.dmrcmnmoneytransfer;

import config.ServerConfig;

import app.adapters.ActionClickListener2;

import app.billing.PrintWebViewClient;

import app.util.AppConfig;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.C_2;
import androidx.fragment.app.K_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;
import java.util.TimeZone;

import app.dialog.DialogBuilder;

public class DMRCMNBasePage extends AppCompatActivity {

    public static final int BASE_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs right after super.onCreate. Subclasses such as DMRCMNMTReport call
        // super.onCreate first, so setup has already been given the activity before they inflate
        // layouts or read ServerConfig.baseUrl.
        ServerConfig.setup(this);
    }

    /**
     * Shows a modal error dialog with a single OK button; setCancelable(false) means the user can
     * only leave it through that button.
     */
    // The Kotlin handlers call showErrorDialog and showInfoDialog by their short names.
    public static void N(Context context, String message) {
        // N is a pass-through to showErrorDialog with the same context and message.
        showErrorDialog(context, message);
    }

    /**
     * O is a pass-through to showInfoDialog with the same context and message.
     */
    public static void O(Context context, String message) {
        showInfoDialog(context, message);
    }

    /**
     * Error variant of the dialog: builder style 0, the error_circle colour and the error toolbar
     * image. The OK button is configured by hand on dialogBuilder.actionButton instead of through
     * the builder's setters.
     */
    public static void showErrorDialog(Context context, String message) {
        // The second argument is 0 here and 1 in showInfoDialog; that, with the icon and image, is
        // all that tells the two dialogs apart.
        DialogBuilder dialogBuilder = new DialogBuilder(context, 0);
        dialogBuilder.setType(ServerConfig.dialogType);
        dialogBuilder.setMessage(message);
        dialogBuilder.setIcon(R.color.error_circle);
        dialogBuilder.setImage(R.drawable.bg_error_toolbar);
        dialogBuilder.dialog.setCancelable(false);
        String buttonText = context.getString(R.string.success_ok_button);
        Button actionButton = dialogBuilder.actionButton;
        // actionButton may still be null before prepareButtons has run, so its text and visibility
        // are set only when it exists.
        if (actionButton != null) {
            actionButton.setText(buttonText);
            actionButton.setVisibility(View.VISIBLE);
        }
        dialogBuilder.prepareButtons();
        // The button text is applied again after the buttons are prepared
        String buttonTextAgain = context.getString(R.string.success_ok_button);
        Button actionButtonAgain = dialogBuilder.actionButton;
        if (actionButtonAgain != null) {
            actionButtonAgain.setText(buttonTextAgain);
            actionButtonAgain.setVisibility(View.VISIBLE);
        }
        K_2 action = new K_2(1);
        ActionClickListener2 clickListener = new ActionClickListener2(dialogBuilder, 8, action);
        dialogBuilder.actionButton.setOnClickListener(clickListener);
        // show comes last, so the message, images, text and listener are all in place before the
        // dialog appears.
        dialogBuilder.show();
    }

    /**
     * Info variant: builder style 1, the info_circle colour and the info toolbar image. Here the
     * builder's own setters handle the button text and click, and the secondary and alt buttons
     * are hidden so OK is the only way out of this non-cancelable dialog.
     */
    public static void showInfoDialog(Context context, String message) {
        DialogBuilder dialogBuilder = new DialogBuilder(context, 1);
        dialogBuilder.setType(ServerConfig.dialogType);
        dialogBuilder.setMessage(message);
        dialogBuilder.setIcon(R.color.info_circle);
        dialogBuilder.setImage(R.drawable.bg_info_toolbar);
        dialogBuilder.dialog.setCancelable(false);
        dialogBuilder.setActionButtonText(context.getString(R.string.success_ok_button));
        dialogBuilder.hideSecondary();
        dialogBuilder.hideAltButton();
        dialogBuilder.setActionButtonClick(new C_2(2));
        dialogBuilder.show();
    }


    /**
     * String.valueOf turns a null field into the text "null" rather than throwing. htmlEncode then
     * escapes the characters HTML treats specially, so "A&B" becomes "A&amp;B" and a value can't
     * add tags to the receipt.
     */
    private static String escapeHtml(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Builds the receipt page for one transaction and loads it into a WebView that is made here
     * and never attached to a layout; the PrintWebViewClient client acts on the page once it loads.
     */
    public final void showReceipt(Context context, String BankRefNo,
                             String TID, String name, String mobile,
                             String benname, String acno, String amount,
                             String TxDate,String Status,String transactionMode) {

        // The WebView gets the caller's context and is never added to a view hierarchy. It exists
        // only to render the receipt page.
        WebView wv = new WebView(context);

        // The client is set before loadDataWithBaseURL so it is already in place when the page
        // finishes loading. It receives this activity, the passed context and the value 1.
        wv.setWebViewClient(new PrintWebViewClient(DMRCMNBasePage.this, context,1));


        Calendar dateNow = Calendar.getInstance();
        // Switching the zone after getInstance makes every get below report Asia/Calcutta local
        // time whatever the device zone is. At 20:00 UTC, for example, hour reads 1 and minute 30,
        // because the offset is +5:30.
        dateNow.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        int year = dateNow.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the +1 gives 1 to 12.
        int month = dateNow.get(Calendar.MONTH) + 1;
        int day = dateNow.get(Calendar.DAY_OF_MONTH);

        int hour = dateNow.get(Calendar.HOUR_OF_DAY);
        int min = dateNow.get(Calendar.MINUTE);
        int sec = dateNow.getActualMinimum(Calendar.SECOND);

        // Parts are joined with colons and no zero padding, so hour 9 and minute 5 show as "9:5".
        // receiptHeading is inserted as markup, not through escapeHtml, and the br tag puts the
        // timestamp on its own line.
        String heading = AppConfig.receiptHeading + "<br/> at " + String.valueOf(day) + ":" + String.valueOf(month) + ":" + String.valueOf(year) + ":" + hour + ":" + min + ":" + sec;

        String data;

        // The page uses one fixed 250px table. Rows run Trn ID, Sender Name, Sender Mobile,
        // Beneficiary Name, Account, Amount, Transaction Date, Bank Ref No, Status, Transaction
        // Mode. That differs from the parameter order, where BankRefNo comes first. Every caller
        // value goes through escapeHtml, and the print-media style sets page and html margins to
        // zero for printing.
        data = "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title><style type=\"text/css\" media=\"print\">\n" +
                "        @page {\n" +
                "            size: auto; /* auto is the initial value */\n" +
                "            margin: 0mm; /* this affects the margin in the printer settings */\n" +
                "        }\n" +
                "\n" +
                "        html {\n" +
                "            background-color: #FFFFFF;\n" +
                "            margin: 0px; /* this affects the margin on the html before sending to printer */\n" +
                "        }\n" +
                "    </style>\n" +
                "    <style type=\"text/css\">\n" +
                "        .auto-style2 {\n" +
                "            text-align: justify;\n" +
                "        }\n" +
                "\n" +
                "        .auto-style4 {\n" +
                "            text-align: right;\n" +
                "            height: 2px;\n" +
                "            margin-top: 0px;\n" +
                "        }\n" +
                "\n" +
                "        tr {\n" +
                "            border-bottom: 1px solid black;\n" +
                "            border-collapse: collapse;\n" +
                "        }\n" +
                "\n" +
                "        \u200b.newStyle1 {\n" +
                "            font-family: Georgia, \"Times New Roman\", Times, serif;\n" +
                "        }\n" +
                "\n" +
                "        .newStyle2 {\n" +
                "            border-collapse: collapse;\n" +
                "        }\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body onload=\"gotoHtml()\">\n" +
                "    <table style=\"width: auto; margin: 0px auto auto auto; border: none; height: 100%;\">\n" +
                "        <tr style=\"border: none;\">\n" +
                "            <td class=\"auto-style2\" style=\"text-align:center;\">\n" +
                "                <img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/icon.png\" style=\"width:100px; height:34px;\" />\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr style=\"border: none;\">\n" +
                "            <td class=\"auto-style2\" style=\"text-align:center;\">\n" +
                "                <h5 class=\"auto-style4\" style=\"text-align:center;\"></h5>\n" +
                "                <div style=\"height: 15px; width:100%;\">\n" +
                "                    <h4 class=\"auto-style4\" style=\"text-align:center;\">\n" +
                "                        <b><font color=\"blue\"><i>PAYMENT RECEIPT</i> </font></b>\n" +
                "                    </h4>\n" +
                "                </div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <table style=\"width: 250px; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; border-radius: 10px 10px; align:center;\">\n" +
                "                   <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Trn ID</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtTxDate\" style=\"font-size: 14px;\">"+escapeHtml(TID)+"</td>\n" +
                "                    </tr>\n"+
                "                    <tr style=\"border: none;padding:0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Sender Name</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtSN\" style=\"font-size: 14px;\">"+escapeHtml(name)+"</td>\n" +
                "                    </tr>\n" +
                "                    <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Sender Mobile</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtCustMob\" style=\"font-size: 14px;\">"+escapeHtml(mobile)+"</td>\n" +
                "                    </tr>\n" +
                "                    <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Beneficiary Name</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtStatus\" style=\"font-size: 14px;\">"+escapeHtml(benname)+"</td>\n" +
                "                    </tr>\n" +
                "                    </tr>\n" +
                "                       <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Account</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtAmt\" style=\"font-size: 14px;\">"+escapeHtml(acno)+"</td>\n" +
                "                    </tr>\n" +
                "                    </tr>\n" +
                "                       <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Amount</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtAmt\" style=\"font-size: 14px;\">"+escapeHtml(amount)+"</td>\n" +
                "                    </tr>\n" +
                "                    </tr>\n" +
                "                       <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Transaction Date</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtAmt\" style=\"font-size: 14px;\">"+escapeHtml(TxDate)+"</td>\n" +
                "                    </tr>\n" +
                "                    <tr style=\"border: none;padding:0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Bank Ref No</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtTID\" colspan=\"2\" style=\"font-size: 14px;\">"+escapeHtml(BankRefNo)+"</td>\n" +
                "                    </tr>\n" +
                "                    <tr style=\"border: none;padding:0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Status</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtTID\" colspan=\"2\" style=\"font-size: 14px;\">"+escapeHtml(Status)+"</td>\n" +
                "                    </tr>\n" +
                "                   <tr style=\"border: none;padding:0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Transaction Mode</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtTID\" colspan=\"2\" style=\"font-size: 14px;\">"+escapeHtml(transactionMode)+"</td>\n" +
                "                    </tr>\n" +
                "                </table>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"text-align: center\" id=\"txtFooter\">\n" +
                "                <font name=\"Times new Roman\"> <span class=\"newStyle1\">"+ heading + "</span> </font>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "</body>\n" +
                "</html>";

        wv.loadDataWithBaseURL(null, data, "text/HTML", "UTF-8", null);

    }



}
