package pager;

import android.content.Context;

import java.util.ArrayList;

/**
 * A money transfer transaction that waits for the refund OTP, as OtpPresenter shows it, and the
 * state of the OTP request that ResponseHandler reads the answer into. Each value of a row is
 * readable under the names the screens use for it.
 */
public final class OtpRequest {
    /** The last OTP answer, its STCODE and its messages. */
    public static String rawOtp;
    public static String otpStatusCode;
    /**
     * This is static, so every screen reads the texts of the last load.
     */
    public static ArrayList otpMessages = new ArrayList();

    public Context context;
    public Object router;
    public Object stmsgValue;

    public String id;
    public String transactionId;
    public String data;
    public String date;
    public String transactionDate;
    /**
     * time, ifscCode and message start empty rather than null, and the long constructor leaves
     * them so.
     */
    public String time = "";
    public String remitterName;
    public String customerName;
    public String remitterId;
    public String customerId;
    public String beneficiaryName;
    public String recipientName;
    public String bankName;
    public String account;
    public String accountNumber;
    public String ifscCode = "";
    public String fee;
    public String surcharge;
    public String charge;
    public String status;
    public String remarks;
    public String amount;
    public String reference;
    public String utr;
    public String mobile;
    public String customerMobile;
    public String recipientMobile;
    public String message = "";
    /**
     * Defaults to 0 when the empty constructor is used.
     */
    public long recordNo;
    public String bankUtr;
    public String bankTransactionId;
    public String bankAmount;

    /** The state of a request whose answer ResponseHandler reads (the SMS list of NotificationList). */
    public OtpRequest() {
    }

    public OtpRequest(String transactionId, String transactionDate, String customerName, String recipientName, String bankName,
                      String accountNumber, String fee, String charge, String status, String remarks, String amount, String utr,
                      String customerMobile, String recipientMobile, long recordNo, String bankUtr, String bankTransactionId,
                      String bankAmount) {
        // Every screen name of a value gets the same string: id, transactionId and data all hold
        // the transaction id.
        this.id = this.transactionId = this.data = transactionId;
        this.date = this.transactionDate = transactionDate;
        this.remitterName = this.customerName = customerName;
        this.beneficiaryName = this.recipientName = recipientName;
        this.bankName = bankName;
        this.account = this.accountNumber = accountNumber;
        this.fee = fee;
        // surcharge and charge share one value, while fee is set on its own.
        this.surcharge = this.charge = charge;
        this.status = status;
        this.remarks = remarks;
        this.amount = amount;
        this.reference = this.utr = utr;
        // The customer mobile also fills remitterId and customerId.
        this.mobile = this.customerMobile = this.remitterId = this.customerId = customerMobile;
        this.recipientMobile = recipientMobile;
        this.recordNo = recordNo;
        this.bankUtr = bankUtr;
        this.bankTransactionId = bankTransactionId;
        this.bankAmount = bankAmount;
    }
}
