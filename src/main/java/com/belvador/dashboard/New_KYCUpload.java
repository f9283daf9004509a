/*
 * Collects KYC document numbers and images for a member and sends them to a SOAP service in one
 * request. onCreate wires the views, asks for camera and media permissions, may show a member
 * search row, and attaches KycClickListener instances to the submit button and to six document
 * image views. Picked images come back either through onActivityResult or through
 * ImageResultListener callbacks on the three registered launchers. Each decoded image lands in a
 * Base64 field paired with an extension field, and the static imageType string decides which
 * document a result belongs to. submitKyc later reads all of those fields, plus five number
 * strings passed to it, and posts them as a MemberKYCUpload request whose reply goes to
 * ResponseHandler.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import androidx.core.app.ActivityCompat;
import app.adapters.MultiViewAdapter;

import app.recharge.ResponseHandler;
import app.recharge.ItemClickListener;
import app.recharge.ImageResultListener;
import app.recharge.KycClickListener;
import app.recharge.DialogClickHandler;
import app.recharge.CheckChangeListener;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import app.tasks.ConfigBuilder;

import app.util.AppConfig;

import state.AmountState;

import registerReceiver.XmlBuilder;

import crash.CrashHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import app.listeners.RowClickListener;

/**
 * Each listener below is constructed with this activity, so the public fields of this class form
 * the state those listeners share with it. drawerLayout and getSuggestionList are not declared
 * here and come from the superclass chain.
 */
public class New_KYCUpload extends BaseActivity implements RowClickListener {

    public EditText nameEditText, numberEditText, dobEditText, addressEditText, panEditText;
    public ImageView panImage, aadharImage, aadharBackImage, drivingImage, electionImage, gstImage;
    public RadioButton checkedRadio;
    public LinearLayout searchLayout;
    public AutoCompleteTextView searchAutoComplete;
    public MultiViewAdapter suggestionAdapter;
    /**
     * This raw ArrayList stays null unless onCreate shows the member search row. In that case it
     * is filled from getSuggestionList and handed to suggestionAdapter.
     */
    public ArrayList suggestionList = null;
    public Button submitButton;
    public Uri imageUri;

    /**
     * Starts empty and is set from AppConfig.memberId in onCreate. submitKyc sends whatever it
     * holds at submit time as the first value of the request.
     */
    public String memberId = "";
    /**
     * Holds one Base64 string per document image, filled in once that image is decoded. They start
     * empty, so a document the user never picked is sent as an empty string rather than left out
     * of the request.
     */
    public String panBase64 = "", aadharBase64 = "", drivingBase64 = "", electionBase64 = "", gstBase64 = "", aadharBackBase64 = "";
    /**
     * Each extension is paired with the Base64 field of the same document. It is set to "png" or
     * "jpg" in the same step as its image and sent right after it, and it stays empty until then.
     */
    public String panExt = "", aadharExt = "", drivingExt = "", electionExt = "", gstExt = "", aadharBackExt = "";
    /**
     * Set in onCreate to a single-entry array holding WRITE_EXTERNAL_STORAGE, kept apart from the
     * camera permission set requested there.
     */
    public String[] writePermissions;
    /** The names KycClickListener and CheckChangeListener use for the document number inputs and
     * the member search row (set in onCreate). */
    public EditText panNumberInput, aadharNumberInput, electionNumberInput, gstNumberInput, drivingNumberInput;
    public LinearLayout memberIdLayout;

