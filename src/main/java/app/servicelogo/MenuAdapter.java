/*
 * Shows one of three row kinds, fixed by the constructor in mode. onCreateViewHolder and
 * onBindViewHolder switch on that same mode, so the holder built for a row is always the type that
 * bind casts it to. Row clicks go to a ClickDispatcher that carries a kind number and the row's
 * item. The static helpers run outside binding and need the adapter's context. processResponse and
 * handleServiceResponse turn a two-factor status reply into the next screen. onPageLoaded sends a
 * loaded receipt page to the printer.
 */
package app.servicelogo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;

import org.json.JSONObject;

import app.callbacks3.ClickDispatcher;
import app.callbacks3.TransactionViewHolder;
import app.model.MenuItem3;
import app.model.TransactionRecord;
import app.models.AepsTransaction;

import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFAAuthentication;
import com.nornenix.R;

import populateMenu.BaseRecyclerAdapter;
import populateMenu.BaseViewHolder;

/**
 * Rows of the payment-services screens. The constructor fixes the mode: 0 shows the home menu
 * (MenuItem3), 1 the AEPS or mATM report (AepsTransaction), 2 the service types of a category
 * (TransactionRecord).
 */
public final class MenuAdapter extends BaseRecyclerAdapter {

    /**
     * Only 0, 1 and 2 are ever set. Both switches send any value other than 0 and 1 to their
     * default branch, so mode 2 uses that branch.
     */
    public final int mode;
    public final Context context;
    /**
     * The list is stored as given, not copied. Its elements must be of the type the mode expects
     * (MenuItem3, AepsTransaction or TransactionRecord), or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    public final ArrayList items;
    /**
     * Mode 0: the menu screen itself; mode 1: "aeps" or "matm"; mode 2: the page name.
     */
    public final Object extra;

    /**
     * Home menu: each entry opens its screen when clicked.
     */
    public MenuAdapter(Context context, ArrayList items) {
        this.mode = 0;
        this.context = context;
        this.items = items;
        this.extra = context;
    }

    /**
     * AEPS ("aeps") or mATM ("matm") report; each row's button prints its receipt.
     */
    public MenuAdapter(ArrayList items, Context context, String reportType) {
        this.mode = 1;
        this.context = context;
        this.items = items;
        this.extra = reportType;
    }

    /**
     * Service types of a category page; a click opens the services of that type.
     */
    public MenuAdapter(Context context, ArrayList items, String pageName) {
        this.mode = 2;
        this.context = context;
        this.items = items;
        this.extra = pageName;
    }

