/*
 * Fetches a UPI QR code from the recharge web service and lets the user act on it with three
 * buttons. onCreate installs the crash handler, styles the action bar and asks for storage access.
 * It then gives each button an IcIcIUpiClickListener that holds this activity and a distinct code,
 * and, when a network is present, sends a SOAP GetQRCode request whose answer goes to a
 * ResponseHandler. saveBase64Image turns a Base64 image string into a bitmap and writes it as JPEG
 * or PNG under the app directory. A result for the UPI request code clears the input field, and
 * back leads to HomePage.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import androidx.core.app.ActivityCompat;
import crash.CrashHandler;

import app.recharge.IcIcIUpiClickListener;
import app.recharge.ResponseHandler;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import app.util.AppConfig;

import state.AmountState;

import app.tasks.ConfigBuilder;

import registerReceiver.XmlBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Extends BaseActivity, from which drawerLayout, logout and startDownload used below are
 * inherited.
 */
public class IcIcIUPI extends BaseActivity {
    /**
     * Code passed to the submit button's listener; the check and save buttons get 1 and 2, so each
     * listener can tell which button it serves.
     */
    public static final int DEFAULT_CODE = 0;

    /**
     * Bound in onCreate after setContentView; null before that.
     */
    public EditText inputText;
    public ImageView qrImageView;

    // Request code whose result clears the input field
    private static final int UPI_PAYMENT_REQUEST_CODE = 123;

    public String reqType = "";
    public String qrString = "";

    public File qrCode;
    /** The UPI payment link and the Base64 QR image of the GetQRCode answer (empty until it
     * comes), and the file the image was last saved to; IcIcIUpiClickListener reads them. */
    public String pendingTitle = "", pendingMessage = "";
    public File qrFile;

    public final BaseActivity baseActivity = new BaseActivity();

    @SuppressLint("NewApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upi_qr_code_activity);
        // Installs the crash handler only when the current default is not already a CrashHandler,
        // so moving between screens keeps the first one set.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        // getSupportActionBar returns null when the theme has no action bar; this code expects one
        // to be present.
        ActionBar ab = getSupportActionBar();
        ab.setBackgroundDrawable(new ColorDrawable(getColor(R.color.actionbar)));
        // The title string is wrapped in a white font tag before XmlBuilder puts it on the action
        // bar.
        XmlBuilder.setStyledTitle("<font color='#FFFFFF'>", getResources().getString(2131886127), "</font>", ab);

        String[] permissions;
        // From Android 13 (TIRAMISU) the READ_MEDIA_IMAGES permission stands in for the external
        // storage pair, so the set to request depends on the OS level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }

        // Asks only when something is missing; the system request is asynchronous, so setup below
        // continues before the user answers.
        if (!BasePage.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }

        Button submitbtn = (Button) findViewById(R.id.qrsubmit);
        Button btnchk = (Button) findViewById(R.id.btnchk);
        Button btnsave = (Button) findViewById(R.id.btnsave);
        inputText = (EditText) findViewById(R.id.edtrecharge);
        qrImageView = (ImageView) findViewById(R.id.qrCodeImageView);

        // Each button gets its own listener instance; the code passed with this activity is what
        // tells the three apart.
        submitbtn.setOnClickListener(new IcIcIUpiClickListener(this, DEFAULT_CODE));
        btnchk.setOnClickListener(new IcIcIUpiClickListener(this, 1));
        btnsave.setOnClickListener(new IcIcIUpiClickListener(this, 2));

        try {
            // Without a network only an alert is shown and no request is sent, so no QR code is
            // loaded for this visit.
            if (!BasePage.isNetworkConnected(this)) {

                BasePage.showAlert(IcIcIUPI.this, R.drawable.info, getResources().getString(R.string.error_message));


            } else {

                BasePage.showProgress(this);

                // Builds the MRREQ body with REQTYPE GQC and the stored mobile number and SMS
                // password, each trimmed first, e.g. " 12345 " is sent as
                // <MOBILENO>12345</MOBILENO>.
                StringBuilder strBuilder = new StringBuilder();
                strBuilder.append("<MRREQ>");
                strBuilder.append("<REQTYPE>").append("GQC").append("</REQTYPE>");
                strBuilder.append("<MOBILENO>").append(AppConfig.mobileNumber.trim()).append("</MOBILENO>");
                strBuilder.append("<SMSPWD>").append(AppConfig.smsPassword.trim()).append("</SMSPWD>");
                strBuilder.append("</MRREQ>");

                // Hands the body and the operation name GetQRCode to BasePage.buildSoapRequest;
                // its string becomes the HTTP body below.
                String sXML = BasePage.buildSoapRequest(strBuilder.toString(), "GetQRCode");

                // contentType, data, value and priority are all set on the builder before build(),
                // which is what the request is made from.
                ConfigBuilder rb = AppConfig.newRequest("https://www.service.example/mRechargewsa/OtherService.asmx");
                rb.contentType = "application/soap+xml";
                // getBytes uses the platform default charset, which on Android is UTF-8.
                rb.data = sXML.getBytes();
                rb.value = "GetQRCode";
                rb.priority = 3;
                // The answer is not read here; it is passed to a ResponseHandler created with code
                // 6 and this activity.
                rb.build().execute(new ResponseHandler(6, this));
            }
        } catch (Exception ex) {
            // Any exception while building or sending is printed and swallowed, so onCreate still
            // completes.
            ex.printStackTrace();
        }
    }

