/*
 * Binds TopupItem entries to transaction rows in a ListView, recycling each row's ItemRowHolder
 * through the view tag. Each bind fills the text fields and hides the commission layout once
 * AmountState's current level reaches the required one. It also colours the status and shows the
 * status and plan icons only for Success. The operator icon comes from a bundled drawable, a
 * cached file, or a BasePage fetch while the logo is shown, and icon clicks go to NavClickListener
 * and ActionClickListener2 along with this adapter.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvalia.BasePage;
import com.belvador.R;

import config.ServerConfig;
import imageloader.ImageLoader;
import imageloader.ImageRequest;
import models.TopupItem;
import state.AmountState;

import java.io.File;
import java.util.ArrayList;

/**
 * ListView adapter that displays topup/transaction entries.
 *
 * Responsibilities:
 *   - Render one row per {@link TopupItem}.
 *   - Load the operator icon from a drawable, the on-disk cache or a download.
 *   - Show / hide the commission layout based on {@link AmountState}.
 *   - Apply status-specific text colours.
 *   - Attach click listeners to the status and plan icons.
 */
public final class TransactionAdapter extends ArrayAdapter<TopupItem> {

    public final Context context;
    /**
     * Used to request operator images that are neither bundled nor cached.
     */
    public final BasePage page;
    /**
     * The same list given to ArrayAdapter, so getCount and getView read one list.
     */
    public final ArrayList<TopupItem> items;
    public final int layoutRes;

