/*
 * Binds a list of TransactionDetails records into the rows of a bill-history RecyclerView.
 * onCreateViewHolder inflates a row and caches its views in a BillItemViewHolder. onBindViewHolder
 * copies the record's text fields into those views and maps the service type to a title. It then
 * loads the operator list for that title and finds the matching operator's icon in one of three
 * places: a bundled drawable, a saved file, or a fetch request. Binds share the fields
 * rechargeType, rechargeTitle, imageName and imageFile, and each bind overwrites them in turn.
 */
package app.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.W_2;

import com.norvalia.BasePage;
import com.belvador.dashboard.BaseActivity;

import config.ServerConfig;

import imageloader.ImageLoader;
import imageloader.ImageRequest;

import java.io.File;
import java.util.ArrayList;

import app.model.OperatorInfo;
import app.model.TransactionDetails;

import populateMenu.BaseViewHolder;
import populateMenu.BaseRecyclerAdapter;

public final class BillHistoryAdapter extends BaseRecyclerAdapter {
    public BaseActivity activity;
    public final BasePage basePage;
    public AlertDialog.Builder dialogBuilder;
    /**
     * The caller's list, held as given. Every entry must be a TransactionDetails because
     * onBindViewHolder casts it.
     */
    public final ArrayList items;
    public File imageDir;
    public File imageFile;
    public String imageName;
    public final Context context;
    /**
     * Set in onBindViewHolder from the record's service type. It starts empty, so a first bind
     * with an unmatched type passes an empty title to loadOperators.
     */
    public String rechargeTitle = "";
    public String rechargeType = "";

