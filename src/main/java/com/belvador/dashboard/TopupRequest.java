/*
 * Collects and sends a top-up request made of the amount, reference, payment mode, request target
 * and an optional receipt file. onCreate fills the payment-mode spinner from the local PaymentMode
 * table, or starts a PaymentModeTask when that table is empty, and hands the views to listener
 * classes. A receipt arrives through onActivityResult under one of three request codes. Each path
 * leaves Base64 data, a name and a type in the static fileData, fileName and fileType.
 * onWalletSelected asks for confirmation and shows the chosen wallet's balance, and
 * submitTopupRequest posts the form values together with those static file fields.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import androidx.core.content.ContextCompat;
import app.interfaces.TopupHandler;

import crash.CrashHandler;

import app.util.AppConfig;

import androidx.core.app.ActivityCompat;

import app.adapters.StringListAdapter;
import app.adapters.DialogClickListener;

import app.recharge.SpinnerSelectionListener;
import app.recharge.DialogClickHandler;
import app.recharge.SoapRequest;
import app.recharge.TopupRequestCallbacks;
import app.recharge.TopupRequestClickListener;
import app.recharge.RequestPersonListener;
import app.recharge.TopupResponseHandler;

import app.recharge2.PaymentModeTask;

import app.callbacks.AlertBuilder;

import app.callbacks2.ApiRequest;

import app.database.DatabaseHelper;

import app.alert.AlertParams;

import network.NetworkRequest;

import state.AmountState;

import imageloader.ImageRequest;
import imageloader.ImageLoader;
import imageloader.ImageOptions;

import logging.ErrorLogger;

import registerReceiver.XmlBuilder;

import retry.RetryPolicy;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.W_2;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class TopupRequest extends BaseActivity implements TopupHandler {
   /**
    * Static, so it refers to the adapter of the most recently created TopupRequest screen.
    */
   public static StringListAdapter paymentModeAdapter;
   /**
    * The attachment fields are static and onCreate does not clear them. An attachment from an
    * earlier screen therefore stays until a new one replaces it, and submitTopupRequest sends
    * whatever they hold.
    */
   public static String fileName;
   public static String fileType;
   public static String fileData;
   /**
    * Request code for the gallery pick, matched against the incoming requestCode in
    * onActivityResult.
    */
   public final int GALLERY = 236;
   /**
    * Used both as the activity request code for a picked document and as the permission request
    * code; onRequestPermissionsResult matches the same value as the literal 632.
    */
   public final int PERMISSION_REQUEST_READ_EXTERNAL_STORAGE = 632;
   public int unusedCounter;
   /**
    * bankCode and walletTypeCode are sent as decimal strings by submitTopupRequest.
    */
   public int bankCode = 0;
   public int walletTypeCode = 1;
   public DatabaseHelper dbHelper;
   public Cursor paymentModeCursor = null;
   public int paymentModeId;
   public String paymentModeName;
   public ArrayList paymentModes;
   public Spinner paymentModeSpinner;
   public ArrayList bankList;
   public Spinner bankSpinner;
   /**
    * Sent as the remark in the request; nothing in this class changes it from empty.
    */
   public String receiptRemark = "";
   public EditText amountEdit;
   public EditText referenceEdit;
   public RadioButton selfRadio;
   public RadioButton parentRadio;
   public TextView bankTitle, fileNameText;
   public Button submitButton;
   public ImageView receiptImage;
   public String walletType;
   /**
    * requestTo is the code sent to the server, and requestToLabel is the text shown in the
    * confirmation dialog. For users above level 1, onCreate forces both to the parent choice.
    */
   public String requestTo = "1";
   public String requestToLabel = "Parent";
   /**
    * Holds the result of a document pick so that encodeSelectedFile can still reach the file URI
    * after a permission request returns in onRequestPermissionsResult.
    */
   public Intent pickedIntent;
   public LinearLayout walletLayout, childOptionsLayout;
   /** The names SpinnerSelectionListener, DialogClickHandler and TopupRequestClickListener use
    * for this screen's views (set in onCreate) and values: the transfer and deposit choice of a
    * bank payment mode, and the bank title and spinner shown for it. */
   public static String selectedBank = "", selectedAccount = "", selectedMode = "";
   public final int galleryRequestCode = GALLERY;
   public RadioButton transferRadio, depositRadio;
   /**
    * Set at the end of onCreate as aliases: bankLayout refers to the bank title, and accountLayout
    * and modeLayout both refer to the bank spinner.
    */
   public View bankLayout, accountLayout, modeLayout;
   public ArrayList paymentList = new ArrayList();

   /** The payment-mode spinner's name for loadBankList: mode 2 (transfer) or 3 (deposit) is the
    * bank list type asked for. */
   public static void loadPaymentModes(TopupRequest activity, int mode) {
      loadBankList(activity, mode);
   }

   /** DialogClickHandler's name for submitTopupRequest. */
   public static void sendTopupRequest(TopupRequest activity, Context context, int index) {
      submitTopupRequest(activity, context, index);
   }

   /**
    * Shows the loading indicator, then queues a SoapRequest for GetBankList whose URL comes from
    * AppConfig.buildGblRequest(serviceIndex). Replies go to a TopupResponseHandler and a
    * TopupRequestCallbacks built on this activity, and onPause hides the indicator. Any exception
    * while building or queueing the request is printed and logged.
    */
   public static void loadBankList(TopupRequest activity, int serviceIndex) {
      try {
         BasePage.showLoading(activity);
         String serviceUrl = AppConfig.buildGblRequest(serviceIndex);
         String requestBody = BasePage.buildRequest(serviceUrl, "GetBankList");
         TopupResponseHandler responseHandler = new TopupResponseHandler(activity);
         TopupRequestCallbacks callbacks = new TopupRequestCallbacks(activity);
         NetworkRequest request = new SoapRequest(12, callbacks, responseHandler, requestBody);
          // The request gets a RetryPolicy built with 60000 before it is queued under the
          // "BankList_Req" tag.
          request.retryPolicy = new RetryPolicy(60000);

         AppController.getInstance().addToRequestQueue(request, "BankList_Req");
      } catch (Exception e) {
         e.printStackTrace();
         ErrorLogger.log(e);
      }

   }

   /**
    * When no network is available, nothing is sent and the no-internet message is shown instead.
    * Otherwise the wallet code and bank code become strings, the amount and reference are read
    * from their fields as typed, and the spinner index is passed through W_2.k. The static file
    * fields are attached, and the whole request goes out under the name "TopupRequest".
    */
   public static void submitTopupRequest(TopupRequest activity, Context context, int index) {
      if (BasePage.isNetworkAvailable(context)) {
         ApiRequest apiRequest = new ApiRequest(activity, new TopupResponseHandler(activity),
                 activity.walletTypeCode + "", activity.amountEdit.getText().toString(), activity.bankCode + "", activity.referenceEdit.getText().toString(),
                 W_2.k(index, ""), activity.requestTo, activity.receiptRemark, fileName, fileType, fileData, "", "", "", "");
         apiRequest.send("TopupRequest");
      } else {
         BasePage.showMessage(activity, R.drawable.error, activity.getResources().getString(R.string.alert_nointernet));
      }

   }

   /**
    * Precondition: pickedIntent holds the picked document's result. The view switches to the file
    * name instead of the image preview before any reading starts, so that view stays shown even if
    * a later step fails.
    */
   public final void encodeSelectedFile() {
      try {
         this.fileNameText.setVisibility(View.VISIBLE);
         this.receiptImage.setVisibility(View.GONE);
         String filePath = this.resolveFilePath(this, pickedIntent.getData());
         String encodedData;
         // The whole file is read into memory in 8192-byte chunks and then Base64-encoded with the
         // DEFAULT flag, which puts line breaks into the output.
         try {
            FileInputStream inputStream = new FileInputStream(filePath);
            byte[] buffer = new byte[8192];
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
               outputStream.write(buffer, 0, bytesRead);
            }
            encodedData = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
         } catch (IOException exception) {
            ErrorLogger.log(exception);
            exception.printStackTrace();
            // After a read or permission failure, fileData becomes empty while the name and type
            // below are still set, so a request can carry a file name with no content.
            encodedData = "";
         } catch (SecurityException exception) {
            ErrorLogger.log(exception);
            exception.printStackTrace();
            encodedData = "";
         }

         fileData = encodedData;
         fileName = BasePage.getFileName(this, pickedIntent.getData());
         // The type is always recorded as "pdf", whatever kind of file was picked.
         fileType = "pdf";
         this.fileNameText.setText(fileName);
      } catch (Exception e) {
         e.printStackTrace();
         ErrorLogger.log(e);
         BasePage.showMessage(this, R.drawable.error, this.getResources().getString(R.string.file_resolve_failed));
      }
   }

    @Override
    public final void onSuccess() {

    }

    /**
     * Builds the confirmation text from the current form and balance. AppConfig.balance can hold
     * two balances separated by "|": wallet index 2 takes the part after the first "|", and any
     * other index takes the part before it. For "150.00|40.00", index 2 gives "40.00" and index 1
     * gives "150.00". With no "|", index 2 keeps the whole string, because indexOf returns -1 and
     * the start becomes 0.
     */
    @Override
    public final void onWalletSelected(int requestCode) {
      try {
         String balance = AppConfig.balance;
         if (BaseActivity.selectedWalletIndex == 2) {
            this.walletType = this.getResources().getString(R.string.topup_wallet);
            balance = balance.substring(balance.indexOf("|") + 1);
         } else {
            this.walletType = "Regular";
            if (balance.contains("|")) {
               balance = balance.substring(0, balance.indexOf("|"));
            }
         }

         String message = "Are you sure you want to send topup request? \nTopup Amount : " + this.amountEdit.getText().toString() + "\nWallet Type : " + this.walletType + "\nRequest To : " + this.requestToLabel + "\nCurrent Bal : " + balance;
          // Any exception while building the text or the dialog is only printed, so the user then
          // sees no dialog at all.
          AlertBuilder dialogBuilder = new AlertBuilder(this);
          AlertParams params = (AlertParams) dialogBuilder.params;
          params.iconId = R.drawable.alert;
          dialogBuilder.setTitle(R.string.app_name);
          params.message = message;
          dialogBuilder.setPositiveButton("Confirm", new DialogClickHandler(19, this));
          DialogClickListener cancelListener = new DialogClickListener(7);
          params.negativeButtonText = "Cancel";
          params.negativeButtonListener = cancelListener;
          params.cancelable = false;
          dialogBuilder.show();

      } catch (Exception e) {
         e.printStackTrace();
      }
   }

    /**
     * The three blocks below are separate ifs. Each matches its own request code and requires
     * result code -1, and the document pick, gallery pick and code 7 each store their own
     * attachment.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // The picked intent is stored before the permission check because, when permission has to be
      // requested, encoding runs later from onRequestPermissionsResult using this intent.
      if (requestCode == this.PERMISSION_REQUEST_READ_EXTERNAL_STORAGE && resultCode == -1) {
         try {
            this.pickedIntent = data;
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                // Both branches make the same request, so nothing is shown to the user before
                // asking.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, this.PERMISSION_REQUEST_READ_EXTERNAL_STORAGE);
                }
                else
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, this.PERMISSION_REQUEST_READ_EXTERNAL_STORAGE);
            } else {
               this.encodeSelectedFile();
            }
         } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
            BasePage.showMessage(this, R.drawable.error, this.getResources().getString(R.string.file_resolve_failed));
         }
      }

      // Gallery pick: the image is decoded and re-encoded as JPEG whatever its source format,
      // while fileType follows the file name.
      if (requestCode == this.GALLERY && resultCode == -1) {
         Uri imageUri = data.getData();
         InputStream imageStream = null;

         // If the stream cannot be opened, the error is only printed and decoding goes on with a
         // null stream.
         try {
            imageStream = this.getContentResolver().openInputStream(imageUri);
         } catch (FileNotFoundException e) {
            e.printStackTrace();
         }

         Bitmap image = BitmapFactory.decodeStream(imageStream);
         fileData = BasePage.encodeBitmap(image, Bitmap.CompressFormat.JPEG);
         // The name checks use contains and run in the order jpg, png, jpeg, so a later match
         // overwrites an earlier one. A name that matches none keeps the previous fileName and
         // fileType. For example, "scan.jpeg" misses "jpg" and "png" but matches "jpeg", and
         // dropping its last 5 characters gives fileName "scan" with type "jpeg". "a.png" drops 4
         // characters and gives "a".
         String filename = BasePage.getFileName(this, imageUri);
         if (filename.contains("jpg")) {
            BasePage.getFileName(this, imageUri).substring(0, filename.length() - 4);
            fileName = filename.substring(0, filename.length() - 4);
            fileType = "jpg";
         }

         if (filename.contains("png")) {
            BasePage.getFileName(this, imageUri).substring(0, filename.length() - 4);
            fileName = filename.substring(0, filename.length() - 4);
            fileType = "png";
         }

         if (filename.contains("jpeg")) {
            BasePage.getFileName(this, imageUri).substring(0, filename.length() - 5);
            fileName = filename.substring(0, filename.length() - 5);
            fileType = "jpeg";
         }
          // The preview is loaded separately from the URI into receiptImage, with center crop, no
          // placeholder and no fade.
          ImageRequest request = ImageLoader.getInstance().load(imageUri);
          // The placeholder is turned off next, so a request that already carries a placeholder
          // resource is rejected with an exception.
          if (request.placeholderResId != 0) {
              throw new IllegalStateException("Placeholder resource already set.");
          }
          request.placeholderEnabled = false;
          ImageOptions options = request.options;
          options.centerCrop = true;
          // 17 is Gravity.CENTER
          options.cropGravity = 17;
          request.noFade = true;

          request.into(this.receiptImage);

      }

      // Request code 7: shows the image preview instead of the file name, then decodes, downsizes
      // and rotates the picked or captured image.
      if (requestCode == 7 && resultCode == -1) {
         this.fileNameText.setVisibility(View.GONE);
         this.receiptImage.setVisibility(View.VISIBLE);
         Bitmap finalBitmap2 = null;
         Log.i("f", "getImageFromResult() called with: resultCode = [" + resultCode + "]");
         // If the type check or decode below fails, finalBitmap2 stays null and null is what gets
         // displayed and encoded.
         if (resultCode == -1 && requestCode == 7) {
            Uri selectedImage = data.getData();
            boolean validExtention = false;

            try {
               // Only content types ending in jpeg, jpg, png or pdf pass, for example "image/png".
               // A null type throws inside the try and leaves validExtention false.
               String contentType = this.getContentResolver().getType(selectedImage);
               String[] extensions = new String[]{"jpeg", "jpg", "png", "pdf"};

               for (int index = 0; index < extensions.length; ++index) {
                  String extension = extensions[index];
                  if (contentType.toLowerCase().endsWith(extension)) {
                     validExtention = true;
                     break;
                  }
               }
            } catch (NullPointerException e) {
               e.printStackTrace();
               ErrorLogger.log(e);
            } catch (Exception e) {
               e.printStackTrace();
               ErrorLogger.log(e);
            }

            if (validExtention) {
               // The result counts as a camera capture when it has no data URI or when its URI
               // contains the path of the "tempImage" file in the external cache. In that case the
               // image is read from that file.
               File file = new File(this.getExternalCacheDir(), "tempImage");
               boolean isCamera;
               if (data.getData() != null && !data.getData().toString().contains(file.toString())) {
                  isCamera = false;
               } else {
                  isCamera = true;
               }

               if (isCamera) {
                  selectedImage = Uri.fromFile(file);
               } else {
                  selectedImage = data.getData();
               }

               Log.i("f", "selectedImage: " + selectedImage);
               // The inSampleSize values 5, 3, 2 and 1 are tried in order. BitmapFactory rounds
               // them down to powers of two, so the decodes come out at 1/4, 1/2, 1/2 and full
               // size on each side.
               int[] sampleSizes = new int[]{5, 3, 2, 1};
               int attempt = 0;
               Bitmap finalBitmap = null;

               while (true) {
                  int sampleSize = sampleSizes[attempt];
                  BitmapFactory.Options options = new BitmapFactory.Options();
                  options.inSampleSize = sampleSize;
                  AssetFileDescriptor imageAssetFileDescriptor = null;

                  try {
                     imageAssetFileDescriptor = this.getContentResolver().openAssetFileDescriptor(selectedImage, "r");
                  } catch (FileNotFoundException e) {
                     e.printStackTrace();
                  }

                  if (imageAssetFileDescriptor != null) {
                     finalBitmap = BitmapFactory.decodeFileDescriptor(imageAssetFileDescriptor.getFileDescriptor(), null, options);
                     Log.i("f", "Trying sample size " + options.inSampleSize + "\t\tBitmap width: " + finalBitmap.getWidth() + "\theight: " + finalBitmap.getHeight());
                  } else {
                     finalBitmap = null;
                  }

                  ++attempt;
                  // The loop stops at the first decode that is at least 400 pixels on both sides,
                  // on a failed open, or after the fourth try. A 3000×2000 photo stops at once as
                  // 750×500. A 1000×600 image decodes as 250×150, then 500×300 twice, and ends at
                  // full size on the fourth try.
                  if (finalBitmap == null || (finalBitmap.getWidth() >= 400 && finalBitmap.getHeight() >= 400) || attempt >= 4) {
                     Log.i("f", "Final bitmap width = " + (finalBitmap != null ? finalBitmap.getWidth() : "No final bitmap"));
                     int rotation;
                     // Camera images take their rotation from the EXIF Orientation tag of the
                     // file, with the 90, 180 and 270 tags mapped to those degrees. Other images
                     // read the content provider's "orientation" column, and any failure or
                     // missing value counts as 0.
                     if (isCamera) {
                        try {
                           this.getContentResolver().notifyChange(selectedImage, null);
                           ExifInterface exifInterface = new ExifInterface(selectedImage.getPath());
                           int orientation = exifInterface.getAttributeInt("Orientation", 1);
                           if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                              rotation = 180;
                           } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                              rotation = 90;
                           } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                              rotation = 270;
                           } else {
                              rotation = 0;
                           }
                        } catch (Exception e) {
                           e.printStackTrace();
                           rotation = 0;
                        }
                     } else {
                        String[] projection = new String[]{"orientation"};
                        Cursor cursor = null;

                        try {
                           cursor = this.getContentResolver().query(selectedImage, projection, null, null, null);
                           if (cursor != null && cursor.moveToFirst()) {
                              rotation = cursor.getInt(cursor.getColumnIndex(projection[0]));
                           } else {
                              rotation = 0;
                           }
                        } catch (Exception e) {
                           rotation = 0;
                        } finally {
                           if (cursor != null) {
                              cursor.close();
                           }

                        }
                     }

                     Log.i("a", "Image rotation: " + rotation);
                     // A nonzero rotation builds a rotated, filtered copy of the bitmap; otherwise
                     // the decoded bitmap is used as it is.
                     if (finalBitmap != null && rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate((float)rotation);
                        finalBitmap2 = Bitmap.createBitmap(finalBitmap, 0, 0, finalBitmap.getWidth(), finalBitmap.getHeight(), matrix, true);
                     } else {
                        finalBitmap2 = finalBitmap;
                     }
                     break;
                  }
               }
            }
         }

         // The result is re-encoded as JPEG, so the type is recorded as "jpeg" whatever the source
         // format was; the name comes from the returned data URI.
         this.receiptImage.setImageBitmap(finalBitmap2);
         fileData = BasePage.encodeBitmap(finalBitmap2, Bitmap.CompressFormat.JPEG);
         fileName = BasePage.getFileName(this, data.getData());
         fileType = "jpeg";
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_topuprequest);
      if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
         Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
      }

      ActionBar actionBar = this.getSupportActionBar();
      actionBar.setBackgroundDrawable(new ColorDrawable(this.getColor(R.color.colorPrimary)));
      XmlBuilder.setStyledTitle("<font color='#FFFFFF'>", this.getResources().getString(R.string.TopupRequest), "</font>", actionBar);
      // Each new screen starts on wallet index 1, so onWalletSelected reads the balance before "|"
      // unless index 2 is chosen later.
      BaseActivity.selectedWalletIndex = 1;
      this.dbHelper = new DatabaseHelper(this);
      this.paymentModes = new ArrayList();
      this.bankList = new ArrayList();
      this.paymentModeSpinner = (Spinner)this.findViewById(R.id.spnTranfType);
      this.bankSpinner = (Spinner)this.findViewById(R.id.spnBank);
      this.amountEdit = (EditText)this.findViewById(R.id.edtAmt);
      this.referenceEdit = (EditText)this.findViewById(R.id.edtTPinNo);
      this.submitButton = (Button)this.findViewById(R.id.btnSearch);
      this.bankTitle = (TextView)this.findViewById(R.id.tvBankN);
      this.parentRadio = (RadioButton)this.findViewById(R.id.radio_parent);
      this.selfRadio = (RadioButton)this.findViewById(R.id.radio_self);
      this.walletLayout = (LinearLayout)this.findViewById(R.id.linear_walletType);
      this.childOptionsLayout = (LinearLayout)this.findViewById(R.id.rdoLayout);
      this.receiptImage = (ImageView)this.findViewById(R.id.tpimg);
      this.fileNameText = (TextView)this.findViewById(R.id.img_name);
      // Rows of the local PaymentMode table supply the spinner names in row order.
      // BasePage.paymentModeIds is replaced with a fresh name-to-ID map, and a repeated name keeps
      // the last row's ID.
      this.paymentModeCursor = this.dbHelper.queryAll("PaymentMode");
      if (this.paymentModeCursor != null && this.paymentModeCursor.getCount() > 0) {
         BasePage.paymentModeIds = new HashMap();
         // The do-while runs only after getCount() > 0, so moveToFirst always has a row to land
         // on.
         this.paymentModeCursor.moveToFirst();

         do {
            this.paymentModeId = this.paymentModeCursor.getInt(this.paymentModeCursor.getColumnIndex("ID"));
            this.paymentModeName = this.paymentModeCursor.getString(this.paymentModeCursor.getColumnIndex("PaymentMode"));
            this.paymentModes.add(this.paymentModeName);
            BasePage.paymentModeIds.put(this.paymentModeName, Integer.valueOf(this.paymentModeId));
         } while(this.paymentModeCursor.moveToNext());
      } else {
         // With no stored rows, a PaymentModeTask fetches the modes instead and the spinner starts
         // with an empty list. A failure to start that task is printed and the crash handler is
         // installed again.
         try {
             PaymentModeTask paymentModeTask = new PaymentModeTask(this, new TopupRequestCallbacks(this), Boolean.TRUE);
             paymentModeTask.fetchPaymentModes();
         } catch (Exception e) {
            e.printStackTrace();
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
         }
      }

      paymentModeAdapter = new StringListAdapter(this, this.paymentModes, 0);
      this.paymentModeSpinner.setAdapter(paymentModeAdapter);
      // The bank title and spinner start hidden, and selection changes on the payment-mode spinner
      // go to a SpinnerSelectionListener with code 9.
      this.bankTitle.setVisibility(View.GONE);
      this.bankSpinner.setVisibility(View.GONE);
      this.receiptImage.setOnClickListener(new TopupRequestClickListener(this, 0));
      this.paymentModeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(9, this));
      this.selfRadio.setOnCheckedChangeListener(new RequestPersonListener(this, 0));
      this.parentRadio.setOnCheckedChangeListener(new RequestPersonListener(this, 1));
      // Above level 1, the self/parent choice is hidden and the request always goes to the parent.
      if (AmountState.currentLevel > 1) {
         this.childOptionsLayout.setVisibility(View.GONE);
         this.requestTo = "1";
         this.requestToLabel = "Parent";
         this.parentRadio.setChecked(true);
      }

      // The submit button and the receipt image share TopupRequestClickListener and are told apart
      // by its second argument, 1 and 0.
      this.submitButton.setOnClickListener(new TopupRequestClickListener(this, 1));
      this.transferRadio = (RadioButton)this.findViewById(R.id.radio_transfer);
      this.depositRadio = (RadioButton)this.findViewById(R.id.radio_deposit);
      this.bankLayout = this.bankTitle;
      this.accountLayout = this.bankSpinner;
      this.modeLayout = this.bankSpinner;
   }

   @Override
   public final void onBackPressed() {
      // Back first closes an open drawer; otherwise the screen finishes and starts HomePage with
      // the given intent flag.
      if (this.drawerLayout != null && this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
         this.drawerLayout.closeDrawer(GravityCompat.START);
      } else {
         this.finish();
         Intent intent = new Intent(this, HomePage.class);
         intent.addFlags(67108864);
         this.startActivity(intent);
      }

   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      MenuInflater menuInflater = this.getMenuInflater();
      // Users at or above requiredLevel get the menu_with_refresh_with_clicknew layout; everyone
      // else gets menu_with_refresh.
      if (AmountState.currentLevel >= AmountState.requiredLevel) {
         menuInflater.inflate(R.menu.menu_with_refresh_with_clicknew, menu);
      } else {
         menuInflater.inflate(R.menu.menu_with_refresh, menu);
      }

      return true;
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // Returns true for every item, including ones that neither branch handles.
      if (item.getItemId() == R.id.logout) {
         BaseActivity.logout(this);
      } else if (item.getItemId() == R.id.home) {
         navigateHome(this);
      }

      return true;
   }

   @Override
   public final void onPause() {
      // Hides the loading indicator that loadBankList may have shown, so it does not stay up once
      // this screen is paused.
      super.onPause();
      BasePage.hideLoading();
   }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // 632 is the value of PERMISSION_REQUEST_READ_EXTERNAL_STORAGE. A first result of 0, the
      // value checkSelfPermission is compared against, runs encodeSelectedFile with the intent
      // stored in onActivityResult. A refusal or an empty result shows the "Permission Compulsary"
      // message and encodes nothing, and other request codes do nothing.
      switch(requestCode) {
         case 632:
            if (grantResults.length > 0 && grantResults[0] == 0) {
               try {
                  this.encodeSelectedFile();
               } catch (Exception e) {
                  BasePage.showMessage(this, R.drawable.error, this.getResources().getString(R.string.file_resolve_failed));
                  e.printStackTrace();
               }
            } else {
               BasePage.showMessage(this, R.drawable.error, "Permission Compulsary");
            }
         default:
      }
   }
}