    /**
     * Saves a Base64 encoded image string to the application's directory.
     *
     * @param result The Base64 encoded string of the image.
     * @param path   The file name of the image inside the QR code folder.
     * @param ext    The extension of the image file (e.g., ".jpg", ".png").
     * @return The {@link File} object representing the saved image.
     * @throws IOException If an I/O error occurs during file operations.
     */
    @Override
    public final File saveBase64Image(String result, String path, String ext) throws IOException {
        String imageString = result;
        byte[] decodedString = new byte[0];
        Bitmap decodedByte = null;
        try {
            // A string that is not valid Base64 makes decode throw IllegalArgumentException, and
            // bytes that are not an image make decodeByteArray return null; both end in the
            // IOException below.
            decodedString = Base64.decode(imageString, Base64.DEFAULT);
            decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        } catch (Exception e) {
            // An undecodable image leaves the bitmap null
        }
        if (decodedByte == null) {
            throw new IOException("Could not decode the QR code image");
        }
        FileOutputStream outStream = null;
        baseActivity.getClass();
        // The target folder is the app directory plus the app name followed by QRCODE; mkdirs also
        // creates any missing parent folders.
        File appDir = BasePage.getAppDirectory();
        File dir = new File(appDir.getAbsoluteFile() + "/" + getResources().getString(R.string.app_name) + "QRCODE");
        if (!dir.exists() && !dir.mkdirs()) {
            dir.mkdirs();
        }

        // file and filePath name the same location, one built from appDir and one from dir, so the
        // returned File points at what was written.
        File file = new File(appDir.getAbsoluteFile() + "/" + getResources().getString(R.string.app_name) + "QRCODE/" + path);
        if (file.exists()) {
            file.delete();
        }

        String filePath = dir.getAbsolutePath() + "/" + path;

        outStream = new FileOutputStream(filePath);
        // The extension is matched case-insensitively, so ".JPG" also selects JPEG; quality 90
        // only affects JPEG, since PNG is lossless and ignores it.
        if ((ext.equalsIgnoreCase(".jpeg")) || (ext.equalsIgnoreCase(".jpg"))) {
            decodedByte.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
        } else if (ext.equalsIgnoreCase(".png")) {
            decodedByte.compress(Bitmap.CompressFormat.PNG, 90, outStream);
        }
        outStream.flush();

        outStream.close();
        return file;
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The field is cleared whatever resultCode is, so a cancelled payment empties it too.
        if (requestCode == UPI_PAYMENT_REQUEST_CODE) {
            inputText.setText("");
        }
    }

    @Override
    public final void onBackPressed() {
        // drawerLayout is inherited and may be null on screens without a drawer; when a drawer is
        // open, closing it is all this press does.
        if (null != drawerLayout && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // CLEAR_TOP removes the activities above an existing HomePage in the task;
            // super.onBackPressed then finishes this screen.
            Intent intToHome = new Intent(IcIcIUPI.this, HomePage.class);
            intToHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intToHome);
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The full items menu shows only when currentLevel has reached requiredLevel, e.g. 3
        // against 3 gives items and 2 against 3 gives itemswithoutsound.
        if (AmountState.currentLevel >= AmountState.requiredLevel) {
            getMenuInflater().inflate(R.menu.items, menu);

        } else {
            getMenuInflater().inflate(R.menu.itemswithoutsound, menu);

        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Both checks run for every item and true is returned for all of them, so items other than
        // logout and DowloadSrlno are consumed with no action.
        if (item.getItemId() == R.id.menu_logout) {
            logout(this);
        }
        if (item.getItemId() == R.id.DowloadSrlno) {
            startDownload(this);
        }
        return true;
    }


}
