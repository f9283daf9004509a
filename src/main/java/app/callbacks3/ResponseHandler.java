/*
 * Turns server replies into screen updates and stored lists. The integer kind picks which branch
 * each callback method takes, and owner holds the object that branch casts and fills. String
 * replies have the text from the first '{' to the last '}' cut out. They are read through MRRESP,
 * with STCODE copied into AppConfig.statusCode and STMSG treated as a row array, a single row
 * object or an error message. Rows go into static lists and fields of the owner's classes, and
 * sometimes DatabaseHelper tables, before a callback or adapter receives them. Kind 11 builds a
 * service form and queues master-list requests; kind 6 drives a compare-and-set state holder.
 */
package app.callbacks3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.OSerDynamicDetail;
import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.material.textfield.TextInputLayout;
import com.belvador.dashboard.NotificationList;
import com.nornenix.MainActivity;
import com.nornenix.NPCreditReportList;
import com.nornenix.NPReportList;
import com.nornenix.NPSerreport;
import com.nornenix.NPSettlementReport;
import com.nornenix.NPSettlementrptlist;
import com.nornenix.NPUtilitytransactionReport;
import com.nornenix.NPWallet;
import com.nornenix.NP_IPCreditcardReport;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.transaction.TransactionController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiCallback;
import errors.ApiException;
import api.JsonCallback;
import app.adapters.ItemAdapter;
import app.adapters.MultiViewAdapter;
import app.adapters.TextListAdapter;
import app.analytics.EventUploadManager;
import app.billing.BillClickListener;
import app.billing.RechargesDialog;
import app.billing.SoapRequest;
import app.billing.SpinnerItem;
import app.callbacks.NewsRequest;
import app.callbacks2.ApiRequest;
import app.callbacks2.ComplaintRequest;
import app.callbacks4.ActionCallback;
import app.coroutine.StateHolder;
import app.handler.ActionHandler;
import app.recharge.RefreshTask;
import app.recharge.ResponseRouter;
import app.recharge2.DthRequest;
import app.servicelogo.MenuAdapter;
import callbacks.BankListCallback;
import callbacks.DetailCallback;
import callbacks.ErrorCallback;
import callbacks.MemberListCallback;
import callbacks.ResultStringCallback;
import callbacks.RowListCallback;
import callbacks.SummaryListCallback;
import common.Sentinel;
import compat.InsetsCompat;
import compat.MultiCallback;
import app.util.AppConfig;
import app.database.DatabaseHelper;
import dialog.AlertDialogBuilder;
import errors.NetworkError;
import errors.UnexpectedStateException;
import app.wrapper.TaggedHolder;
import network.NetworkRequest;
import insets.InsetsHolder;
import listener.ResponseListener;
import logging.ErrorLogger;
import menuAdapter.FinishedState;
import menuAdapter.IdleState;
import menuAdapter.RunningState;
import menuAdapter.State;
import menuAdapter.StoppedState;
import app.model.ComplaintRecord;
import app.model.DiscountItem;
import model.DthOffer;
import app.model.FormField;
import app.model.MemberInfo;
import app.model.OfflineTransaction;
import model.OnlineDetailRecord;
import app.model.OperatorInfo;
import model.RequestRecord;
import app.model.ServiceItem;
import app.model.StatementRecord;
import pager.OtpRequest;
import registerReceiver.XmlBuilder;
import app.model.ReportRecord;
import app.model.SummaryRecord;
import app.model.TransactionRecord;
import request.GroupListRequest;
import retry.RetryPolicy;
import listeners.JsonResponseListener;
import config.ServerConfig;

public final class ResponseHandler implements JsonResponseListener, DetailCallback, ApiCallback, ResponseListener, MultiCallback, JsonCallback {
   /**
    * Set once by the constructor and read by every dispatching method. Values handled here are 0
    * to 4 (and any other) for JSON-object replies, 11 and 16 to 28 (and any other) for string
    * replies, and 6 for the state holder.
    */
   public final int kind;
   /**
    * The object the selected branch works on. Its runtime type must match kind, or the cast at the
    * top of that branch throws ClassCastException; kind 16, for example, needs a DthRequest and
    * kind 3 an NPWallet.
    */
   public Object owner;
   /** The owner as it was given at construction; SoapRequest and the listeners built on this handler read it. */
   public Object target;
   /** The same list as owner for the spinner-data handler (kind 12) that OSerDynamicDetail fills. */
   public Object items;

   /**
    * Builds a handler that creates its own owner. Kind 6 gets a StateHolder so getState and
    * updateState have something to read and swap; any other kind gets an AtomicInteger starting at
    * 0.
    */
   public ResponseHandler(int kind) {
      this.kind = kind;
      switch (kind) {
         case 6:
            IdleState idle = IdleState.INSTANCE;
            // Starting at Idle lets the first updateState call replace the state outright. A
            // holder left at the unset sentinel reads as null and would make updateState throw.
            this.owner = new StateHolder(idle);
            break;
         default:
            this.owner = new AtomicInteger(0);
      }
      // target mirrors owner from the start, so code reading either field sees the same holder.
      this.target = this.owner;
   }

   /**
    * Used when the caller already has the object to be filled, such as a request, screen or
    * adapter. owner and target start out as the same reference.
    */
   public ResponseHandler(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
      this.target = owner;
   }

   /**
    * The boolean is not stored, and owner and target stay null. On such an instance, any method
    * that dereferences owner fails with NullPointerException.
    */
   public ResponseHandler(int kind, boolean value) {
      this.kind = kind;
   }