    public BillHistoryAdapter(ArrayList arrayList, Context context) {
        BasePage basePage = new BasePage();
        this.basePage = basePage;
        this.items = arrayList;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // Reads the shared list, so the count follows any change the caller makes to it.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        BillItemViewHolder billItemViewHolder = (BillItemViewHolder) baseViewHolder;
        TransactionDetails transactionDetails = (TransactionDetails) this.items.get(i);
        // serviceType decides the title. Through the operator list loaded for that title, it also
        // decides which icon is shown.
        String serviceType = transactionDetails.serviceType;
        billItemViewHolder.nameView.setText(transactionDetails.serviceType);
        billItemViewHolder.countView.setText(String.valueOf(transactionDetails.count));
        billItemViewHolder.numberView.setText(transactionDetails.number);
        billItemViewHolder.dateView.setText(transactionDetails.date);
        billItemViewHolder.statusView.setText(transactionDetails.status);
        billItemViewHolder.amountView.setText(transactionDetails.amount);
        billItemViewHolder.operatorView.setText(transactionDetails.operator);
        billItemViewHolder.rechargeView.setText(transactionDetails.rechargeId);
        billItemViewHolder.referenceView.setText(transactionDetails.reference);
        billItemViewHolder.remarkView.setText(transactionDetails.remark);
        this.activity = new BaseActivity();
        // Only these three exact, case-sensitive strings choose a title. Any other type leaves
        // rechargeType and rechargeTitle as the last matching bind set them.
        if (serviceType.equals("Prepaid")) {
            this.rechargeType = "MobileRecharge";
            this.rechargeTitle = this.context.getResources().getString(2131886721);
        } else if (serviceType.equals("Dth")) {
            this.rechargeType = "DTHRecharge";
            this.rechargeTitle = this.context.getResources().getString(2131886300);
        } else if (serviceType.equals("Postpaid")) {
            this.rechargeType = "PostPaidBillPay";
            this.rechargeTitle = this.context.getResources().getString(2131886720);
        }
        this.imageDir = BasePage.getImageDirectory();
        // The operator list is searched for entries whose serviceName equals the record's operator
        // text. An empty list skips icon loading for this row.
        ArrayList operators = this.activity.loadOperators(this.context, this.rechargeTitle);
        if (operators.size() > 0) {
            // The loop does not stop at the first hit, so when several operators match, the last
            // one decides imageName, imageFile and the icon.
            for (int i2 = 0; i2 < operators.size(); i2++) {
                if (((OperatorInfo) operators.get(i2)).serviceName.equals(transactionDetails.operator)) {
                    String serviceCode = ((OperatorInfo) operators.get(i2)).serviceType;
                    File file;
                    // Image names carry a prefix per service code; unknown codes use the bare operator code
                    switch (serviceCode) {
                        // Example: code "1" with smsCode 12 gives imageName "pr12". That name,
                        // ".jpg" and the builder holding imageDir/appName/ go into W_2.m to form
                        // the file path.
                        case "1": {
                            this.imageName = "pr" + ((OperatorInfo) operators.get(i2)).smsCode;
                            StringBuilder builder = new StringBuilder().append(this.imageDir.getAbsoluteFile()).append("/")
                                    .append(ServerConfig.appName).append("/");
                            file = new File(W_2.m(this.imageName, ".jpg", builder));
                            break;
                        }
                        case "2": {
                            this.imageName = "d" + ((OperatorInfo) operators.get(i2)).smsCode;
                            StringBuilder builder = new StringBuilder().append(this.imageDir.getAbsoluteFile()).append("/")
                                    .append(ServerConfig.appName).append("/");
                            file = new File(W_2.m(this.imageName, ".jpg", builder));
                            break;
                        }
                        case "3": {
                            this.imageName = "po" + ((OperatorInfo) operators.get(i2)).smsCode;
                            StringBuilder builder = new StringBuilder().append(this.imageDir.getAbsoluteFile()).append("/")
                                    .append(ServerConfig.appName).append("/");
                            file = new File(W_2.m(this.imageName, ".jpg", builder));
                            break;
                        }
                        // Here imageName becomes "0" while the file path uses the bare smsCode.
                        // The drawable lookup below therefore searches for a resource named "0".
                        default: {
                            this.imageName = "0";
                            StringBuilder builder = new StringBuilder().append(this.imageDir.getAbsoluteFile()).append("/")
                                    .append(ServerConfig.appName).append("/");
                            file = new File(W_2.m(((OperatorInfo) operators.get(i2)).smsCode, ".jpg", builder));
                            break;
                        }
                    }
                    this.imageFile = file;
                    // getIdentifier returns 0 when no drawable of that name exists in the app
                    // package, which moves the lookup on to the saved file.
                    int identifier = this.context.getResources().getIdentifier(this.imageName, "drawable", this.context.getPackageName());
                    // Sources are tried in order: a bundled drawable first, then the saved file,
                    // and only when neither exists a fetch plus placeholder. Every request uses
                    // the same placeholder and error image and no fade-in.
                    if (identifier != 0) {
                        ImageRequest imageRequestE = ImageLoader.get().loadResource(identifier);
                        imageRequestE.noFade = true;
                        imageRequestE.placeholder(2131231057);
                        imageRequestE.error(2131231057);
                        imageRequestE.into(billItemViewHolder.iconView);
                    } else if (this.imageFile.exists()) {
                        ImageRequest imageRequestG = ImageLoader.get().loadFile(this.imageFile);
                        imageRequestG.noFade = true;
                        imageRequestG.placeholder(2131231057);
                        imageRequestG.error(2131231057);
                        imageRequestG.into(billItemViewHolder.iconView);
                    } else {
                        try {
                            // The fetch is given the operator's smsCode as a string, the image
                            // name and a fixed "269". Any exception from the fetch or the
                            // placeholder load is printed and the icon is left unchanged.
                            this.basePage.fetchOperatorImage(String.valueOf(((OperatorInfo) operators.get(i2)).smsCode), this.imageName, "269");
                            ImageRequest placeholderRequest = ImageLoader.get().loadResource(2131231057);
                            placeholderRequest.noFade = true;
                            placeholderRequest.placeholder(2131231057);
                            placeholderRequest.error(2131231057);
                            placeholderRequest.into(billItemViewHolder.iconView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // The listener is set on every bind so it carries this row's current record rather than
        // one from a position the view showed earlier.
        billItemViewHolder.actionButton.setOnClickListener(new ActionClickListener2(this, 2, transactionDetails));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493119, viewGroup, false);
        // Every view field is looked up once here, and onBindViewHolder relies on all of them
        // being non-null.
        BillItemViewHolder billItemViewHolder = new BillItemViewHolder(viewInflate);
        billItemViewHolder.nameView = (TextView) viewInflate.findViewById(2131297632);
        billItemViewHolder.numberView = (TextView) viewInflate.findViewById(2131297620);
        billItemViewHolder.dateView = (TextView) viewInflate.findViewById(2131297614);
        billItemViewHolder.statusView = (TextView) viewInflate.findViewById(2131297616);
        billItemViewHolder.amountView = (TextView) viewInflate.findViewById(2131297607);
        billItemViewHolder.operatorView = (TextView) viewInflate.findViewById(2131297627);
        billItemViewHolder.rechargeView = (TextView) viewInflate.findViewById(2131297634);
        billItemViewHolder.countView = (TextView) viewInflate.findViewById(2131297617);
        billItemViewHolder.referenceView = (TextView) viewInflate.findViewById(2131297613);
        billItemViewHolder.remarkView = (TextView) viewInflate.findViewById(2131297638);
        billItemViewHolder.iconView = (ImageView) viewInflate.findViewById(2131296836);
        billItemViewHolder.actionButton = (Button) viewInflate.findViewById(2131296497);
        return billItemViewHolder;
    }
}