    public TransactionAdapter(Context context, ArrayList<TopupItem> items) {
        super(context, R.layout.complistview, items);
        layoutRes = R.layout.complistview;
        page = new BasePage();
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ItemRowHolder holder;
        // The item's status and serviceType must be non-null: one is used with equalsIgnoreCase,
        // the other in a string switch.
        TopupItem item = items.get(position);

        if (convertView == null) {
            holder = new ItemRowHolder();
            convertView = ((Activity) context).getLayoutInflater()
                    .inflate(layoutRes, parent, false);

            holder.statusIcon = convertView.findViewById(R.id.statusicon);
            holder.compNo = convertView.findViewById(R.id.compno);
            holder.compBy = convertView.findViewById(R.id.compby);
            holder.compDate = convertView.findViewById(R.id.compdate);
            holder.rechargeAmount = convertView.findViewById(R.id.comprecharge);
            holder.status = convertView.findViewById(R.id.compstatus);

            holder.opTransNo = convertView.findViewById(R.id.compoptransno);
            holder.commPaid = convertView.findViewById(R.id.compcommpaid);
            holder.commission = convertView.findViewById(R.id.compcomm);
            holder.refunder = convertView.findViewById(R.id.cmprefunder);
            holder.consumerName = convertView.findViewById(R.id.consumertxt);
            holder.opIcon = convertView.findViewById(R.id.opicon);
            holder.planIcon = convertView.findViewById(R.id.compplan);
            holder.opRefId = convertView.findViewById(R.id.Column9);
            holder.marketName = convertView.findViewById(R.id.marketNM);
            holder.commissionLayout = convertView.findViewById(R.id.commission);

            convertView.setTag(holder);
        } else {
            holder = (ItemRowHolder) convertView.getTag();
        }
        holder.compNo.setText(item.uid);
        holder.compDate.setText(item.date);
        holder.compBy.setText(item.memberId);
        holder.rechargeAmount.setText("Rs : " + item.amount);
        holder.opTransNo.setText(item.customerNo);
        holder.commPaid.setText("Rs : " + item.commissionPaid);
        holder.commission.setText(item.commission + "%");
        holder.refunder.setText(item.uniqueTxnNo);
        holder.consumerName.setText(item.consumerName);
        holder.opRefId.setText(item.opRefId);
        holder.marketName.setText(item.marketName);

        // Hidden once the current level reaches the required one; for example 3 against 2 hides
        // it, while 1 against 2 shows it. Both branches set the visibility, so recycled rows are
        // reset.
        if (AmountState.currentLevel >= AmountState.requiredLevel) {
            holder.commissionLayout.setVisibility(View.GONE);
        } else {
            holder.commissionLayout.setVisibility(View.VISIBLE);
        }

        // Status-specific text colour
        TextView statusView;
        // Reset on every bind so that a recycled Success row does not keep its plan icon.
        holder.planIcon.setVisibility(View.GONE);
        // Matched ignoring case. An unknown status falls through to the last branch, which sets
        // the text but keeps whatever colour the recycled view had.
        if (item.status.equalsIgnoreCase("PENDING")) {
            holder.status.setTextColor(Color.BLUE);
            statusView = holder.status;
        } else if (item.status.equalsIgnoreCase("Success")) {
            // planIcon is shown for Success and stays hidden for other statuses.
            holder.planIcon.setVisibility(View.VISIBLE);
            holder.status.setTextColor(Color.rgb(0, 100, 0));
            statusView = holder.status;
        } else if (item.status.equalsIgnoreCase("Failed")) {
            holder.status.setTextColor(Color.RED);
            statusView = holder.status;
        } else if (item.status.equalsIgnoreCase("Hold")) {
            holder.status.setTextColor(Color.parseColor("#074EEE"));
            statusView = holder.status;
        } else if (item.status.equalsIgnoreCase("Refunded")) {
            holder.status.setTextColor(Color.MAGENTA);
            statusView = holder.status;
        } else if (item.status.equalsIgnoreCase("Under Queue")) {
            holder.status.setTextColor(Color.CYAN);
            statusView = holder.status;
        } else {
            statusView = holder.status;
        }
        statusView.setText(item.status);

        //Get Operator Image
        StringBuilder opImgName;
        // Read again on every bind. filepath, dName and folderName are shared fields that end up
        // holding the values of the last bound row.
        filepath = page.getBaseDirectory();
        // Known service types build a prefixed name; for example "1" with code "5" gives "pr5" and
        // the file <base>/<appName>/pr5.jpg.
        switch (item.serviceType) {
            case "1":
                opImgName = new StringBuilder();
                opImgName = opImgName.append("pr" + item.operatorCode);
                dName = "" + opImgName;
                folderName = new File(filepath.getAbsoluteFile() + "/" + ServerConfig.appName + "/" + dName + ".jpg");
                break;
            case "2":
                opImgName = new StringBuilder();
                opImgName = opImgName.append("d" + item.operatorCode);
                dName = "" + opImgName;
                folderName = new File(filepath.getAbsoluteFile() + "/" + ServerConfig.appName + "/" + dName + ".jpg");
                break;
            case "3":
                opImgName = new StringBuilder();
                opImgName = opImgName.append("po" + item.operatorCode);
                dName = "" + opImgName;
                folderName = new File(filepath.getAbsoluteFile() + "/" + ServerConfig.appName + "/" + dName + ".jpg");
                break;
            default:
                // Other types look up the drawable name "0" but use a file named after operatorId;
                // for example operatorId "45" gives <base>/<appName>/45.jpg.
                dName = "0";
                folderName = new File(filepath.getAbsoluteFile() + "/" + ServerConfig.appName + "/" + item.operatorId + ".jpg");
                break;
        }
        String PackageName = context.getPackageName();
        // getIdentifier returns 0 when no drawable has this name, which moves on to the
        // cached-file check.
        int resId = context.getResources().getIdentifier(dName, "drawable", PackageName);
        if (resId != 0) {
            ImageRequest request = ImageLoader.instance().load(resId);
            request.fadeIn = true;
            request.placeholder(R.drawable.logoti);
            request.error(R.drawable.logoti);
            request.into(holder.opIcon);
        } else if (!folderName.exists()) {
            // When neither source exists, the fetch is requested with dName, which is "0" for
            // unknown service types, and then the logo is bound. If the fetch throws, the logo is
            // skipped and only the stack trace is printed.
            try {
                page.fetchOperatorImage(item.operatorId, dName, "269");
                ImageRequest request = ImageLoader.instance().load(R.drawable.logoti);
                request.fadeIn = true;
                request.placeholder(R.drawable.logoti);
                request.error(R.drawable.logoti);
                request.into(holder.opIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A cached file exists for this row and is loaded, with the logo covering loading and
            // errors.
            ImageRequest request = ImageLoader.instance().load(folderName);
            request.fadeIn = true;
            request.placeholder(R.drawable.logoti);
            request.error(R.drawable.logoti);
            request.into(holder.opIcon);
        }

        //Show and hide status bit icon
        if (item.status.equalsIgnoreCase("Success")) {
            // Only Success rows show the status icon; all others hide it, so recycled rows are
            // reset.
            holder.statusIcon.setVisibility(View.VISIBLE);
        } else {
            holder.statusIcon.setVisibility(View.GONE);
        }

        // Status icon click
        holder.statusIcon.setOnClickListener(new NavClickListener(this, position, 0));

        // Status icon taps send code 0 with the position; plan icon taps send code 1 with the item
        // itself. New listeners on each bind keep recycled rows pointing at their current entry.
        holder.planIcon.setOnClickListener(new ActionClickListener2(this, 1, item));

        return convertView;
    }

    /** Drawable / file name of the operator image of the last bound row. */
    public String dName;
    /**
     * The image File chosen for the last bound row.
     */
    public File folderName;
    /**
     * The base directory read on the last bind.
     */
    public File filepath;

}