   /**
    * Parses the DTH activation reply into three static pick lists on DthRequest: branches from
    * BTL, categories from CTL and areas from LGL. Each list first gets a "Select" row. Then the
    * progress is hidden and the TaggedHolder in request.extraB runs. A null or empty reply does
    * nothing at all.
    */
   private void handleDthActivation(String response) {
      XmlBuilder.logResponse("401", response, "DTHActivation_Req");
      DthRequest request = (DthRequest)this.owner;
      // The request's mobileNo field is reused to hold the raw reply text; the parser below reads
      // it back from there.
      request.mobileNo = response;
      Context context = request.context;
      if (response != null && !response.isEmpty()) {
         StringBuilder builder;
         try {
            String raw = request.mobileNo;
            // Keeps the text from the first '{' through the last '}'. For "xx{a:{b}}yy", indexOf
            // gives 2 and lastIndexOf gives 8, so substring(2, 9) is "{a:{b}}". A reply with no
            // '{' makes substring throw, and the catch below turns that into the error dialog.
            request.requestJson = new JSONObject(raw.substring(raw.indexOf("{"), request.mobileNo.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + request.requestJson);
            // The payload sits under MRRESP, with STCODE as a string status and STMSG as either
            // data or a message.
            request.responseJson = request.requestJson.getJSONObject("MRRESP");
            AppConfig.statusCode = request.responseJson.getString("STCODE");
            // Only status "0" reads the three lists. Any other status stores STMSG as
            // AppConfig.statusMessage, and handleAction still runs, so the callback must check
            // AppConfig.statusCode itself.
            if (AppConfig.statusCode.equals("0")) {
               JSONObject message = request.responseJson.getJSONObject("STMSG");
               request.extraA = message.get("BTL");
               // The placeholder has an empty id and goes in before the server rows, so it sits at
               // index 0 of a list that was empty beforehand.
               ServiceItem selectBranch = new ServiceItem();
               request.btid = selectBranch;
               selectBranch.btId = "";
               selectBranch.btName = "Select";
               // Rows are only appended to these static lists here; nothing in this method clears
               // them.
               DthRequest.bclList.add(selectBranch);
               // BTL comes as a JSONArray for several branches or as a bare JSONObject for one.
               // Both shapes yield identical ServiceItem rows.
               if (request.extraA instanceof JSONArray) {
                  JSONArray branchLists = message.getJSONArray("BTL");
                  for (int i = 0; i < branchLists.length(); i++) {
                     JSONObject branchJson = branchLists.getJSONObject(i);
                     ServiceItem branch = new ServiceItem();
                     // btid is overwritten with each item created, so after the method it holds
                     // the last area row built.
                     request.btid = branch;
                     branch.btId = branchJson.getString("BTID");
                     branch.btName = branchJson.getString("BTNM");
                     DthRequest.bclList.add(branch);
                  }
               } else {
                  JSONObject branchJson = message.getJSONObject("BTL");
                  ServiceItem branch = new ServiceItem();
                  request.btid = branch;
                  branch.btId = branchJson.getString("BTID");
                  branch.btName = branchJson.getString("BTNM");
                  DthRequest.bclList.add(branch);
               }

               // Categories repeat the branch pattern using CTL, with CTID and CTNM as the id and
               // name keys.
               request.ctid = message.get("CTL");
               ServiceItem selectCategory = new ServiceItem();
               request.btid = selectCategory;
               selectCategory.ctId = "";
               selectCategory.ctName = "Select";
               // The category placeholder fills ctId and ctName rather than the branch fields,
               // matching what the category rows set.
               DthRequest.bclCategoryList.add(selectCategory);
               if (request.ctid instanceof JSONArray) {
                  JSONArray categories = message.getJSONArray("CTL");
                  for (int i = 0; i < categories.length(); i++) {
                     JSONObject categoryJson = categories.getJSONObject(i);
                     ServiceItem category = new ServiceItem();
                     request.btid = category;
                     category.ctId = categoryJson.getString("CTID");
                     category.ctName = categoryJson.getString("CTNM");
                     DthRequest.bclCategoryList.add(category);
                  }
               } else {
                  JSONObject categoryJson = message.getJSONObject("CTL");
                  ServiceItem category = new ServiceItem();
                  request.btid = category;
                  category.ctId = categoryJson.getString("CTID");
                  category.ctName = categoryJson.getString("CTNM");
                  DthRequest.bclCategoryList.add(category);
               }

               // Areas use LGL, with LID and LNM as keys, filling lgId and lgName.
               request.extraC = message.get("LGL");
               ServiceItem selectArea = new ServiceItem();
               request.btid = selectArea;
               selectArea.lgId = "";
               selectArea.lgName = "Select";
               DthRequest.bclAreaList.add(selectArea);
               if (request.extraC instanceof JSONArray) {
                  JSONArray areas = message.getJSONArray("LGL");
                  for (int i = 0; i < areas.length(); i++) {
                     JSONObject areaJson = areas.getJSONObject(i);
                     ServiceItem area = new ServiceItem();
                     request.btid = area;
                     area.lgId = areaJson.getString("LID");
                     area.lgName = areaJson.getString("LNM");
                     DthRequest.bclAreaList.add(area);
                  }
               } else {
                  JSONObject areaJson = message.getJSONObject("LGL");
                  ServiceItem area = new ServiceItem();
                  request.btid = area;
                  area.lgId = areaJson.getString("LID");
                  area.lgName = areaJson.getString("LNM");
                  DthRequest.bclAreaList.add(area);
               }
            } else {
               AppConfig.statusMessage = request.responseJson.getString("STMSG");
            }

            BasePage.hideProgress();
            ((TaggedHolder)request.extraB).handleAction();
            return;
         } catch (JSONException ex) {
            ex.printStackTrace();
            ErrorLogger.logException(ex);
            BasePage.hideProgress();
            builder = new StringBuilder("401  ");
         } catch (Exception ex) {
            ErrorLogger.logException(ex);
            ex.printStackTrace();
            BasePage.hideProgress();
            builder = new StringBuilder("401  ");
         }

         // Reached only after one of the catches has set builder; the success path has already
         // returned.
         XmlBuilder.showDialog(context, 2131886317, builder, context, 2131230943);
      }
   }

   /**
    * Parses the offline transaction report into OfflineTransaction rows on
    * ComplaintRequest.offlineTransactions, then runs the RefreshTask held in request.callback. The
    * raw reply is also kept in a static field.
    */
   private void handleOfflineReport(String response) {
      ComplaintRequest request = (ComplaintRequest)this.owner;
      // Logs the request tag through the app-wide request queue instead of XmlBuilder.logResponse,
      // which the other handlers use.
      AppController.getInstance().getRequestQueue().logRequest("oofflineReport_Req");
      ComplaintRequest.rawOfflineReport = response;
      if (response != null && !response.isEmpty()) {
         Context context;
         StringBuilder builder;
         try {
            String raw = ComplaintRequest.rawOfflineReport;
            JSONObject object = new JSONObject(raw.substring(raw.indexOf("{"), ComplaintRequest.rawOfflineReport.lastIndexOf("}") + 1));
            JSONObject mrResponse = object.getJSONObject("MRRESP");
            request.mrResponse = mrResponse;
            // A chained assignment: the STCODE string is stored in AppConfig.statusCode and kept
            // locally for the single-object check below.
            String statusCode = AppConfig.statusCode = mrResponse.getString("STCODE");
            Object stmsg = ((JSONObject)request.mrResponse).get("STMSG");
            request.stmsg = stmsg;
            // An array of rows is taken whatever the status. A single object is taken only with
            // status "0". Any other STMSG, such as a plain string, becomes
            // AppConfig.statusMessage. A non-zero single object adds nothing and sets no message.
            if (stmsg instanceof JSONArray) {
               JSONArray transactions = ((JSONObject)request.mrResponse).getJSONArray("STMSG");
               for (int i = 0; i < transactions.length(); i++) {
                  JSONObject transactionJson = transactions.getJSONObject(i);
                  OfflineTransaction item = new OfflineTransaction();
                  // currentItem tracks the row just built, so after the loop it holds the last
                  // one.
                  request.currentItem = item;
                  item.id = transactionJson.getString("TRNID");
                  item.date = transactionJson.getString("TRNDATE");
                  item.mobile = transactionJson.getString("CSTMOB");
                  item.amount = transactionJson.getString("AMT");
                  item.status = transactionJson.getString("STTEXT");
                  item.name = transactionJson.getString("SERNAME");
                  // Key mapping: TRNID to id, TRNDATE to date, CSTMOB to mobile, AMT to amount,
                  // STTEXT to status and SERNAME to name.
                  ComplaintRequest.offlineTransactions.add(item);
               }
            } else if (stmsg instanceof JSONObject) {
               if (statusCode.equals("0")) {
                  JSONObject transactionJson = ((JSONObject)request.mrResponse).getJSONObject("STMSG");
                  OfflineTransaction item = new OfflineTransaction();
                  request.currentItem = item;
                  item.id = transactionJson.getString("TRNID");
                  item.date = transactionJson.getString("TRNDATE");
                  item.mobile = transactionJson.getString("CSTMOB");
                  item.amount = transactionJson.getString("AMT");
                  item.status = transactionJson.getString("STTEXT");
                  item.name = transactionJson.getString("SERNAME");
                  ComplaintRequest.offlineTransactions.add(item);
               }
            } else {
               AppConfig.statusMessage = ((JSONObject)request.mrResponse).getString("STMSG");
            }

            BasePage.hideProgress();
            ((RefreshTask)request.callback).run();
            return;
         } catch (JSONException ex) {
            ex.printStackTrace();
            ErrorLogger.logException(ex);
            BasePage.hideProgress();
            // Each catch records the context so the dialog after the try can be shown on the
            // requesting screen.
            context = (Context)request.context;
            builder = new StringBuilder("151  ");
         } catch (Exception ex) {
            ErrorLogger.logException(ex);
            ex.printStackTrace();
            BasePage.hideProgress();
            context = (Context)request.context;
            builder = new StringBuilder("151  ");
         }

         XmlBuilder.showDialog((Context)request.context, 2131886317, builder, context, 2131230943);
      }
   }

   /**
    * Reads a token reply: it stores STMSG as AppConfig.statusMessage and passes that same string
    * to the BankListCallback held in alertBuilder.value.
    */
   private void handleTokenResponse(String response) {
      XmlBuilder.logResponse("701", response, "Token_Req");
      AlertDialogBuilder alertBuilder = (AlertDialogBuilder)this.owner;
      alertBuilder.response = response;
      if (response != null && !response.isEmpty()) {
         try {
            String raw = (String)alertBuilder.response;
            // The parsed root is kept in alertBuilder.root and MRRESP in alertBuilder.helper, so
            // those fields carry JSON for the length of this handler.
            alertBuilder.root = new JSONObject(raw.substring(raw.indexOf("{"), ((String)alertBuilder.response).lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + (JSONObject)alertBuilder.root);
            JSONObject mrResponse = ((JSONObject)alertBuilder.root).getJSONObject("MRRESP");
            alertBuilder.helper = mrResponse;
            AppConfig.statusCode = mrResponse.getString("STCODE");
            // The callback gets the message text, not the status code. Callers compare
            // AppConfig.statusCode to tell success from failure.
            String message = AppConfig.statusMessage = ((JSONObject)alertBuilder.helper).getString("STMSG");
            ((BankListCallback)alertBuilder.value).onMessage(message);
         } catch (JSONException ex) {
            ex.printStackTrace();
            ErrorLogger.logException(ex);
            BasePage.hideProgress();
            StringBuilder builder = new StringBuilder("701  ");
            // Failures show the dialog on errorContext, a different field from the context used by
            // other handlers of AlertDialogBuilder.
            Context context = (Context)alertBuilder.errorContext;
            XmlBuilder.showDialog(context, 2131886317, builder, context, 2131230943);
         } catch (Exception ex) {
            ex.printStackTrace();
            ErrorLogger.logException(ex);
            BasePage.hideProgress();
            StringBuilder builder = new StringBuilder("701  ");
            Context context = (Context)alertBuilder.errorContext;
            XmlBuilder.showDialog(context, 2131886317, builder, context, 2131230943);
         }
      }
   }

   /**
    * Reads a common task reply. The status code goes to both ApiRequest.statusCode and
    * AppConfig.statusCode, and the message goes to AppConfig.statusMessage.
    */
   private void handleTaskResponse(String response) {
      ApiRequest request = (ApiRequest)this.owner;
      XmlBuilder.logResponse("821", response, "TaskCmn_Req");
      ApiRequest.rawTaskResponse = response;
      if (response != null && !response.isEmpty()) {
         try {
            String raw = ApiRequest.rawTaskResponse;
            JSONObject object = new JSONObject(raw.substring(raw.indexOf("{"), ApiRequest.rawTaskResponse.lastIndexOf("}") + 1));
            Log.d("jsonObject asynctask2", "" + object);
            JSONObject mrResponse = object.getJSONObject("MRRESP");
            ApiRequest.statusCode = mrResponse.getString("STCODE");
            AppConfig.statusMessage = mrResponse.getString("STMSG");
            AppConfig.statusCode = ApiRequest.statusCode;
            // The progress is hidden before the callback, so the callback may open its own UI over
            // a cleared screen.
            BasePage.hideProgress();
            ((BankListCallback)request.callback).onMessage(ApiRequest.statusCode);
         } catch (Exception ex) {
            ex.printStackTrace();
            ex.printStackTrace();
            ErrorLogger.logException(ex);
            BasePage.hideProgress();
            Context context = (Context)request.context;
            StringBuilder builder = new StringBuilder("821  ");
            XmlBuilder.showDialog(context, 2131886317, builder, context, 2131230943);
         }
      }
   }

   /**
    * Parses complaint status rows into RequestRecord entries on ComplaintRequest.complaintList,
    * then runs the TaggedHolder in request.callback.
    */
   private void handleCmpStatusResponse(String response) {
      ComplaintRequest request = (ComplaintRequest)this.owner;
      XmlBuilder.logResponse("921", response, "CmpStatus_Req");
      ComplaintRequest.rawCmpStatus = response;
      if (response != null && !response.isEmpty()) {
         try {
            String raw = ComplaintRequest.rawCmpStatus;
            // In this handler mrResponse holds the whole root object and currentItem holds MRRESP,
            // unlike the offline report, where mrResponse is MRRESP.
            request.mrResponse = new JSONObject(raw.substring(raw.indexOf("{"), ComplaintRequest.rawCmpStatus.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + (JSONObject)request.mrResponse);
            JSONObject mrResponse = ((JSONObject)request.mrResponse).getJSONObject("MRRESP");
            request.currentItem = mrResponse;
            String statusCode = AppConfig.statusCode = mrResponse.getString("STCODE");
            Object stmsg = ((JSONObject)request.currentItem).get("STMSG");
            request.stmsg = stmsg;
            if (stmsg instanceof JSONArray) {
               JSONArray complaints = ((JSONObject)request.currentItem).getJSONArray("STMSG");
               for (int i = 0; i < complaints.length(); i++) {
                  JSONObject complaintJson = complaints.getJSONObject(i);
                  // The JSON keys come from ComplaintRequest's key fields. The static complaint
                  // fields are overwritten per row, so after the loop they describe the last
                  // complaint.
                  ComplaintRequest.complaintId = complaintJson.getString(ComplaintRequest.keyId);
                  ComplaintRequest.complaintType = complaintJson.getString(ComplaintRequest.keyType);
                  ComplaintRequest.complaintRemark = complaintJson.getString(ComplaintRequest.keyRemark);
                  ComplaintRequest.complaintDetail = complaintJson.getString(ComplaintRequest.keyDetail);
                  ComplaintRequest.complaintSource = complaintJson.getString(ComplaintRequest.keySource);
                  // REPLY is read with a fixed key, unlike the five configurable ones.
                  String reply = complaintJson.getString("REPLY");
                  RequestRecord record = new RequestRecord();
                  record.id = ComplaintRequest.complaintId;
                  record.type = ComplaintRequest.complaintType;
                  record.remark = ComplaintRequest.complaintRemark;
                  record.detail = ComplaintRequest.complaintDetail;
                  record.source = ComplaintRequest.complaintSource;
                  record.reply = reply;
                  ComplaintRequest.complaintList.add(record);
               }
            } else if (stmsg instanceof JSONObject) {
               // A single complaint object is taken only for status "0", as in the offline report.
               if (statusCode.equals("0")) {
                  JSONObject complaintJson = ((JSONObject)request.currentItem).getJSONObject("STMSG");
                  ComplaintRequest.complaintId = complaintJson.getString(ComplaintRequest.keyId);
                  ComplaintRequest.complaintType = complaintJson.getString(ComplaintRequest.keyType);
                  ComplaintRequest.complaintRemark = complaintJson.getString(ComplaintRequest.keyRemark);
                  ComplaintRequest.complaintDetail = complaintJson.getString(ComplaintRequest.keyDetail);
                  ComplaintRequest.complaintSource = complaintJson.getString(ComplaintRequest.keySource);
                  String reply = complaintJson.getString("REPLY");
                  RequestRecord record = new RequestRecord();
                  record.id = ComplaintRequest.complaintId;
                  record.type = ComplaintRequest.complaintType;
                  record.remark = ComplaintRequest.complaintRemark;
                  record.detail = ComplaintRequest.complaintDetail;
                  record.source = ComplaintRequest.complaintSource;
                  record.reply = reply;
                  ComplaintRequest.complaintList.add(record);
               }
            } else {
               AppConfig.statusMessage = ((JSONObject)request.currentItem).getString("STMSG");
            }

            BasePage.hideProgress();
            ((TaggedHolder)request.callback).handleAction();
         } catch (Exception ex) {
            ex.printStackTrace();
            ex.printStackTrace();
            ErrorLogger.logException(ex);
            BasePage.hideProgress();
            Context context = (Context)request.context;
            StringBuilder builder = new StringBuilder("921  ");
            XmlBuilder.showDialog(context, 2131886317, builder, context, 2131230943);
         }
      }
   }

   /**
    * Reads the group list. With status "0" it replaces the GroupListInfo table with the rows and
    * passes request.groupList to the RowListCallback in request.listener.
    */
   private void handleGroupListResponse(String response) {
      GroupListRequest request = (GroupListRequest)this.owner;
      AppController.getInstance().getRequestQueue().logRequest("GroupList_Req");
      GroupListRequest.rawGroupResponse = response;
      if (response != null && !response.isEmpty()) {
         try {
            String raw = GroupListRequest.rawGroupResponse;
            request.responseRoot = new JSONObject(raw.substring(raw.indexOf("{"), GroupListRequest.rawGroupResponse.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + (JSONObject)request.responseRoot);
            JSONObject mrResponse = ((JSONObject)request.responseRoot).getJSONObject("MRRESP");
            request.mrResponse = mrResponse;
            String statusCode = AppConfig.statusCode = mrResponse.getString("STCODE");
            request.stmsgValue = ((JSONObject)request.mrResponse).get("STMSG");
            // The table is cleared only on status "0", just before the new rows are inserted. Any
            // other status leaves the stored groups untouched.
            if (statusCode.equals("0")) {
               DatabaseHelper helper = (DatabaseHelper)request.databaseHelper;
               String tableName = DatabaseHelper.tableName;
               helper.clearTable("GroupListInfo");
               Object stmsg = request.stmsgValue;
               if (stmsg instanceof JSONArray) {
                  JSONArray groups = ((JSONObject)request.mrResponse).getJSONArray("STMSG");
                  for (int i = 0; i < groups.length(); i++) {
                     JSONObject groupJson = groups.getJSONObject(i);
                     // The name lands in the static GroupListRequest.groupName and the id in a
                     // local, and both are copied into a DiscountItem.
                     GroupListRequest.groupName = groupJson.getString(GroupListRequest.nameKey);
                     String groupId = groupJson.getString(GroupListRequest.idKey);
                     DiscountItem item = new DiscountItem();
                     item.groupId = groupId;
                     item.groupName = GroupListRequest.groupName;
                     ((ArrayList)request.groupList).add(item);
                  }
               } else if (stmsg instanceof JSONObject) {
                  JSONObject groupJson = ((JSONObject)request.mrResponse).getJSONObject("STMSG");
                  GroupListRequest.groupName = groupJson.getString(GroupListRequest.nameKey);
                  String groupId = groupJson.getString(GroupListRequest.idKey);
                  DiscountItem item = new DiscountItem();
                  item.groupId = groupId;
                  item.groupName = GroupListRequest.groupName;
                  ((ArrayList)request.groupList).add(item);
               }

               DatabaseHelper saveHelper = (DatabaseHelper)request.databaseHelper;
               String saveTableName = DatabaseHelper.tableName;
               // Persists the whole accumulated list under the member's mobile number.
               saveHelper.insertGroupList(AppConfig.mobileNumber, (ArrayList)request.groupList);
            }

            ((RowListCallback)request.listener).onResult((ArrayList)request.groupList);
         } catch (JSONException ex) {
            ex.printStackTrace();
            ErrorLogger.logException(ex);
            BasePage.hideProgress();
            Context context = (Context)request.context;
            // Both catches show the same dialog, seeded with "201".
            StringBuilder builder = new StringBuilder("201  ");
            XmlBuilder.showDialog(context, 2131886317, builder, context, 2131230943);
         } catch (Exception ex) {
            ex.printStackTrace();
            ErrorLogger.logException(ex);
            BasePage.hideProgress();
            Context context = (Context)request.context;
            StringBuilder builder = new StringBuilder("201  ");
            XmlBuilder.showDialog(context, 2131886317, builder, context, 2131230943);
         }
      }
   }

   /**
    * Parses the online transaction details into TransactionController.memberList through
    * OnlineDetailRecord.toTransactionItem, then runs the DetailCallback in t.listener.
    */
   private void handleOnlineDetailResponse(String response) {
      TransactionController t = (TransactionController)this.owner;
      XmlBuilder.logResponse("941", response, "OnlineDetail_Req");
      TransactionController.filterText = response;
      if (response != null && !response.isEmpty()) {
         try {
            String raw = TransactionController.filterText;
            // Here t.handler holds the parsed root, t.executor MRRESP and t.authenticator the raw
            // STMSG. These TransactionController fields are reused for parse state.
            t.handler = new JSONObject(raw.substring(raw.indexOf("{"), TransactionController.filterText.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + (JSONObject)t.handler);
            JSONObject mrResponse = ((JSONObject)t.handler).getJSONObject("MRRESP");
            t.executor = mrResponse;
            String statusCode = AppConfig.statusCode = mrResponse.getString("STCODE");
            Object stmsg = ((JSONObject)t.executor).get("STMSG");
            t.authenticator = stmsg;
            // The context is needed below for the resource lookup of each row's drawable.
            Context context = (Context)t.context;
            if (stmsg instanceof JSONArray) {
               JSONArray members = ((JSONObject)t.executor).getJSONArray("STMSG");
               for (int i = 0; i < members.length(); i++) {
                  JSONObject memberJson = members.getJSONObject(i);
                  // Field names come from TransactionController's configurable key fields. The
                  // values pass through static fields before being copied into the record.
                  TransactionController.reportFrom = memberJson.getString(TransactionController.reportFromField);
                  TransactionController.reportKey = memberJson.getString(TransactionController.reportKeyField);
                  TransactionController.nValue = memberJson.getString(TransactionController.nValueField);
                  TransactionController.lastValue = memberJson.getString(TransactionController.lastValueField);
                  TransactionController.mValue = memberJson.getString(TransactionController.mValueField);
                  TransactionController.pValue = memberJson.getString(TransactionController.pValueField);
                  TransactionController.trnNoTag = memberJson.getString(TransactionController.trnNoField);
                  TransactionController.amountKey = memberJson.getString(TransactionController.amountField);
                  TransactionController.ePrefix = memberJson.getString(TransactionController.ePrefixField);
                  // OPRI, read with a fixed key, is the operator id used to build the drawable
                  // name.
                  TransactionController.sValue = memberJson.getString("OPRI");
                  // drawable name is a type prefix plus the operator id
                  if (TransactionController.sValue.length() >= 1) {
                     // Example: amountKey "3" with OPRI "45" gives "po45", and amountKey "1" gives
                     // "pr45". Any other amountKey, or an empty OPRI, gives "imagenotavailable".
                     switch (TransactionController.amountKey) {
                        case "1":
                           TransactionController.xValue = "pr" + TransactionController.sValue;
                           break;
                        case "2":
                           TransactionController.xValue = "d" + TransactionController.sValue;
                           break;
                        case "3":
                           TransactionController.xValue = "po" + TransactionController.sValue;
                           break;
                        default:
                           TransactionController.xValue = "imagenotavailable";
                           break;
                     }
                  } else {
                     TransactionController.xValue = "imagenotavailable";
                  }

                  context.getResources().getIdentifier(TransactionController.xValue, "drawable", context.getPackageName());
                  // The record copies every static value just set. RTDP and RTDR go straight from
                  // the JSON into rtdp and rtdr.
                  OnlineDetailRecord record = new OnlineDetailRecord();
                  t.kits = record;
                  record.reportFrom = TransactionController.reportFrom;
                  record.reportKey = TransactionController.reportKey;
                  record.nValue = TransactionController.nValue;
                  record.lastValue = TransactionController.lastValue;
                  record.mValue = TransactionController.mValue;
                  record.pValue = TransactionController.pValue;
                  record.sValue = TransactionController.sValue;
                  record.amountKey = TransactionController.amountKey;
                  record.ePrefix = TransactionController.ePrefix;
                  record.trnNoTag = TransactionController.trnNoTag;
                  record.rtdp = memberJson.getString("RTDP");
                  ((OnlineDetailRecord)t.kits).rtdr = memberJson.getString("RTDR");
                  // memberList is the static list that run() later hands to a MultiViewAdapter.
                  TransactionController.memberList.add(((OnlineDetailRecord)t.kits).toTransactionItem());
               }
            } else if (stmsg instanceof JSONObject) {
               // A single detail object is taken only for status "0"; a string STMSG becomes
               // AppConfig.statusMessage instead.
               if (statusCode.equals("0")) {
                  JSONObject memberJson = ((JSONObject)t.executor).getJSONObject("STMSG");
                  TransactionController.reportFrom = memberJson.getString(TransactionController.reportFromField);
                  TransactionController.reportKey = memberJson.getString(TransactionController.reportKeyField);
                  TransactionController.nValue = memberJson.getString(TransactionController.nValueField);
                  TransactionController.lastValue = memberJson.getString(TransactionController.lastValueField);
                  TransactionController.mValue = memberJson.getString(TransactionController.mValueField);
                  TransactionController.pValue = memberJson.getString(TransactionController.pValueField);
                  TransactionController.trnNoTag = memberJson.getString(TransactionController.trnNoField);
                  TransactionController.amountKey = memberJson.getString(TransactionController.amountField);
                  TransactionController.ePrefix = memberJson.getString(TransactionController.ePrefixField);
                  TransactionController.sValue = memberJson.getString("OPRI");
                  if (TransactionController.sValue.length() >= 1) {
                     switch (TransactionController.amountKey) {
                        case "1":
                           TransactionController.xValue = "pr" + TransactionController.sValue;
                           break;
                        case "2":
                           TransactionController.xValue = "d" + TransactionController.sValue;
                           break;
                        case "3":
                           TransactionController.xValue = "po" + TransactionController.sValue;
                           break;
                        default:
                           TransactionController.xValue = "imagenotavailable";
                           break;
                     }
                  } else {
                     TransactionController.xValue = "imagenotavailable";
                  }

                  context.getResources().getIdentifier(TransactionController.xValue, "drawable", context.getPackageName());
                  OnlineDetailRecord record = new OnlineDetailRecord();
                  t.kits = record;
                  record.reportFrom = TransactionController.reportFrom;
                  record.reportKey = TransactionController.reportKey;
                  record.nValue = TransactionController.nValue;
                  record.lastValue = TransactionController.lastValue;
                  record.mValue = TransactionController.mValue;
                  record.pValue = TransactionController.pValue;
                  record.trnNoTag = TransactionController.trnNoTag;
                  record.amountKey = TransactionController.amountKey;
                  record.sValue = TransactionController.sValue;
                  record.ePrefix = TransactionController.ePrefix;
                  record.rtdp = memberJson.getString("RTDP");
                  ((OnlineDetailRecord)t.kits).rtdr = memberJson.getString("RTDR");
                  TransactionController.memberList.add(((OnlineDetailRecord)t.kits).toTransactionItem());
               }
            } else {
               AppConfig.statusMessage = ((JSONObject)t.executor).getString("STMSG");
            }

            BasePage.hideProgress();
            ((DetailCallback)t.listener).run();
         } catch (Exception ex) {
            ex.printStackTrace();
            ex.printStackTrace();
            ErrorLogger.logException(ex);
            BasePage.hideProgress();
            Context context = (Context)t.context;
            StringBuilder builder = new StringBuilder("941  ");
            XmlBuilder.showDialog(context, 2131886317, builder, context, 2131230943);
         }
      }
   }

   /**
    * Reads ledger rows into ComplaintRecord entries on EventUploadManager.ledgerRows, then runs
    * the ResultStringCallback held in manager.flushConfig.
    */
   private void handleLedgerResponse(String response) {
      EventUploadManager manager = (EventUploadManager)this.owner;
      XmlBuilder.logResponse("231", response, "ledger_Req");
      EventUploadManager.suffix = response;
      if (response != null && !response.isEmpty()) {
         Context context;
         StringBuilder builder;
         try {
            String raw = EventUploadManager.suffix;
            // requestMemberOutstanding holds the parsed root, getOldestEventFiles holds MRRESP and
            // fileStore holds STMSG. These EventUploadManager fields serve as parse state here.
            manager.requestMemberOutstanding = new JSONObject(raw.substring(raw.indexOf("{"), EventUploadManager.suffix.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + (JSONObject)manager.requestMemberOutstanding);
            JSONObject mrResponse = ((JSONObject)manager.requestMemberOutstanding).getJSONObject("MRRESP");
            manager.getOldestEventFiles = mrResponse;
            String statusCode = AppConfig.statusCode = mrResponse.getString("STCODE");
            Object stmsg = ((JSONObject)manager.getOldestEventFiles).get("STMSG");
            manager.fileStore = stmsg;
            if (stmsg instanceof JSONArray) {
               JSONArray rows = ((JSONObject)manager.getOldestEventFiles).getJSONArray("STMSG");
               for (int i = 0; i < rows.length(); i++) {
                  JSONObject rowJson = rows.getJSONObject(i);
                  // The static fields keep their names but here hold row values: buildId the date,
                  // deviceToken the particulars, osVersion the credit and deviceModel the debit.
                  // The balance stays local.
                  EventUploadManager.buildId = rowJson.getString(EventUploadManager.transactionDateTag);
                  EventUploadManager.deviceToken = rowJson.getString(EventUploadManager.particularsTag);
                  EventUploadManager.osVersion = rowJson.getString(EventUploadManager.creditTag);
                  EventUploadManager.deviceModel = rowJson.getString(EventUploadManager.debitAmountTag);
                  String balance = rowJson.getString(EventUploadManager.balanceTag);
                  ComplaintRecord record = new ComplaintRecord();
                  record.transactionDate = EventUploadManager.buildId;
                  record.particulars = EventUploadManager.deviceToken;
                  record.creditAmount = EventUploadManager.osVersion;
                  record.debitAmount = EventUploadManager.deviceModel;
                  record.balance = balance;
                  EventUploadManager.ledgerRows.add(record);
               }
            } else if (stmsg instanceof JSONObject) {
               // A single ledger row is taken only with status "0"; an array is taken for any
               // status.
               if (statusCode.equals("0")) {
                  JSONObject rowJson = ((JSONObject)manager.getOldestEventFiles).getJSONObject("STMSG");
                  EventUploadManager.buildId = rowJson.getString(EventUploadManager.transactionDateTag);
                  EventUploadManager.deviceToken = rowJson.getString(EventUploadManager.particularsTag);
                  EventUploadManager.osVersion = rowJson.getString(EventUploadManager.creditTag);
                  EventUploadManager.deviceModel = rowJson.getString(EventUploadManager.debitAmountTag);
                  String balance = rowJson.getString(EventUploadManager.balanceTag);
                  ComplaintRecord record = new ComplaintRecord();
                  record.transactionDate = EventUploadManager.buildId;
                  record.particulars = EventUploadManager.deviceToken;
                  record.creditAmount = EventUploadManager.osVersion;
                  record.debitAmount = EventUploadManager.deviceModel;
                  record.balance = balance;
                  EventUploadManager.ledgerRows.add(record);
               }
            } else {
               AppConfig.statusMessage = ((JSONObject)manager.getOldestEventFiles).getString("STMSG");
            }

            BasePage.hideProgress();
            ((ResultStringCallback)manager.flushConfig).run();
            return;
         } catch (JSONException ex) {
            ex.printStackTrace();
            ErrorLogger.logException(ex);
            BasePage.hideProgress();
            context = (Context)manager.context;
            builder = new StringBuilder("231  ");
         } catch (Exception ex) {
            ErrorLogger.logException(ex);
            ex.printStackTrace();
            BasePage.hideProgress();
            context = (Context)manager.context;
            builder = new StringBuilder("231  ");
         }

         XmlBuilder.showDialog((Context)manager.context, 2131886317, builder, context, 2131230943);
      }
   }

   /**
    * Reads the child member list into MemberInfo objects in the list at t.executor, saves that
    * list with insertChildUsers and runs the MemberListCallback in t.listener.
    */
   private void handleMListResponse(String response) {
      TransactionController t = (TransactionController)this.owner;
      AppController.getInstance().getRequestQueue().logRequest("MList_Req");
      TransactionController.packageNameText = response;
      if (response != null && !response.isEmpty()) {
         try {
            String raw = TransactionController.packageNameText;
            JSONObject object = new JSONObject(raw.substring(raw.indexOf("{"), TransactionController.packageNameText.lastIndexOf("}") + 1));
            JSONObject mrResponse = object.getJSONObject("MRRESP");
            t.kits = mrResponse;
            String statusCode = AppConfig.statusCode = mrResponse.getString("STCODE");
            t.handler = ((JSONObject)t.kits).get("STMSG");
            // Rows are read only with status "0"; otherwise STMSG becomes AppConfig.statusMessage.
            if (statusCode.equals("0")) {
               Object stmsg = t.handler;
               if (stmsg instanceof JSONArray) {
                  JSONArray members = ((JSONObject)t.kits).getJSONArray("STMSG");
                  for (int i = 0; i < members.length(); i++) {
                     JSONObject memberJson = members.getJSONObject(i);
                     // Key mapping into statics: firm name to hostValue, member name to infoValue,
                     // mobile to jsonValue, commission to keyValue, balance to lastRechargeValue,
                     // member id to nameValue and member code to mobileValue.
                     TransactionController.hostValue = memberJson.getString(TransactionController.firmNameKey);
                     TransactionController.infoValue = memberJson.getString(TransactionController.memberNameKey);
                     TransactionController.jsonValue = memberJson.getString(TransactionController.mobileNoKey);
                     TransactionController.keyValue = memberJson.getString(TransactionController.commissionKey);
                     TransactionController.lastRechargeValue = memberJson.getString(TransactionController.balanceKey);
                     TransactionController.nameValue = memberJson.getString(TransactionController.memberIdKey);
                     TransactionController.mobileValue = memberJson.getString(TransactionController.memberCodeKey);
                     String dmrBalance = memberJson.getString(TransactionController.dmrBalanceKey);
                     MemberInfo member = new MemberInfo();
                     member.memberId = TransactionController.nameValue;
                     member.memberCode = TransactionController.mobileValue;
                     member.firmName = TransactionController.hostValue;
                     member.memberName = TransactionController.infoValue;
                     member.mobileNumber = TransactionController.jsonValue;
                     member.commission = TransactionController.keyValue;
                     member.balance = TransactionController.lastRechargeValue;
                     member.dmrBalance = dmrBalance;
                     ((ArrayList)t.executor).add(member);
                  }
               } else if (stmsg instanceof JSONObject) {
                  JSONObject memberJson = ((JSONObject)t.kits).getJSONObject("STMSG");
                  TransactionController.hostValue = memberJson.getString(TransactionController.firmNameKey);
                  TransactionController.infoValue = memberJson.getString(TransactionController.memberNameKey);
                  TransactionController.jsonValue = memberJson.getString(TransactionController.mobileNoKey);
                  TransactionController.keyValue = memberJson.getString(TransactionController.commissionKey);
                  TransactionController.lastRechargeValue = memberJson.getString(TransactionController.balanceKey);
                  TransactionController.nameValue = memberJson.getString(TransactionController.memberIdKey);
                  TransactionController.mobileValue = memberJson.getString(TransactionController.memberCodeKey);
                  String dmrBalance = memberJson.getString(TransactionController.dmrBalanceKey);
                  MemberInfo member = new MemberInfo();
                  member.memberId = TransactionController.nameValue;
                  member.memberCode = TransactionController.mobileValue;
                  member.firmName = TransactionController.hostValue;
                  member.memberName = TransactionController.infoValue;
                  member.mobileNumber = TransactionController.jsonValue;
                  member.commission = TransactionController.keyValue;
                  member.balance = TransactionController.lastRechargeValue;
                  member.dmrBalance = dmrBalance;
                  ((ArrayList)t.executor).add(member);
               }
            } else {
               AppConfig.statusMessage = ((JSONObject)t.kits).getString("STMSG");
            }

            // t.basePage holds the DatabaseHelper here. insertChildUsers runs for every status
            // that parsed, using whatever the list holds.
            DatabaseHelper helper = (DatabaseHelper)t.basePage;
            String tableName = DatabaseHelper.tableName;
            helper.insertChildUsers((ArrayList)t.executor);
            ((MemberListCallback)t.listener).run();
         } catch (Exception ex) {
            ex.printStackTrace();
            ErrorLogger.logException(ex);
            BasePage.hideProgress();
            Context context = (Context)t.context;
            // Any failure, parsing or database, shows the dialog seeded with "221".
            StringBuilder builder = new StringBuilder("221  ");
            XmlBuilder.showDialog(context, 2131886317, builder, context, 2131230943);
         }
      }
   }

   /**
    * Reads the member outstanding report. TOTALOS goes into EventUploadManager.lastError, rows
    * become StatementRecord entries on EventUploadManager.rowList, and the list is handed to the
    * SummaryListCallback in manager.flushConfig.
    */
   private void handleMoResponse(String response) {
      EventUploadManager manager = (EventUploadManager)this.owner;
      XmlBuilder.logResponse("331", response, "MO_Req");
      EventUploadManager.sessionId = response;
      if (response != null && !response.isEmpty()) {
         Context context;
         StringBuilder builder;
         try {
            String raw = EventUploadManager.sessionId;
            manager.requestMemberOutstanding = new JSONObject(raw.substring(raw.indexOf("{"), EventUploadManager.sessionId.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + (JSONObject)manager.requestMemberOutstanding);
            JSONObject mrResponse = ((JSONObject)manager.requestMemberOutstanding).getJSONObject("MRRESP");
            manager.getOldestEventFiles = mrResponse;
            // The status string is stored and compared without regard to case. Only "0" reads
            // TOTALOS and the rows.
            if ((AppConfig.statusCode = mrResponse.getString("STCODE")).equalsIgnoreCase("0")) {
               // TOTALOS is read only on success, so with any other status lastError keeps its
               // previous value.
               EventUploadManager.lastError = ((JSONObject)manager.getOldestEventFiles).getString("TOTALOS");
               Object stmsg = ((JSONObject)manager.getOldestEventFiles).get("STMSG");
               manager.fileStore = stmsg;
               if (stmsg instanceof JSONArray) {
                  JSONArray rows = ((JSONObject)manager.getOldestEventFiles).getJSONArray("STMSG");
                  for (int i = 0; i < rows.length(); i++) {
                     JSONObject rowJson = rows.getJSONObject(i);
                     // The value is discarded, but getString still throws JSONException if the key
                     // is missing, which sends the whole reply to the 331 dialog.
                     rowJson.getString(EventUploadManager.memberIdTag);
                     EventUploadManager.reportTitle = rowJson.getString(EventUploadManager.memberCodeTag);
                     EventUploadManager.pendingMemberId = rowJson.getString(EventUploadManager.firmNameTag);
                     EventUploadManager.userPassword = rowJson.getString(EventUploadManager.refillTag);
                     EventUploadManager.smsPassword = rowJson.getString(EventUploadManager.receivedTag);
                     EventUploadManager.mobileNumber = rowJson.getString(EventUploadManager.debitTag);
                     EventUploadManager.sessionKey = rowJson.getString(EventUploadManager.outstandingTag);
                     // BAL is read with a fixed key, and the balance is kept in a local rather
                     // than a static.
                     String balance = rowJson.getString("BAL");
                     StatementRecord record = new StatementRecord();
                     record.memberCode = EventUploadManager.reportTitle;
                     record.firmName = EventUploadManager.pendingMemberId;
                     record.refill = EventUploadManager.userPassword;
                     record.received = EventUploadManager.smsPassword;
                     record.debit = EventUploadManager.mobileNumber;
                     record.outstanding = EventUploadManager.sessionKey;
                     record.balance = balance;
                     // The debit and voucher screens read the outstanding and balance as these.
                     record.detailValue = record.outstanding;
                     record.balanceValue = balance;
                     EventUploadManager.rowList.add(record);
                  }
               } else if (stmsg instanceof JSONObject) {
                  JSONObject rowJson = ((JSONObject)manager.getOldestEventFiles).getJSONObject("STMSG");
                  rowJson.getString(EventUploadManager.memberIdTag);
                  EventUploadManager.reportTitle = rowJson.getString(EventUploadManager.memberCodeTag);
                  EventUploadManager.pendingMemberId = rowJson.getString(EventUploadManager.firmNameTag);
                  EventUploadManager.userPassword = rowJson.getString(EventUploadManager.refillTag);
                  EventUploadManager.smsPassword = rowJson.getString(EventUploadManager.receivedTag);
                  EventUploadManager.mobileNumber = rowJson.getString(EventUploadManager.debitTag);
                  EventUploadManager.sessionKey = rowJson.getString(EventUploadManager.outstandingTag);
                  String balance = rowJson.getString("BAL");
                  StatementRecord record = new StatementRecord();
                  record.memberCode = EventUploadManager.reportTitle;
                  record.firmName = EventUploadManager.pendingMemberId;
                  record.refill = EventUploadManager.userPassword;
                  record.received = EventUploadManager.smsPassword;
                  record.debit = EventUploadManager.mobileNumber;
                  record.outstanding = EventUploadManager.sessionKey;
                  record.balance = balance;
                  // The debit and voucher screens read the outstanding and balance as these.
                  record.detailValue = record.outstanding;
                  record.balanceValue = balance;
                  EventUploadManager.rowList.add(record);
               }
            } else {
               AppConfig.statusMessage = ((JSONObject)manager.getOldestEventFiles).getString("STMSG");
            }

            BasePage.hideProgress();
            ((SummaryListCallback)manager.flushConfig).onResult(EventUploadManager.rowList);
            return;
         } catch (JSONException ex) {
            ex.printStackTrace();
            ErrorLogger.logException(ex);
            BasePage.hideProgress();
            context = (Context)manager.context;
            builder = new StringBuilder("331  ");
         } catch (Exception ex) {
            ErrorLogger.logException(ex);
            ex.printStackTrace();
            BasePage.hideProgress();
            context = (Context)manager.context;
            builder = new StringBuilder("331  ");
         }

         XmlBuilder.showDialog((Context)manager.context, 2131886317, builder, context, 2131230943);
      }
   }

   /**
    * Reads news items. Each NEWS text is appended to the StringBuilder in request.newsBuilder
    * followed by "..", and also added to NewsRequest.newsList. The joined text is then passed to
    * the BankListCallback in request.callback.
    */
   private void handleNewsResponse(String response) {
      NewsRequest request = (NewsRequest)this.owner;
      AppController.getInstance().getRequestQueue().logRequest("News_Req");
      NewsRequest.rawNewsResponse = response;
      if (response != null && !response.isEmpty()) {
         try {
            String raw = NewsRequest.rawNewsResponse;
            // MRRESP is taken straight from the parsed object; the root is not kept anywhere.
            JSONObject responseRoot = new JSONObject(raw.substring(raw.indexOf("{"), NewsRequest.rawNewsResponse.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            // The status goes into both NewsRequest.newsStatusCode and AppConfig.statusCode.
            AppConfig.statusCode = NewsRequest.newsStatusCode = responseRoot.getString("STCODE");
            Object stmsg = responseRoot.get("STMSG");
            request.stmsgValue = stmsg;
            if (stmsg instanceof JSONArray) {
               JSONArray newsItems = responseRoot.getJSONArray("STMSG");
               for (int i = 0; i < newsItems.length(); i++) {
                  JSONObject newsJson = newsItems.getJSONObject(i);
                  // NEWSID is only required to be present: getString throws on a missing key, and
                  // the catch then shows the 321 dialog.
                  newsJson.getString("NEWSID");
                  String newsText = NewsRequest.newsText = newsJson.getString("NEWS");
                  ((StringBuilder)request.newsBuilder).append(newsText);
                  ((StringBuilder)request.newsBuilder).append("..");
                  NewsRequest.newsList.add(NewsRequest.newsText);
               }
            } else if (stmsg instanceof JSONObject) {
               // A single object needs status "0"; otherwise its STMSG is stored as the status
               // message. A plain-string STMSG at the top level sets nothing.
               if (NewsRequest.newsStatusCode.equals("0")) {
                  JSONObject newsJson = responseRoot.getJSONObject("STMSG");
                  newsJson.getString("NEWSID");
                  String newsText = NewsRequest.newsText = newsJson.getString("NEWS");
                  ((StringBuilder)request.newsBuilder).append(newsText);
                  ((StringBuilder)request.newsBuilder).append("..");
                  NewsRequest.newsList.add(NewsRequest.newsText);
               } else {
                  AppConfig.statusMessage = responseRoot.getString("STMSG");
               }
            }

            ((BankListCallback)request.callback).onMessage(((StringBuilder)request.newsBuilder).toString());
         } catch (Exception ex) {
            ex.printStackTrace();
            ErrorLogger.logException(ex);
            BasePage.hideProgress();
            Context context = (Context)request.context;
            StringBuilder builder = new StringBuilder("321  ");
            XmlBuilder.showDialog(context, 2131886317, builder, context, 2131230943);
         }
      }
   }

   /**
    * Reads the current state from the kind 6 StateHolder through its atomic field updater, so the
    * read sees the latest compare-and-set from any thread. The unset sentinel is returned as null.
    */
   public State getState() {
      StateHolder holder = (StateHolder)this.owner;
      Object unset = Sentinel.UNSET;
      Object state = StateHolder.stateUpdater.get(holder);
      return (State)(state == unset ? null : state);
   }

   @Override
   public void onResponse(JSONObject object) throws JSONException {
      switch (this.kind) {
         // Kind 0 ignores the reply body. It returns RESULT_OK (-1) to the caller with
         // G1_2.serviceType as the "Sertype" extra, then closes the report list screen.
         case 0: {
            int defaultIndex = NPReportList.DEFAULT_INDEX;
            Activity reportList = (NPReportList)this.owner;
            Intent serData = new Intent();
            serData.putExtra("Sertype", G1_2.serviceType);
            reportList.setResult(-1, serData);
            reportList.finish();
            return;
         }
         case 1: {
            int defaultIndex = NPSettlementReport.DEFAULT_INDEX;
            NPSettlementReport report = (NPSettlementReport)this.owner;
            try {
               // A non-zero STCODE shows STMSG in an alert and stops. Nothing is added and no
               // screen is opened.
               if (object.getInt("STCODE") != 0) {
                  MainActivity.showErrorAlert(report, 2131231581, object.getString("STMSG"));
                  return;
               }

               Object message = object.get("STMSG");
               // Settlement rows are added to the screen's own settlementreportlist.
               ArrayList list = report.settlementreportlist;
               if (message instanceof JSONArray) {
                  JSONArray rows = object.getJSONArray("STMSG");
                  int length = rows.length();
                  for (int i = 0; i < length; i++) {
                     JSONObject rowJson = rows.getJSONObject(i);
                     ReportRecord record = new ReportRecord();
                     record.settlementId = rowJson.getString("STLID");
                     record.trnDate = rowJson.getString("TRNDATE");
                     record.accountNo = rowJson.getString("ACNO");
                     record.amount = rowJson.getString("AMT");
                     record.bankName = rowJson.getString("BKNM");
                     record.status = rowJson.getString("STATUS");
                     record.statusMessage = rowJson.getString("STATUSMSG");
                     record.trnMode = rowJson.getString("TRNMODE");
                     record.charge = rowJson.getString("CHG");
                     record.ifsc = rowJson.getString("IFSC");
                     // BRNO is not stored, but a missing BRNO still throws, and the catch then
                     // drops the whole reply.
                     rowJson.getString("BRNO");
                     list.add(record);
                  }
               } else {
                  JSONObject rowJson = object.getJSONObject("STMSG");
                  ReportRecord record = new ReportRecord();
                  record.settlementId = rowJson.getString("STLID");
                  record.trnDate = rowJson.getString("TRNDATE");
                  record.accountNo = rowJson.getString("ACNO");
                  record.amount = rowJson.getString("AMT");
                  record.bankName = rowJson.getString("BKNM");
                  record.status = rowJson.getString("STATUS");
                  record.statusMessage = rowJson.getString("STATUSMSG");
                  record.trnMode = rowJson.getString("TRNMODE");
                  record.charge = rowJson.getString("CHG");
                  record.ifsc = rowJson.getString("IFSC");
                  rowJson.getString("BRNO");
                  list.add(record);
               }

               if (list.size() > 0) {
                  for (Object row : list) ((ReportRecord) row).showAsSettlement(); // the rows read the record under other names
                  // The list is handed to the next screen through the static G1_2.walletReports
                  // rather than the Intent.
                  G1_2.walletReports = list;
                  report.startActivity(new Intent(report, NPSettlementrptlist.class));
                  // Slide animations replace the default activity transition, and finish removes
                  // the query screen from the back stack.
                  report.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                  report.finish();
               }
            } catch (Exception ex) {
               ex.printStackTrace();
            }
            return;
         }
         case 2: {
            int defaultValue = NPUtilitytransactionReport.defaultValue;
            NPUtilitytransactionReport report = (NPUtilitytransactionReport)this.owner;
            try {
               if (object.getInt("STCODE") != 0) {
                  MainActivity.showErrorAlert(report, 2131231581, object.getString("STMSG"));
                  return;
               }

               ArrayList list = report.items;
               // Clearing first means a repeated query shows only the rows of this reply.
               if (list.size() > 0) {
                  list.clear();
               }

               Object message = object.get("STMSG");
               if (message instanceof JSONArray) {
                  JSONArray rows = object.getJSONArray("STMSG");
                  int length = rows.length();
                  for (int i = 0; i < length; i++) {
                     JSONObject rowJson = rows.getJSONObject(i);
                     TransactionRecord record = new TransactionRecord();
                     // Key mapping for utility transactions: TRNNO, TRNDATE, SERID, PROID,
                     // SERNAME, SERTYPE, CUSTNO, AMT, OPRID, STTDSC and STTMSG go into the
                     // matching TransactionRecord fields.
                     record.transactionNo = rowJson.getString("TRNNO");
                     record.transactionDate = rowJson.getString("TRNDATE");
                     record.serviceId = rowJson.getString("SERID");
                     record.providerId = rowJson.getString("PROID");
                     record.serviceName = rowJson.getString("SERNAME");
                     record.serviceType = rowJson.getString("SERTYPE");
                     record.customerNo = rowJson.getString("CUSTNO");
                     record.amount = rowJson.getString("AMT");
                     record.operatorId = rowJson.getString("OPRID");
                     record.statusDescription = rowJson.getString("STTDSC");
                     record.statusMessage = rowJson.getString("STTMSG");
                     list.add(record);
                  }
               } else {
                  JSONObject rowJson = object.getJSONObject("STMSG");
                  TransactionRecord record = new TransactionRecord();
                  record.transactionNo = rowJson.getString("TRNNO");
                  record.transactionDate = rowJson.getString("TRNDATE");
                  record.serviceId = rowJson.getString("SERID");
                  record.providerId = rowJson.getString("PROID");
                  record.serviceName = rowJson.getString("SERNAME");
                  record.serviceType = rowJson.getString("SERTYPE");
                  record.customerNo = rowJson.getString("CUSTNO");
                  record.amount = rowJson.getString("AMT");
                  record.operatorId = rowJson.getString("OPRID");
                  record.statusDescription = rowJson.getString("STTDSC");
                  record.statusMessage = rowJson.getString("STTMSG");
                  list.add(record);
               }

               if (list.size() > 0) {
                  // The rows travel through the static G1_2.utilityTransactions, and the
                  // "page_type" extra tells NPSerreport which page opened it.
                  G1_2.utilityTransactions = list;
                  Intent intent = new Intent(report, NPSerreport.class);
                  intent.putExtra("page_type", report.pageName);
                  report.startActivity(intent);
                  report.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                  report.finish();
               }
            } catch (Exception ex) {
               ex.printStackTrace();
            }
            return;
         }
         // Kind 3 starts OTP entry for the wallet. On status 0 it shows STMSG as a long toast
         // (length 1), then opens a dialog that collects the OTP tied to REFNO.
         case 3: {
            int defaultValue = NPWallet.defaultValue;
            NPWallet wallet = (NPWallet)this.owner;
            if (object.getInt("STCODE") == 0) {
               Toast.makeText(wallet, object.getString("STMSG"), 1).show();
               // REFNO is read before the dialog is built, so a missing key throws out of
               // onResponse before any UI changes.
               String refNo = object.getString("REFNO");
               wallet.otpDialog = new Dialog(wallet, 2131951942);
               // FEATURE_NO_TITLE (1) must be requested before setContentView; Android rejects the
               // request after content is set.
               wallet.getOtpDialog().requestWindowFeature(1);
               wallet.getOtpDialog().setContentView(2131493099);
               wallet.getOtpDialog().setCancelable(true);
               Button btnCancel = (Button)wallet.getOtpDialog().findViewById(2131297074);
               Button btnSubmit = (Button)wallet.getOtpDialog().findViewById(2131297079);
               EditText walletOtp = (EditText)wallet.getOtpDialog().findViewById(2131297096);
               // Cancel uses ActionClickListener kind 7 on the wallet, while submit gets the OTP
               // field, the wallet, the reference number and kind 3.
               btnCancel.setOnClickListener(new ActionClickListener(7, wallet));
               btnSubmit.setOnClickListener(new ActionClickListener2(walletOtp, wallet, refNo, 3));
               wallet.getOtpDialog().show();
            } else {
               MainActivity.showErrorAlert(wallet, 2131231581, object.getString("STMSG"));
            }
            return;
         }
         // Kind 4 fills report.items with SummaryRecord rows of credit card payments, then opens
         // NPCreditReportList with them.
         case 4: {
            int defaultValue = NP_IPCreditcardReport.defaultValue;
            NP_IPCreditcardReport report = (NP_IPCreditcardReport)this.owner;
            try {
               // The progress is dismissed before the status check, so the error alert shows with
               // no spinner behind it.
               report.dismissProgress();
               if (object.getInt("STCODE") != 0) {
                  MainActivity.showErrorAlert(report, 2131231581, object.getString("STMSG"));
                  return;
               }

               report.dismissProgress();
               Object message = object.get("STMSG");
               ArrayList list = report.items;
               if (message instanceof JSONArray) {
                  JSONArray rows = object.getJSONArray("STMSG");
                  int length = rows.length();
                  for (int i = 0; i < length; i++) {
                     JSONObject rowJson = rows.getJSONObject(i);
                     SummaryRecord record = new SummaryRecord();
                     record.trnId = rowJson.getString("TRNID");
                     record.trnDate = rowJson.getString("TRNDATE");
                     record.customerMobile = rowJson.getString("CMOBNO");
                     record.cardNo = rowJson.getString("CCN");
                     record.amount = rowJson.getString("AMT");
                     record.ifsc = rowJson.getString("IFSC");
                     record.branchNo = rowJson.getString("BRNO");
                     record.bankName = rowJson.getString("BKNM");
                     record.status = rowJson.getString("STATUS");
                     record.statusMessage = rowJson.getString("STATUSMSG");
                     list.add(record);
                  }
               } else {
                  JSONObject rowJson = object.getJSONObject("STMSG");
                  SummaryRecord record = new SummaryRecord();
                  record.trnId = rowJson.getString("TRNID");
                  record.trnDate = rowJson.getString("TRNDATE");
                  record.customerMobile = rowJson.getString("CMOBNO");
                  record.cardNo = rowJson.getString("CCN");
                  record.amount = rowJson.getString("AMT");
                  record.ifsc = rowJson.getString("IFSC");
                  record.branchNo = rowJson.getString("BRNO");
                  record.bankName = rowJson.getString("BKNM");
                  record.status = rowJson.getString("STATUS");
                  record.statusMessage = rowJson.getString("STATUSMSG");
                  list.add(record);
               }

               if (list.size() > 0) {
                  report.dismissProgress();
                  // As in the other report kinds, the list is handed over through a static field
                  // of G1_2.
                  G1_2.creditCardReports = list;
                  report.startActivity(new Intent(report, NPCreditReportList.class));
                  report.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                  report.finish();
               }
            } catch (Exception ex) {
               ex.printStackTrace();
            }
            return;
         }
         // Every other kind treats owner as a MenuAdapter, and MenuAdapter.processResponse handles
         // the reply along with a service name string from resources.
         default: {
            MenuAdapter adapter = (MenuAdapter)this.owner;
            String serviceName = adapter.context.getResources().getString(2131886095);
            MenuAdapter.processResponse(adapter, object, serviceName);
            return;
         }
      }
   }

   /**
    * Network failure for the service field request. It logs the error, hides the progress and
    * shows a fixed error text on the OSerDynamicDetail held as owner.
    */
   @Override
   public void onError(NetworkError error) {
      StringBuilder builder;
      // Code and body are logged only when the error carries a non-zero code; the detail is
      // handled the same either way.
      if (error.errorCode != 0) {
         Log.d("581", "onError errorCode : " + error.errorCode);
         Log.d("581", "onError errorBody : " + error.errorBody);
         builder = new StringBuilder("onError errorDetail : ");
      } else {
         builder = new StringBuilder("onError errorDetail : ");
      }

      androidx.fragment.app.W_2.s(error.errorDetail, "581", builder);
      ErrorLogger.logException(error);
      BasePage.hideProgress();
      // owner must be the OSerDynamicDetail screen here, as with the kind 11 handler built for
      // that screen.
      androidx.appcompat.app.AppCompatActivity activity = (OSerDynamicDetail)this.owner;
      BasePage.showErrorDialog(activity, 2131230943, activity.getResources().getString(2131886227));
   }

   /**
    * Volley failure for a request started from a BillClickListener. It logs with code 582 and
    * shows a message that BasePage.formatErrorMessage builds from the exception.
    */
   @Override
   public void onVolleyError(ApiException volleyError) {
      XmlBuilder.logError("582", new Object[]{XmlBuilder.appendErrorDetail(volleyError, new StringBuilder("Error: "))}, volleyError);
      // BillClickListener is built with a kind 11 handler as its owner, and that handler's owner
      // is the screen. Two owner hops therefore reach the OSerDynamicDetail.
      OSerDynamicDetail serviceDetailScreen = (OSerDynamicDetail)((BillClickListener)this.owner).owner.owner;
      BasePage.showErrorDialog(serviceDetailScreen, 2131230943, BasePage.formatErrorMessage(serviceDetailScreen, "582", volleyError));
   }

   /**
    * Copies the left, top and right insets into the InsetsHolder and lets it apply them; the
    * bottom inset is not copied. The insets are returned unchanged, so views further down still
    * see them.
    */
   @Override
   public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
      int left = insets.getLeft();
      InsetsHolder holder = (InsetsHolder)this.owner;
      holder.leftInset = left;
      holder.topInset = insets.getTop();
      holder.rightInset = insets.getRight();
      // Called after all three fields are set, so applyInsets reads a consistent set of values.
      holder.applyInsets();
      return insets;
   }

   /**
    * Routes string replies by kind. Kinds 16 and 19 to 28 go to private handlers, kinds 17 and 18
    * are handled inline, and any other kind (besides 11) is the operator list.
    */
   @Override
   public void onResponse(String response) {
      switch (this.kind) {
         case 11:
            // The field-list reply of OSerDynamicDetail comes through the request builder.
            this.onStringResponse(response);
            return;
         case 16:
            this.handleDthActivation(response);
            return;
         // Kind 17 reads DTH offers into DthRequest.offerList, led by a "Select" offer, then runs
         // the ActionHandler in request.extraB.
         case 17: {
            XmlBuilder.logResponse("601", response, "DTHOffer_Req");
            DthRequest request = (DthRequest)this.owner;
            request.mobileNo = response;
            if (response != null && !response.isEmpty()) {
               try {
                  String raw = request.mobileNo;
                  request.requestJson = new JSONObject(raw.substring(raw.indexOf("{"), request.mobileNo.lastIndexOf("}") + 1));
                  Log.d("jsonObject  group2", "" + request.requestJson);
                  request.responseJson = request.requestJson.getJSONObject("MRRESP");
                  AppConfig.statusCode = request.responseJson.getString("STCODE");
                  // Only status "0" reads the offers; any other status stores STMSG as
                  // AppConfig.statusMessage.
                  if (AppConfig.statusCode.equals("0")) {
                     request.extraA = request.responseJson.get("STMSG");
                     // The placeholder has empty id, amount and rtd, so a chosen "Select" row
                     // carries no offer values.
                     DthOffer selectOffer = new DthOffer();
                     request.extraC = selectOffer;
                     selectOffer.offerId = "";
                     selectOffer.offerName = "Select";
                     selectOffer.amount = "";
                     selectOffer.rtd = "";
                     DthRequest.offerList.add(selectOffer);
                     if (request.extraA instanceof JSONArray) {
                        JSONArray offers = request.responseJson.getJSONArray("STMSG");
                        for (int i = 0; i < offers.length(); i++) {
                           JSONObject offerJson = offers.getJSONObject(i);
                           DthOffer offer = new DthOffer();
                           request.extraC = offer;
                           // Key mapping: OID to offerId, ONM to offerName, AMT to amount and RTD
                           // to rtd.
                           offer.offerId = offerJson.getString("OID");
                           offer.offerName = offerJson.getString("ONM");
                           offer.amount = offerJson.getString("AMT");
                           offer.rtd = offerJson.getString("RTD");
                           DthRequest.offerList.add(offer);
                        }
                     } else {
                        JSONObject offerJson = request.responseJson.getJSONObject("STMSG");
                        DthOffer offer = new DthOffer();
                        request.extraC = offer;
                        offer.offerId = offerJson.getString("OID");
                        offer.offerName = offerJson.getString("ONM");
                        offer.amount = offerJson.getString("AMT");
                        offer.rtd = offerJson.getString("RTD");
                        DthRequest.offerList.add(offer);
                     }
                  } else {
                     AppConfig.statusMessage = request.responseJson.getString("STMSG");
                  }

                  ((ActionHandler)request.extraB).run();
                  BasePage.hideProgress();
               } catch (Exception ex) {
                  ex.printStackTrace();
                  ErrorLogger.logException(ex);
                  BasePage.hideProgress();
                  StringBuilder builder = new StringBuilder("601  ");
                  Context context = request.context;
                  XmlBuilder.showDialog(context, 2131886317, builder, context, 2131230943);
               }
            }
            return;
         }
         // Kind 18 reads SMS message texts into OtpRequest.otpMessages and shows them in the
         // notification list through a new TextListAdapter.
         case 18: {
            OtpRequest otpRequest = (OtpRequest)this.owner;
            XmlBuilder.logResponse("611", response, "OTP_Req");
            OtpRequest.rawOtp = response;
            if (response != null && !response.isEmpty()) {
               Context context;
               StringBuilder builder;
               try {
                  String raw = OtpRequest.rawOtp;
                  JSONObject object = new JSONObject(raw.substring(raw.indexOf("{"), OtpRequest.rawOtp.lastIndexOf("}") + 1));
                  Log.d("jsonObject asynctask2", "" + object);
                  JSONObject responseRoot = object.getJSONObject("MRRESP");
                  AppConfig.statusCode = OtpRequest.otpStatusCode = responseRoot.getString("STCODE");
                  Object stmsg = responseRoot.get("STMSG");
                  otpRequest.stmsgValue = stmsg;
                  // An array is read for any status; a single object only with status "0",
                  // otherwise STMSG becomes the status message.
                  if (stmsg instanceof JSONArray) {
                     JSONArray messages = responseRoot.getJSONArray("STMSG");
                     for (int i = 0; i < messages.length(); i++) {
                        JSONObject messageJson = messages.getJSONObject(i);
                        // SMSID must be present even though only TEXT is kept.
                        messageJson.getString("SMSID");
                        String text = messageJson.getString("TEXT");
                        OtpRequest.otpMessages.add(text);
                     }
                  } else if (stmsg instanceof JSONObject) {
                     if (OtpRequest.otpStatusCode.equals("0")) {
                        JSONObject messageJson = responseRoot.getJSONObject("STMSG");
                        messageJson.getString("SMSID");
                        String text = messageJson.getString("TEXT");
                        OtpRequest.otpMessages.add(text);
                     } else {
                        AppConfig.statusMessage = responseRoot.getString("STMSG");
                     }
                  }

                  // The ResponseRouter's target is the NotificationList screen, whose list view
                  // receives the adapter.
                  ResponseRouter router = (ResponseRouter)otpRequest.router;
                  ArrayList list = OtpRequest.otpMessages;
                  NotificationList notificationList = (NotificationList)router.target;
                  // A fresh adapter is built over the whole static list each time, so rows from
                  // earlier replies still in the list show too.
                  TextListAdapter adapter = new TextListAdapter(notificationList, list);
                  notificationList.notificationListView.setAdapter(adapter);
                  return;
               } catch (JSONException ex) {
                  ex.printStackTrace();
                  ErrorLogger.logException(ex);
                  BasePage.hideProgress();
                  context = (Context)otpRequest.context;
                  builder = new StringBuilder("611  ");
               } catch (Exception ex) {
                  ex.printStackTrace();
                  ErrorLogger.logException(ex);
                  BasePage.hideProgress();
                  context = (Context)otpRequest.context;
                  builder = new StringBuilder("611  ");
               }

               XmlBuilder.showDialog((Context)otpRequest.context, 2131886317, builder, context, 2131230943);
            }
            return;
         }
         case 19:
            this.handleOfflineReport(response);
            return;
         case 20:
            this.handleTokenResponse(response);
            return;
         case 21:
            this.handleTaskResponse(response);
            return;
         case 22:
            this.handleCmpStatusResponse(response);
            return;
         case 23:
            this.handleGroupListResponse(response);
            return;
         case 24:
            this.handleOnlineDetailResponse(response);
            return;
         case 25:
            this.handleLedgerResponse(response);
            return;
         case 26:
            this.handleMListResponse(response);
            return;
         case 27:
            this.handleMoResponse(response);
            return;
         case 28:
            this.handleNewsResponse(response);
            return;
         // Any other kind reads the operator list into OperatorInfo objects in
         // alertDialogBuilder.operatorList. It replaces the OperatorList table when rows exist and
         // hands the list to the ErrorCallback held in alertDialogBuilder.root.
         default: {
            AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder)this.owner;
            AppController.getInstance().getRequestQueue().logRequest("OperatorList_Req");
            AlertDialogBuilder.operatorRaw = response;
            if (response != null && !response.isEmpty()) {
               Context context;
               StringBuilder builder;
               try {
                  String raw = AlertDialogBuilder.operatorRaw;
                  JSONObject object = new JSONObject(raw.substring(raw.indexOf("{"), AlertDialogBuilder.operatorRaw.lastIndexOf("}") + 1));
                  JSONObject mrResponse = object.getJSONObject("MRRESP");
                  // For this handler response holds MRRESP and value holds STMSG, where the token
                  // handler used these fields for the raw text and the callback.
                  alertDialogBuilder.response = mrResponse;
                  String statusCode = AppConfig.statusCode = mrResponse.getString("STCODE");
                  alertDialogBuilder.value = ((JSONObject)alertDialogBuilder.response).get("STMSG");
                  if (statusCode.equals("0")) {
                     Object stmsg = alertDialogBuilder.value;
                     if (stmsg instanceof JSONArray) {
                        JSONArray operators = ((JSONObject)alertDialogBuilder.response).getJSONArray("STMSG");
                        for (int i = 0; i < operators.length(); i++) {
                           JSONObject operatorJson = operators.getJSONObject(i);
                           // Key mapping: labelKey to serviceName, codeKey to smsCode, typeKey to
                           // serviceType, iconKey to operatorId and nameKey to serviceId.
                           // SERVICEMODE, LINK, UB and OPRHELPLINE go in directly.
                           AlertDialogBuilder.operatorName = operatorJson.getString(AlertDialogBuilder.labelKey);
                           AlertDialogBuilder.operatorCode = operatorJson.getString(AlertDialogBuilder.codeKey);
                           AlertDialogBuilder.operatorType = operatorJson.getString(AlertDialogBuilder.typeKey);
                           AlertDialogBuilder.operatorIcon = operatorJson.getString(AlertDialogBuilder.iconKey);
                           AlertDialogBuilder.operatorLabel = operatorJson.getString(AlertDialogBuilder.nameKey);
                           AlertDialogBuilder.serviceMode = operatorJson.getString("SERVICEMODE");
                           AlertDialogBuilder.operatorLink = operatorJson.getString("LINK");
                           // UB must hold an int or a numeric string, or getInt throws and the
                           // reply ends in the 501 dialog.
                           int ub = operatorJson.getInt("UB");
                           OperatorInfo info = new OperatorInfo();
                           alertDialogBuilder.operatorInfo = info;
                           info.serviceName = AlertDialogBuilder.operatorName;
                           info.smsCode = AlertDialogBuilder.operatorCode;
                           info.serviceType = AlertDialogBuilder.operatorType;
                           info.operatorId = AlertDialogBuilder.operatorIcon;
                           info.serviceId = AlertDialogBuilder.operatorLabel;
                           info.serviceMode = AlertDialogBuilder.serviceMode;
                           info.plansLink = AlertDialogBuilder.operatorLink;
                           info.ubServices = ub;
                           info.customerCare = operatorJson.getString("OPRHELPLINE");
                           ((ArrayList)alertDialogBuilder.operatorList).add((OperatorInfo)alertDialogBuilder.operatorInfo);
                        }
                     } else if (stmsg instanceof JSONObject) {
                        JSONObject operatorJson = ((JSONObject)alertDialogBuilder.response).getJSONObject("STMSG");
                        AlertDialogBuilder.operatorName = operatorJson.getString(AlertDialogBuilder.labelKey);
                        AlertDialogBuilder.operatorCode = operatorJson.getString(AlertDialogBuilder.codeKey);
                        AlertDialogBuilder.operatorType = operatorJson.getString(AlertDialogBuilder.typeKey);
                        AlertDialogBuilder.operatorIcon = operatorJson.getString(AlertDialogBuilder.iconKey);
                        AlertDialogBuilder.operatorLabel = operatorJson.getString(AlertDialogBuilder.nameKey);
                        AlertDialogBuilder.serviceMode = operatorJson.getString("SERVICEMODE");
                        AlertDialogBuilder.operatorLink = operatorJson.getString("LINK");
                        int ub = operatorJson.getInt("UB");
                        OperatorInfo info = new OperatorInfo();
                        alertDialogBuilder.operatorInfo = info;
                        info.serviceName = AlertDialogBuilder.operatorName;
                        info.smsCode = AlertDialogBuilder.operatorCode;
                        info.serviceType = AlertDialogBuilder.operatorType;
                        info.operatorId = AlertDialogBuilder.operatorIcon;
                        info.serviceId = AlertDialogBuilder.operatorLabel;
                        info.serviceMode = AlertDialogBuilder.serviceMode;
                        info.plansLink = AlertDialogBuilder.operatorLink;
                        info.ubServices = ub;
                        info.customerCare = operatorJson.getString("OPRHELPLINE");
                        ((ArrayList)alertDialogBuilder.operatorList).add((OperatorInfo)alertDialogBuilder.operatorInfo);
                     }

                     // The table is cleared and refilled only when the list has rows, so an empty
                     // success leaves the stored operators untouched.
                     if (!((ArrayList)alertDialogBuilder.operatorList).isEmpty()) {
                        DatabaseHelper helper = (DatabaseHelper)alertDialogBuilder.helper;
                        String tableName = DatabaseHelper.tableName;
                        helper.clearTable("OperatorList");
                        ((DatabaseHelper)alertDialogBuilder.helper).insertOperatorList((ArrayList)alertDialogBuilder.operatorList);
                     }
                  }

                  BasePage.hideProgress();
                  ((ErrorCallback)alertDialogBuilder.root).onResult((ArrayList)alertDialogBuilder.operatorList);
                  return;
               } catch (JSONException ex) {
                  ex.printStackTrace();
                  ErrorLogger.logException(ex);
                  BasePage.hideProgress();
                  context = (Context)alertDialogBuilder.context;
                  builder = new StringBuilder("501  ");
               } catch (Exception ex) {
                  ex.printStackTrace();
                  ErrorLogger.logException(ex);
                  BasePage.hideProgress();
                  context = (Context)alertDialogBuilder.context;
                  builder = new StringBuilder("501  ");
               }

               XmlBuilder.showDialog((Context)alertDialogBuilder.context, 2131886317, builder, context, 2131230943);
            }
            return;
         }
      }
   }

   /**
    * Builds the input form of OSerDynamicDetail from the field-list reply. Each field becomes a
    * text box, or a spinner whose choices are requested separately, and the bill buttons are
    * wired.
    */
   @Override
   public void onStringResponse(String response) {
      // A queued SOAP request hands its answer here; only kind 11 builds the service form, every
      // other kind is routed by onResponse(String).
      if (this.kind != 11) {
         // Kind 11 stays here, and onResponse(String) sends kind 11 back here, so calls between
         // the two methods never loop.
         this.onResponse(response);
         return;
      }
      OSerDynamicDetail serviceDetailScreen = (OSerDynamicDetail)this.owner;
      XmlBuilder.logResponse("581", response, "ServiceField_Req");
      try {
         // The same first '{' to last '}' cut as the other handlers. A null reply throws here and
         // ends in the 581 error dialog.
         String body = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
         JSONObject jsonObject = new JSONObject(body).getJSONObject("MRRESP");
         // A non-zero status shows STMSG and builds no form.
         if (!(AppConfig.statusCode = jsonObject.getString("STCODE")).equals("0")) {
            AppConfig.statusMessage = jsonObject.getString("STMSG");
            BasePage.hideProgress();
            BasePage.showErrorDialog(serviceDetailScreen, 2131230943, AppConfig.statusMessage);
            return;
         }

         // A new list per reply, so fields from an earlier load of the screen are dropped.
         serviceDetailScreen.itemList = new ArrayList<>();
         if ((serviceDetailScreen.stmsgValue = jsonObject.get("STMSG")) instanceof JSONArray) {
            JSONArray fields = jsonObject.getJSONArray("STMSG");
            for (int i = 0; i < fields.length(); i++) {
               JSONObject fieldJson = fields.getJSONObject(i);
               FormField field = new FormField();
               field.fieldId = fieldJson.getString("FLDID");
               field.label = fieldJson.getString("FLDNAME");
               field.type = fieldJson.getString("FLDTYPE");
               // MAXLEN, ISPF and ISAF are read as ints, so non-numeric values throw and end in
               // the error dialog.
               field.maxLength = fieldJson.getInt("MAXLEN");
               field.pfFlag = fieldJson.getInt("ISPF");
               field.afFlag = fieldJson.getInt("ISAF");
               // BillClickListener reads the type and the fetch's required (prime) field under these names.
               field.fieldType = field.type;
               field.required = field.pfFlag;
               // Only exactly 1 marks a field mandatory; 0 or any other number leaves it optional.
               if (fieldJson.getInt("ISMND") == 1) {
                  field.mandatory = true;
               } else {
                  field.mandatory = false;
               }

               serviceDetailScreen.itemList.add(field);
            }
         } else {
            JSONObject fieldJson = jsonObject.getJSONObject("STMSG");
            FormField field = new FormField();
            field.fieldId = fieldJson.getString("FLDID");
            field.label = fieldJson.getString("FLDNAME");
            field.type = fieldJson.getString("FLDTYPE");
            field.maxLength = fieldJson.getInt("MAXLEN");
            field.pfFlag = fieldJson.getInt("ISPF");
            field.afFlag = fieldJson.getInt("ISAF");
            field.fieldType = field.type;
            field.required = field.pfFlag;
            if (fieldJson.getInt("ISMND") == 1) {
               field.mandatory = true;
            } else {
               field.mandatory = false;
            }

            serviceDetailScreen.itemList.add(field);
         }

         // ISVBE equal to 1 decides whether the fetch button is shown further down.
         serviceDetailScreen.vbeEnabled = jsonObject.getInt("ISVBE") == 1;
         int padding = serviceDetailScreen.getResources().getDimensionPixelOffset(2131165926);
         LinearLayout layout = new LinearLayout(serviceDetailScreen);
         // Orientation 1 is vertical, so fields stack in reply order.
         layout.setOrientation(1);

         for (int i = 0; i < serviceDetailScreen.itemList.size(); i++) {
            FormField field = (FormField)serviceDetailScreen.itemList.get(i);
            // "master" and "choice" fields, in any letter case, become a label plus a spinner;
            // every other type becomes a text box.
            if (!field.type.equalsIgnoreCase("master") && !field.type.equalsIgnoreCase("choice")) {
               EditText input = new EditText(serviceDetailScreen);
               // The tag "txtField" plus the field id lets the input be found later by the field's
               // id; for id "7" the tag is "txtField7".
               input.setTag("txtField" + field.fieldId);
               // Style 1 is bold.
               input.setTypeface(null, 1);
               // A MAXLEN of 10 lets at most 10 characters be typed. A MAXLEN of 0 blocks all
               // input.
               InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(field.maxLength);
               input.setFilters(new InputFilter[]{lengthFilter});
               TextInputLayout inputLayout = new TextInputLayout(serviceDetailScreen, null);
               input.setHint(field.label);
               inputLayout.setHintAnimationEnabled(true);
               LinearLayout.LayoutParams params = serviceDetailScreen.createLayoutParams();
               layout.setPadding(padding, padding, padding, padding);
               // Input type 2 is the number class and 1 the plain text class; "Numeric" is matched
               // in any letter case.
               if (field.type.equalsIgnoreCase("Numeric")) {
                  input.setInputType(2);
               } else {
                  input.setInputType(1);
               }

               input.setLayoutParams(params);
               inputLayout.setLayoutParams(params);
               inputLayout.addView(input, params);
               layout.addView(inputLayout, params);
               // Skips the spinner code for text fields.
               continue;
            }

            TextView title = new TextView(serviceDetailScreen);
            title.setText(field.label);
            LinearLayout.LayoutParams params = serviceDetailScreen.createLayoutParams();
            title.setLayoutParams(params);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(title, params);
            Spinner spinner = new Spinner(serviceDetailScreen);
            // The spinner is tagged "spinner" plus the field id, matching the text field tag
            // scheme.
            spinner.setTag("spinner" + field.fieldId);
            // The first choice is "--- Select ---" with an empty value, so an untouched spinner
            // yields an empty value.
            SpinnerItem selectItem = new SpinnerItem();
            selectItem.label = "--- Select ---";
            selectItem.value = "";
            // Each spinner gets its own list, which its master list answer fills.
            ArrayList choices = new ArrayList();
            choices.add(selectItem);
            // ItemAdapter kind 7 displays SpinnerItem rows; the master list answer adds to the
            // adapter passed to the callback below.
            ItemAdapter adapter = new ItemAdapter(serviceDetailScreen, choices, 7);
            spinner.setAdapter(adapter);
            spinner.setBackground(serviceDetailScreen.getDrawable(2131231773));
            // Unit 1 is dp, so 35 dp on a 2.0 density screen gives 70 pixels, used as the spinner
            // height, with width -1 to fill the parent.
            float height = TypedValue.applyDimension(1, 35.0F, serviceDetailScreen.getResources().getDisplayMetrics());
            LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(-1, (int)height);
            spinner.setLayoutParams(spinnerParams);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(spinner, spinnerParams);
            // load the choices of this master field
            try {
               // The field id is turned into the master list request value and kept on the screen.
               // The request body is then built from it under the UB_GetMasterList operation.
               String serviceId = serviceDetailScreen.encryptedServiceId = AppConfig.buildUbgmlRequest(field.fieldId);
               // soapRequest and encryptedServiceId are overwritten for each master field, so
               // after the loop they hold the last field's request.
               serviceDetailScreen.soapRequest = BasePage.buildRequestBody(serviceId, "UB_GetMasterList");
               String url = ServerConfig.baseUrl + "service.asmx";
               // ActionCallback kind 4 gets this handler and the spinner's adapter to fill;
               // SettlementCallback kind 6 gets this handler for failures.
               ActionCallback callback = new ActionCallback(4, this, adapter, false);
               SettlementCallback errorCallback = new SettlementCallback(6, this);
               // The SoapRequest receives this handler rather than the body; SoapRequest reads
               // this handler's target, per the target field's comment.
               NetworkRequest request = new SoapRequest(this, url, callback, errorCallback, 0);
               // A 60000 ms timeout for each master list request.
               request.retryPolicy = new RetryPolicy(60000);
               // Every master request is queued under the same tag "master_Req".
               AppController.getInstance().addToRequestQueue(request, "master_Req");
            } catch (Exception ex) {
               ex.printStackTrace();
               ErrorLogger.logException(ex);
               BasePage.showErrorDialog(serviceDetailScreen, 2131230943, "581  " + serviceDetailScreen.getResources().getString(2131886317));
               // A failure to queue one master request shows the error and stops adding fields.
               // The PIN box and buttons below are still set up.
               break;
            }
         }

         // With the app-wide SMS PIN flag on, a numeric PIN box tagged "txtFieldSMSPin" is added
         // after all service fields.
         if (AppConfig.smsPinRequired) {
            EditText pinInput = new EditText(serviceDetailScreen);
            pinInput.setTag("txtFieldSMSPin");
            pinInput.setTypeface(null, 1);
            // The PIN length comes from an integer resource instead of the reply.
            int pinLength = serviceDetailScreen.getResources().getInteger(2131361870);
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(pinLength);
            pinInput.setFilters(new InputFilter[]{lengthFilter});
            TextInputLayout inputLayout = new TextInputLayout(serviceDetailScreen, null);
            pinInput.setHint(serviceDetailScreen.getResources().getString(2131886797));
            inputLayout.setHintAnimationEnabled(true);
            LinearLayout.LayoutParams params = serviceDetailScreen.createLayoutParams();
            layout.setPadding(padding, padding, padding, padding);
            pinInput.setInputType(2);
            pinInput.setLayoutParams(params);
            inputLayout.setLayoutParams(params);
            inputLayout.addView(pinInput, params);
            layout.addView(inputLayout, params);
         }

         TypedValue.applyDimension(1, 40.0F, serviceDetailScreen.getResources().getDisplayMetrics());
         // Visibility 0 is VISIBLE and 8 is GONE.
         serviceDetailScreen.LinearLayout1.setVisibility(0);
         // With ISVBE on, Button02 is shown and wired to BillClickListener kind 0; otherwise it is
         // hidden.
         if (serviceDetailScreen.vbeEnabled) {
            serviceDetailScreen.Button02.setVisibility(0);
            serviceDetailScreen.Button03.setVisibility(0);
            serviceDetailScreen.Button02.setOnClickListener(new BillClickListener(this, 0));
         } else {
            serviceDetailScreen.Button02.setVisibility(8);
            serviceDetailScreen.Button03.setVisibility(0);
         }

         // Button03 is shown and wired to BillClickListener kind 1 whatever ISVBE says.
         serviceDetailScreen.Button03.setOnClickListener(new BillClickListener(this, 1));
         // The finished column is added to the screen's frame only after every field and button is
         // ready.
         serviceDetailScreen.frame.addView(layout);
         BasePage.hideProgress();
      } catch (JSONException ex) {
         BasePage.hideProgress();
         ex.printStackTrace();
         // JSON errors and other failures show the same 581 message; only the order of logging and
         // the dialog differs.
         BasePage.showErrorDialog(serviceDetailScreen, 2131230943, "581  Sorry for the inconvenience. \n Please Try Later");
         ErrorLogger.logException(ex);
      } catch (Exception ex) {
         BasePage.hideProgress();
         ex.printStackTrace();
         ErrorLogger.logException(ex);
         BasePage.showErrorDialog(serviceDetailScreen, 2131230943, "581  Sorry for the inconvenience. \n Please Try Later");
      }
   }

   /**
    * Shows the result of the online detail load on a RechargesDialog. On status "0" it puts
    * TransactionController.memberList into the recharge list; otherwise it toasts
    * AppConfig.statusMessage.
    */
   @Override
   public void run() {
      // Reads the status left by the last parsed reply; a null status code would throw here.
      boolean success = AppConfig.statusCode.equals("0");
      RechargesDialog fragment = (RechargesDialog)this.owner;
      if (success) {
         // MultiViewAdapter kind 2 displays the transaction items built by toTransactionItem.
         MultiViewAdapter adapter = new MultiViewAdapter(fragment.getActivity(), TransactionController.memberList, 2);
         fragment.rechargeList.setAdapter(adapter);
      } else {
         Toast.makeText(fragment.getActivity(), AppConfig.statusMessage, 1).show();
      }
   }

   /**
    * Swaps the kind 6 holder's state with a compare-and-set loop. It keeps retrying until no other
    * thread changed the holder between the read and the write.
    */
   public void updateState(State newState) {
      StateHolder holder;
      Object expected;
      Object update;
      // Each pass rereads the holder, so a lost race recomputes against the newer state.
      do {
         holder = (StateHolder)this.owner;
         update = Sentinel.UNSET;
         expected = StateHolder.stateUpdater.get(holder);
         // The unset sentinel is handled as null so the state rules below can test it. Null
         // matches no case and ends in the exception.
         if (expected == update) {
            expected = null;
         }

         State current = (State)expected;
         // a finished or idle state is always replaced; a running one only by a newer state
         if (!(current instanceof FinishedState) && !kotlin.jvm.internal.Intrinsics.areEqual(current, IdleState.INSTANCE)) {
            // Example: a running state of priority 2 becomes a new state of priority 3, but stays
            // put for a new state of priority 2 or less.
            if (current instanceof RunningState) {
               if (newState.priority > current.priority) {
                  current = newState;
               }
            } else if (!(current instanceof StoppedState)) {
               throw new UnexpectedStateException();
            }
         } else {
            current = newState;
         }

         // Turns null back into the sentinel, so the compare-and-set matches the value actually
         // stored.
         if (expected == null) {
            expected = update;
         }

         // update stays the sentinel only when no state resulted. Otherwise it is the chosen
         // state, which may equal the current one, making the swap a no-op that still succeeds.
         if (current != null) {
            update = current;
         }
      } while (!holder.compareAndSet(expected, update));
   }
}