    @Override
    public int getItemCount() {
        // Because the caller's list is kept by reference, rows added to it appear once the adapter
        // is told the data changed.
        return items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (mode) {
            case 0: {
                View view = inflater.inflate(R.layout.history_adapter_layout, parent, false);
                MenuViewHolder holder = new MenuViewHolder(view);
                // The whole inflated row is kept so that bind can put the click listener on the
                // full row, not just the title.
                holder.rowView = view;
                holder.titleView = view.findViewById(R.id.historyAdapterLayout_title);
                holder.iconView = view.findViewById(R.id.historyAdapterLayout_circleImageView);
                return holder;
            }
            case 1: {
                View view = inflater.inflate(R.layout.transaction_item, parent, false);
                TransactionViewHolder holder = new TransactionViewHolder(view);
                // Holder field names do not match the view ids. For example, bind writes
                // transactionId into txtOperatorWallet, ccf into txtOperatorProfit and uidVid into
                // txtOperatorRemak2.
                holder.operatorView = view.findViewById(R.id.txtOperatorName);
                holder.amountView = view.findViewById(R.id.txtOperatorDetail);
                holder.statusView = view.findViewById(R.id.txtOperatorStatus);
                holder.referenceView = view.findViewById(R.id.txtOperatorTxnId);
                holder.dateView = view.findViewById(R.id.txtOperatorDate);
                holder.mobileView = view.findViewById(R.id.txtOperatorNumber);
                holder.transactionIdView = view.findViewById(R.id.txtOperatorWallet);
                holder.commissionView = view.findViewById(R.id.txtOperatorProfit);
                holder.balanceView = view.findViewById(R.id.txtOperatorBal);
                holder.remarkView = view.findViewById(R.id.txtOperatorRemak);
                holder.timeView = view.findViewById(R.id.txtOperatorRemak2);
                holder.detailsButton = view.findViewById(R.id.btnOperatorStatus);
                return holder;
            }
            default: {
                View view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
                SimpleViewHolder holder = new SimpleViewHolder(view);
                // text1 is the single TextView of the platform's simple_list_item_1 layout.
                holder.textView = view.findViewById(android.R.id.text1);
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        switch (mode) {
            case 0: {
                MenuViewHolder holder = (MenuViewHolder) viewHolder;
                MenuItem3 item = (MenuItem3) items.get(position);
                holder.titleView.setText(item.title);
                holder.iconView.setImageResource(item.iconResId);
                // A new listener is made on every bind, so a recycled row always dispatches its
                // current item and never an earlier one.
                holder.rowView.setOnClickListener(new ClickDispatcher(item, 7, this));
                return;
            }
            case 1: {
                TransactionViewHolder holder = (TransactionViewHolder) viewHolder;
                AepsTransaction transaction = (AepsTransaction) items.get(position);
                holder.operatorView.setText(transaction.transactionType);
                holder.amountView.setText(transaction.amount);
                holder.statusView.setText(transaction.status);
                holder.referenceView.setText(transaction.bankRefNo);
                holder.dateView.setText(transaction.transactionDate);
                holder.mobileView.setText(transaction.customerMobile);
                holder.transactionIdView.setText(transaction.transactionId);
                holder.commissionView.setText(transaction.ccf);
                holder.balanceView.setText(transaction.abl);
                holder.remarkView.setText(transaction.bankName);
                holder.timeView.setText(transaction.uidVid);
                // The button is made visible on every bind, so it shows whatever its state in the
                // layout.
                holder.detailsButton.setVisibility(View.VISIBLE);
                holder.detailsButton.setOnClickListener(new ClickDispatcher(transaction, 6, this));
                return;
            }
            default: {
                SimpleViewHolder holder = (SimpleViewHolder) viewHolder;
                TransactionRecord record = (TransactionRecord) items.get(position);
                holder.textView.setText(record.serviceName);
                // This kind takes the adapter first and the record last, the reverse of the
                // argument order in the two other modes.
                holder.itemView.setOnClickListener(new ClickDispatcher(this, 9, record));
            }
        }
    }

    /**
     * Reply to the two-factor status check made before the Aadhaar Pay screen opens.
     */
    public static void processResponse(MenuAdapter adapter, JSONObject response, String serviceName) {
        // Same handling as handleServiceResponse; the serviceName passed in picks the screen that
        // opens.
        openAfterStatusCheck(adapter, response, serviceName);
    }

    /**
     * Reply to the two-factor status check made before the AEPS screen opens.
     */
    public static void handleServiceResponse(MenuAdapter adapter, JSONObject response, String serviceName) {
        openAfterStatusCheck(adapter, response, serviceName);
    }

    /**
     * A receipt page finished loading in a WebView: hand it to the printing service.
     */
    public static void onPageLoaded(MenuAdapter adapter, WebView view) {
        // The context must supply the print service. "Document" is used both as the print job name
        // and as the document name.
        PrintManager printManager = (PrintManager) adapter.context.getSystemService(Context.PRINT_SERVICE);
        printManager.print("Document", view.createPrintDocumentAdapter("Document"), new PrintAttributes.Builder().build());
    }

    /**
     * TFAS 0 opens the requested service at once; 1 and 2 first open the daily two-factor sign-in
     * (method 10 or 11), which opens the service afterwards.
     */
    private static void openAfterStatusCheck(MenuAdapter adapter, JSONObject response, String serviceName) {
        // This cast is outside the try block, so a context that is not an Activity throws
        // ClassCastException to the caller.
        Activity activity = (Activity) adapter.context;
        try {
            // Any nonzero STCODE shows the server's STMSG and opens nothing.
            if (response.getInt("STCODE") != 0) {
                MainActivity.showMessage(activity, 2131231581, response.getString("STMSG"));
                return;
            }
            int tfas = response.getInt("TFAS");
            Intent intent;
            // Example: TFAS 1 opens the sign-in with Method "10", TFAS 2 with "11". Both carry
            // serviceName as nextpagenm, together with the AANO and AMNO values from the reply.
            if (tfas == 1 || tfas == 2) {
                intent = new Intent(activity, NPAepsFAAuthentication.class);
                intent.putExtra("pagenm", "Home");
                intent.putExtra("nextpagenm", serviceName);
                intent.putExtra("AANO", response.getString("AANO"));
                intent.putExtra("Mob", response.getString("AMNO"));
                intent.putExtra("Method", tfas == 1 ? "10" : "11");
            } else if (tfas != 0) {
                return;
            } else if (serviceName.equals(activity.getString(R.string.aeps))) {
                intent = new Intent(activity, NPAeps.class);
                intent.putExtra("pagenm", "Home");
                intent.putExtra("isBack", true);
            } else if (serviceName.equals(activity.getString(R.string.aadharpay))) {
                intent = new Intent(activity, NPAdharpay.class);
                intent.putExtra("pagenm", "Home");
            } else {
                return;
            }
            // The current activity is finished after the slide transition, so Back does not return
            // to it.
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
            activity.finish();
        } catch (Exception e) {
            // getInt and getString throw JSONException on a missing key; that lands here, and no
            // screen opens.
            e.printStackTrace();
        }
    }
}