   /**
    * Launchers are registered as field initializers, so registration happens while the activity is
    * constructed and before it reaches STARTED, which the Activity Result API requires. This one
    * starts any Intent; onRequestPermissionsResult uses it for a gallery ACTION_PICK, and its
    * result goes to ImageResultListener in mode 0.
    */
   public final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImageResultListener(this, 0));
   /**
    * TakePicture writes the photo to the Uri passed to launch and reports success as a Boolean to
    * ImageResultListener in mode 1.
    */
   public final ActivityResultLauncher<Uri> imageLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ImageResultListener(this, 1));
   /**
    * Opens the crop screen with the options passed to launch; the crop outcome is delivered to
    * ImageResultListener in mode 2.
    */
   public final ActivityResultLauncher<CropImageContractOptions> documentLauncher = registerForActivityResult(new CropImageContract(), new ImageResultListener(this, 2));

    /**
     * Overridden with an empty body, so this callback is accepted and ignored on this screen.
     */
    @Override
    public final void onPermissionsResult(ArrayList searchedItems) {}

    /**
     * The order of steps matters here. setContentView must run before any findViewById call, and
     * the views must exist before the kycStatus check hides submitButton and before any listener
     * is attached.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_upload);

        // A CrashHandler is installed only when the current default handler is not already one.
        // This keeps a recreated activity from installing a second handler.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(this.getColor(R.color.action_bar_color)));
        // setHtmlTitle receives the opening font tag, the localized kyc title, the closing tag and
        // the action bar to apply them to. The result is a white title over the action_bar_color
        // background set just above.
        XmlBuilder.setHtmlTitle("<font color='#FFFFFF'>", this.getResources().getString(R.string.kyc), "</font>", actionBar);

        // From API 33, READ_MEDIA_IMAGES replaces the two external storage permissions. For
        // example, a device on API 30 asks for three permissions and one on API 34 asks for two;
        // both sets use request code 1.
        String[] cameraPermissions;
        if (Build.VERSION.SDK_INT >= 33) {
            cameraPermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        } else {
            cameraPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,  Manifest.permission.CAMERA};
        }
        // The system prompt is raised only when BasePage.hasPermissions returns false for this
        // set. Its answer arrives in onRequestPermissionsResult with request code 1.
        if (!BasePage.hasPermissions(this, cameraPermissions)) {
            ActivityCompat.requestPermissions(this, cameraPermissions,1);
        }

        writePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Initialize Views
        nameEditText = findViewById(R.id.nameEditText);
        numberEditText = findViewById(R.id.numberEditText);
        dobEditText = findViewById(R.id.dobEditText);
        addressEditText = findViewById(R.id.addressEditText);
        panEditText = findViewById(R.id.panEditText);
        aadharBackImage = findViewById(R.id.aadharBackImage);

        panImage = findViewById(R.id.panImage);
        aadharImage = findViewById(R.id.aadharImage);
        drivingImage = findViewById(R.id.drivingImage);
        electionImage = findViewById(R.id.electionImage);
        gstImage = findViewById(R.id.gstImage);
        checkedRadio = findViewById(R.id.checkedRadio);
        searchAutoComplete = findViewById(R.id.searchAutoComplete);
        searchLayout = findViewById(R.id.searchLayout);
        submitButton = findViewById(R.id.submitButton);
        // These are aliases, not new views: each one refers to the same EditText found above. For
        // example, text typed into nameEditText is exactly what electionNumberInput returns.
        panNumberInput = panEditText;
        aadharNumberInput = numberEditText;
        electionNumberInput = nameEditText;
        gstNumberInput = addressEditText;
        drivingNumberInput = dobEditText;
        memberIdLayout = searchLayout;

        // Objects.equals tolerates null, so an unset kycStatus counts as not "1". When it is "1",
        // the message is shown and the submit button is removed from the layout, while the image
        // views still accept taps.
        if (Objects.equals(AppConfig.kycStatus, "1")) {
            BasePage.showMessage(this, R.drawable.error, AppConfig.kycMessage);
            submitButton.setVisibility(View.GONE);
        }

        // Initial Setup
        memberId = AppConfig.memberId;
        // The search row appears only exactly one level below requiredLevel. For example, with
        // requiredLevel 3 it shows at currentLevel 2 and stays hidden at 1 or at 3.
        if (AmountState.currentLevel == AmountState.requiredLevel - 1) {
            searchLayout.setVisibility(View.VISIBLE);
            // The list is fetched once, with an empty query string, when the screen is created;
            // nothing here fetches it again as the user types.
            suggestionList = getSuggestionList(this, "");
            suggestionAdapter = new MultiViewAdapter(this, suggestionList,0);
            // With a threshold of 3, suggestions drop down only after three characters have been
            // typed.
            searchAutoComplete.setThreshold(3);
            searchAutoComplete.setAdapter(suggestionAdapter);
            // Both listeners get mode 1 and this activity. Toggling the radio and picking a
            // suggestion are handled inside those classes, not in this one.
            checkedRadio.setOnCheckedChangeListener(new CheckChangeListener(this,1));
            searchAutoComplete.setOnItemClickListener(new ItemClickListener(1,this));
        } else {
            searchLayout.setVisibility(View.GONE);
        }


        // KycClickListener modes: 0 is the submit button, and 1 to 6 map to the pan, aadhar,
        // aadharBack, driving, election and gst image views, in that order.
        submitButton.setOnClickListener(new KycClickListener(this,0));

        panImage.setOnClickListener(new KycClickListener(this,1));
        aadharImage.setOnClickListener(new KycClickListener(this,2));
        aadharBackImage.setOnClickListener(new KycClickListener(this,3));
        drivingImage.setOnClickListener(new KycClickListener(this,4));
        electionImage.setOnClickListener(new KycClickListener(this,5));
        gstImage.setOnClickListener(new KycClickListener(this,6));

    }




    /**
     * Being static, imageType is shared by every instance and survives recreation of this activity
     * within the same process. onActivityResult compares it to "pancard", "aadhar", "aadharback",
     * "driving", "election" and "gst". Any other value, including the initial empty string, makes
     * that method do nothing.
     */
    public static String imageType = "";

    /**
     * Static, with the activity passed in explicitly. The five numbers come from the caller, while
     * every image and extension is read from the activity's fields. The parameter order is pan,
     * aadhar, voter, gst, driving, while the request below lists driving before voter, so callers
     * must follow the parameter order.
     */
    public static void submitKyc(New_KYCUpload upload, String panNo, String aadharNo, String voterId, String gstNo, String drivingNo) {
        try {
            // This check runs before the progress indicator is shown, so an offline attempt shows
            // only the connection error message.
            if (!BasePage.isInternetAvailable(upload)) {
                BasePage.showMessage(upload, R.drawable.error, upload.getResources().getString(R.string.connection_error));
                return;
            }
            BasePage.showProgress(upload);
            // The argument order is memberId, then for each document its number, Base64 and
            // extension. Aadhar is followed by the aadharBack image and extension, which carry no
            // separate number, then come driving, voter and gst. The result is wrapped in a SOAP
            // envelope for the MemberKYCUpload operation.
            String requestBody = BasePage.buildSoapEnvelope(AppConfig.buildMkuRequest(upload.memberId, panNo, upload.panBase64, upload.panExt, aadharNo, upload.aadharBase64, upload.aadharExt, upload.aadharBackBase64, upload.aadharBackExt, drivingNo, upload.drivingBase64, upload.drivingExt, voterId, upload.electionBase64, upload.electionExt, gstNo, upload.gstBase64, upload.gstExt), "MemberKYCUpload");
            ConfigBuilder config = AppConfig.createRequest("https://www.recharge-service.example/mRechargewsa/Service.asmx");
            // Here the field named localeTag carries application/soap+xml, the SOAP 1.2 content
            // type.
            config.localeTag = "application/soap+xml";
            // getBytes without a charset uses the platform default, which is UTF-8 on Android.
            config.data = requestBody.getBytes();
            config.value = "MemberKYCUpload";
            config.flags = 3;
            // The reply is delivered to ResponseHandler in mode 13 with this activity; this method
            // returns without waiting for it.
            config.build().execute(new ResponseHandler(13, upload));
        } catch (Exception e) {
            try { e.printStackTrace(); } catch (Exception ex) { ex.printStackTrace(); }
        }
    }


    /**
     * Index 0 is Camera and index 1 is Gallery. DialogClickHandler in mode 14 receives the tapped
     * index, so reordering the options changes which source each choice opens.
     */
    public static void showImageSourceDialog(New_KYCUpload upload) {
        String[] options = {"Camera", "Gallery"};
        AlertDialog.Builder dialog = new AlertDialog.Builder(upload);
        dialog.setTitle("Pick Image From");
        dialog.setItems(options, new DialogClickHandler(14,upload));
        dialog.create().show();
    }



    /**
     * Compresses at JPEG quality 40 out of 100, then Base64-encodes with DEFAULT flags. Those
     * flags insert a line break every 76 output characters and end the string with one.
     */
    public static String encodeJpegBase64(Bitmap scaledBitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream); // low quality
        byte[] byteArray = stream.toByteArray();
        String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
        return encoded;
    }

    /**
     * Same steps as encodeJpegBase64, except the bitmap is written as PNG bytes before encoding,
     * so the output is line-wrapped the same way.
     */
    public static String encodePngBase64(Bitmap scaledBitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.PNG, 40, stream); // low quality
        byte[] byteArray = stream.toByteArray();
        String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
        return encoded;
    }

    /**
     * Layout params are in raw pixels, not dp, so the box is 150 wide by 200 high whatever the
     * screen density. FIT_XY then stretches the bitmap to fill it regardless of aspect ratio; for
     * example, a 100 by 100 image is drawn 150 wide and 200 high.
     */
    public static void setImageViewSize(ImageView imageView) {
        imageView.getLayoutParams().height = 200;
        imageView.getLayoutParams().width = 150;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /** KycClickListener's name for requestImagePermissions. */
    public final void requestAppPermissions() {
        requestImagePermissions();
    }

    /**
     * Uses the same platform-dependent set and request code 1 as onCreate, so the prompt can be
     * raised again after an earlier denial.
     */
    public final void requestImagePermissions() {
        String[] cameraPermissions;
        if (Build.VERSION.SDK_INT >= 33) {
            cameraPermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        } else {
            cameraPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,  Manifest.permission.CAMERA};
        }
        if (!BasePage.hasPermissions(this, cameraPermissions)) {
            ActivityCompat.requestPermissions(this, cameraPermissions,1);
        }
    }


    /**
     * Only request codes 100 and 200 are acted on. Any other code, including the 1 used by the
     * requests in this class, ends after the super call.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean cameraGranted, storageGranted;

        switch (requestCode) {
            case 100:
                // Camera & Storage
                if (grantResults.length <= 0) return;
                // Results follow the order in which the permissions were requested, so this reads
                // index 0 as camera and index 1 as storage. A request under code 100 therefore
                // needs at least two entries, in that order.
                cameraGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                storageGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (cameraGranted && storageGranted) {
                    // With both permissions granted, the gallery picker opens through
                    // cameraLauncher. Its result then goes to ImageResultListener in mode 0, not
                    // to onActivityResult.
                    cameraLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                } else {
                    Toast.makeText(this, "Please Enable Camera and Storage Permissions", Toast.LENGTH_LONG).show();
                }
                break;

            case 200:
                // Storage only
                if (grantResults.length <= 0) return;
                // Code 200 expects a single storage permission at index 0 and opens the same
                // gallery picker when it is granted.
                storageGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (storageGranted) {
                    cameraLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                } else {
                    Toast.makeText(this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
    /**
     * Results from the registered launchers never arrive here, only those of the older
     * startActivityForResult path with code 100. Each branch below is a separate if on imageType,
     * and because the six strings differ, at most one branch runs per call.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 100) return;


        //Pan
        if(imageType.equals("pancard")) {
            // This branch has no null check on data: a missing Intent or missing extras throws
            // inside this try. The exception is only printed, and the pan fields are left
            // unchanged.
            try {
                // The "data" extra is read as a Bitmap and shown at once. It is replaced below by
                // the version decoded back from the temp file.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                panImage.setImageBitmap(bitmap);

                try {
                    Bitmap tempBitmap = (Bitmap) data.getExtras().get("data");
                    // Writes into a .temp folder under the app cache. mkdir returns false when the
                    // folder already exists, which is fine, because createTempFile only needs the
                    // folder to exist.
                    File tempDir = new File(getCacheDir(), ".temp");
                    tempDir.mkdir();
                    File tempFile = null;
                    try {
                        // The ".jpg" suffix is what the extension test below sees. A file such as
                        // topup123.jpg therefore passes that test and, unless the cache path
                        // itself contains ".png", takes the jpg branch.
                        tempFile = File.createTempFile("topup", ".jpg", tempDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Quality 100 keeps the written JPEG as close to the Bitmap as the format
                    // allows before it is read back.
                    tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] bitmapData = stream.toByteArray();

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(tempFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.write(bitmapData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Uri fileUri = Uri.fromFile(tempFile);
                    BasePage.processImageUri(this, fileUri);
                    try {
                        if (fileUri.toString().contains(".jpg") || fileUri.toString().contains(".jpeg") || fileUri.toString().contains(".png")) {
                            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(fileUri));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                            panImage.setImageBitmap(bitmap);
                            setImageViewSize(panImage);
                            // For a temp file such as topup123.jpg this test is false. panExt then
                            // becomes "jpg" and panBase64 holds the JPEG output of
                            // BasePage.encodeBitmap, not of the encode methods in this class.
                            if (fileUri.toString().contains(".png")) {
                                panExt = "png";
                                panBase64 = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.PNG);
                            } else {
                                panExt = "jpg";
                                panBase64 = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.JPEG);
                            }
                        } else {
                            BasePage.showMessage(this, R.drawable.error, "Support Only Image Formats(JPG,PNG)");
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) { e.printStackTrace(); }
        }
        //Aadhar
        if (imageType.equals("aadhar")) {
            // Unlike the pan branch, the aadhar view is not shown the raw extra first; it is
            // updated only once the temp file has been decoded.
            try {

                try {
                    Bitmap tempBitmap = (Bitmap) data.getExtras().get("data");
                    File tempDir = new File(getCacheDir(), ".temp");
                    tempDir.mkdir();
                    File tempFile = null;
                    try {
                        tempFile = File.createTempFile("topup", ".jpg", tempDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] bitmapData = stream.toByteArray();

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(tempFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.write(bitmapData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Uri fileUri = Uri.fromFile(tempFile);
                    BasePage.processImageUri(this, fileUri);
                    try {
                        if (fileUri.toString().contains(".jpg") || fileUri.toString().contains(".jpeg") || fileUri.toString().contains(".png")) {
                            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(fileUri));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                            aadharImage.setImageBitmap(bitmap);
                            // Every successful decode calls setImageViewSize, so each filled
                            // document view ends up in the same 150 by 200 pixel box.
                            setImageViewSize(aadharImage);
                            if (fileUri.toString().contains(".png")) {
                                aadharExt = "png";
                                aadharBase64 = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.PNG);
                            } else {
                                aadharExt = "jpg";
                                aadharBase64 = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.JPEG);
                            }
                        } else {
                            BasePage.showMessage(this, R.drawable.error, "Support Only Image Formats(JPG,PNG)");
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Same flow as the pan branch, writing aadharBackImage, aadharBackExt and
        // aadharBackBase64. submitKyc sends these right after the aadhar front values.
        if (imageType.equals("aadharback")) {
            try {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                aadharBackImage.setImageBitmap(bitmap);

                try {
                    Bitmap tempBitmap = (Bitmap) data.getExtras().get("data");
                    File tempDir = new File(getCacheDir(), ".temp");
                    tempDir.mkdir();
                    File tempFile = null;
                    try {
                        tempFile = File.createTempFile("topup", ".jpg", tempDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] bitmapData = stream.toByteArray();

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(tempFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.write(bitmapData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Uri fileUri = Uri.fromFile(tempFile);
                    BasePage.processImageUri(this, fileUri);
                    try {
                        if (fileUri.toString().contains(".jpg") || fileUri.toString().contains(".jpeg") || fileUri.toString().contains(".png")) {
                            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(fileUri));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, baos);

                            aadharBackImage.setImageBitmap(bitmap);
                            setImageViewSize(aadharBackImage);
                            if (fileUri.toString().contains(".png")) {
                                aadharBackExt = "png";
                                aadharBackBase64 = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.PNG);
                            } else {
                                aadharBackExt = "jpg";
                                aadharBackBase64 = BasePage.encodeBitmap(bitmap, Bitmap.CompressFormat.JPEG);
                            }
                        } else {
                            BasePage.showMessage(this, R.drawable.error, "Support Only Image Formats(JPG,PNG)");
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (imageType.equals("driving")) {
            // This runs outside any try, so a null data or missing extras returns here before
            // the thumbnail is read.
            if (data == null || data.getExtras() == null) return;
            // The early return above leaves onActivityResult entirely, which skips the election
            // and gst checks too. Because imageType can match only one branch, no other document
            // is affected.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            drivingImage.setImageBitmap(bitmap);
            try {
                try {
                    Bitmap tempBitmap = (Bitmap) data.getExtras().get("data");
                    File tempDir = new File(getCacheDir(), ".temp");
                    tempDir.mkdir();
                    File tempFile = null;
                    try {
                        tempFile = File.createTempFile("topup", ".jpg", tempDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] bitmapData = stream.toByteArray();

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(tempFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.write(bitmapData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Uri fileUri = Uri.fromFile(tempFile);
                    BasePage.processImageUri(this, fileUri);
                    try {
                        if (fileUri.toString().contains(".jpg") || fileUri.toString().contains(".jpeg") || fileUri.toString().contains(".png")) {
                            // A second Bitmap variable is used because bitmap is already declared
                            // in this branch, outside the try.
                            Bitmap bitmap2 = BitmapFactory.decodeStream(getContentResolver().openInputStream(fileUri));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap2.compress(Bitmap.CompressFormat.JPEG, 0, baos);

                            drivingImage.setImageBitmap(bitmap2);
                            setImageViewSize(drivingImage);
                            if (fileUri.toString().contains(".png")) {
                                drivingExt = "png";
                                drivingBase64 = BasePage.encodeBitmap(bitmap2, Bitmap.CompressFormat.PNG);
                            } else {
                                drivingExt = "jpg";
                                drivingBase64 = BasePage.encodeBitmap(bitmap2, Bitmap.CompressFormat.JPEG);
                            }
                        } else {
                            BasePage.showMessage(this, R.drawable.error, "Support Only Image Formats(JPG,PNG)");
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
        }


        if (imageType.equals("election")) {
            // This has the same early return as the driving branch when data or its extras are
            // missing.
            if (data == null || data.getExtras() == null) return;
            // The election image fields set below are sent in submitKyc right after voterId, as
            // the voter document's image.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            electionImage.setImageBitmap(bitmap);
            try {
                try {
                    Bitmap tempBitmap = (Bitmap) data.getExtras().get("data");
                    File tempDir = new File(getCacheDir(), ".temp");
                    tempDir.mkdir();
                    File tempFile = null;
                    try {
                        tempFile = File.createTempFile("topup", ".jpg", tempDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] bitmapData = stream.toByteArray();

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(tempFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.write(bitmapData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Uri fileUri = Uri.fromFile(tempFile);
                    BasePage.processImageUri(this, fileUri);
                    try {
                        if (fileUri.toString().contains(".jpg") || fileUri.toString().contains(".jpeg") || fileUri.toString().contains(".png")) {
                            Bitmap bitmap2 = BitmapFactory.decodeStream(getContentResolver().openInputStream(fileUri));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap2.compress(Bitmap.CompressFormat.JPEG, 0, baos);

                            electionImage.setImageBitmap(bitmap2);
                            setImageViewSize(electionImage);
                            if (fileUri.toString().contains(".png")) {
                                electionExt = "png";
                                electionBase64 = BasePage.encodeBitmap(bitmap2, Bitmap.CompressFormat.PNG);
                            } else {
                                electionExt = "jpg";
                                electionBase64 = BasePage.encodeBitmap(bitmap2, Bitmap.CompressFormat.JPEG);
                            }
                        } else {
                            BasePage.showMessage(this, R.drawable.error, "Support Only Image Formats(JPG,PNG)");
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
            }
        }
        if (imageType.equals("gst")) {
            // This has the same early return as the driving and election branches.
            if (data == null || data.getExtras() == null) return;
            // gstExt and gstBase64, set below, are the last image pair in the request that
            // submitKyc builds.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            gstImage.setImageBitmap(bitmap);
            try {
                try {
                    Bitmap tempBitmap = (Bitmap) data.getExtras().get("data");
                    File tempDir = new File(getCacheDir(), ".temp");
                    tempDir.mkdir();
                    File tempFile = null;
                    try {
                        tempFile = File.createTempFile("topup", ".jpg", tempDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] bitmapData = stream.toByteArray();

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(tempFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.write(bitmapData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Uri fileUri = Uri.fromFile(tempFile);
                    BasePage.processImageUri(this, fileUri);
                    try {
                        if (fileUri.toString().contains(".jpg") || fileUri.toString().contains(".jpeg") || fileUri.toString().contains(".png")) {
                            Bitmap bitmap2 = BitmapFactory.decodeStream(getContentResolver().openInputStream(fileUri));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap2.compress(Bitmap.CompressFormat.JPEG, 0, baos);

                            gstImage.setImageBitmap(bitmap2);
                            setImageViewSize(gstImage);
                            if (fileUri.toString().contains(".png")) {
                                gstExt = "png";
                                gstBase64 = BasePage.encodeBitmap(bitmap2, Bitmap.CompressFormat.PNG);
                            } else {
                                gstExt = "jpg";
                                gstBase64 = BasePage.encodeBitmap(bitmap2, Bitmap.CompressFormat.JPEG);
                            }
                        } else {
                            BasePage.showMessage(this, R.drawable.error, "Support Only Image Formats(JPG,PNG)");
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // drawerLayout comes from the superclass and is checked for null before use. While the
        // drawer is open, a back press only closes it and does not leave this screen.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Intent intent = new Intent(this, HomePage.class);
            // CLEAR_TOP brings an existing HomePage instance forward and removes any activities
            // above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // The super call then finishes this activity, after the HomePage start has already
            // been requested.
            super.onBackPressed();
        }
    }
}
