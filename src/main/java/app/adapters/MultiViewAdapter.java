/*
 * Drives one ListView with three row kinds chosen by mode: filterable choice rows, tappable menu
 * rows, and transaction rows with status colours and an operator icon. In mode 0 the rows, count
 * and items come from the folderName list that ListFilter2 fills rather than from items, so
 * nothing shows until a filter runs. Menu and transaction rows read items directly, reuse each
 * row's holder through the view tag, and pass clicks to NavClickListener or ActionClickListener2
 * along with this adapter. Operator icons come from a bundled drawable, a cached file under the
 * base directory, or a BasePage fetch while the logo is shown.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvalia.BasePage;
import com.belvador.R;
import com.belvador.dashboard.BaseActivity;

import config.ServerConfig;
import holders.TransactionRowHolder;
import imageloader.ImageLoader;
import imageloader.ImageRequest;
import app.model.ChoiceItem;
import app.model.MenuItem2;
import app.model.TransactionItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Single ListView adapter that multiplexes between several row layouts.
 *
 * <p>Mode table (the {@code type} constructor argument selects behaviour):
 * <ul>
 *   <li>{@code type == 0} – filterable {@link ChoiceItem} rows
 *       (3 stacked TextViews: primary / secondary / tertiary).</li>
 *   <li>{@code type == 1} – {@link MenuItem2} rows (icon + label, row click
 *       dispatch).</li>
 *   <li>any other type – {@link TransactionItem} rows (full transaction
 *       breakdown with status icon, operator icon, amount and plan button).</li>
 * </ul>
 * {@link #folderName} holds the filtered list, the row holder or the image
 * directory depending on the mode.
 */
public final class MultiViewAdapter extends ArrayAdapter {

    /**
     * Any value other than 0 or 1 behaves as the transaction mode.
     */
    public final int mode;

    public Context context;

    /**
     * In mode 0 this is the filtered ChoiceItem list, in mode 1 the holder of the last bound menu
     * row, and in transaction mode the base directory File.
     */
    public Object folderName;
    /**
     * A BaseActivity in modes 0 and 1, used by ListFilter2; a BasePage in transaction mode, used
     * to fetch missing operator images.
     */
    public KeyEvent.Callback page;
    /**
     * The unfiltered source list. In mode 0 it serves only as the original list given to each new
     * ListFilter2.
     */
    public ArrayList items;
    public int layoutRes;


    @NonNull
    private View getChoiceView(int position, View convertView, @NonNull ViewGroup parent) {
        try {
            TextHolder2 textHolder;
            if (convertView == null) {
                textHolder = new TextHolder2();
                convertView = LayoutInflater.from(context)
                        .inflate(layoutRes, parent, false);

                textHolder.primaryText = convertView.findViewById(R.id.primary_text);
                textHolder.secondaryText = convertView.findViewById(R.id.secondary_text);
                textHolder.tertiaryText = convertView.findViewById(R.id.tertiary_text);
                convertView.setTag(textHolder);

            } else {
                textHolder = (TextHolder2) convertView.getTag();
            }

            // Reads the filtered list, so the position must fall within the filtered size that
            // getCount reports.
            ChoiceItem currentItem = ((ArrayList<ChoiceItem>) folderName).get(position);
            // A null entry leaves a recycled row showing the text of its previous item.
            if (currentItem != null) {
                textHolder.primaryText.setText(currentItem.primaryText);
                textHolder.secondaryText.setText(currentItem.secondaryText);
                textHolder.tertiaryText.setText(currentItem.tertiaryText);
            }

        } catch (Exception ignored) {
            // Any exception is printed and the view is returned as far as it was filled, so one
            // bad row does not pass the exception on to the list.
            ignored.printStackTrace();
        }
        return convertView;
    }

    //menu display
    @NonNull
    private View getMenuView(final int position, View convertView, @NonNull ViewGroup parent) {
        TextView menuName;
        if (convertView == null) {
            LayoutInflater li = (LayoutInflater) context
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = li.inflate(layoutRes, parent, false);
            // The new holder is stored in the shared folderName field as well as in the view tag.
            // Both branches leave folderName pointing at this row's holder.
            folderName = new LabelIconHolder();
            ((LabelIconHolder) folderName).label = convertView.findViewById(R.id.dm_menuText);

            ((LabelIconHolder) folderName).icon = convertView.findViewById(R.id.dm_menuImage);
            convertView.setTag((LabelIconHolder) folderName);
        } else {
            folderName = (LabelIconHolder) convertView.getTag();
        }

        MenuItem2 currentItem = (MenuItem2) items.get(position);
        menuName = ((LabelIconHolder) folderName).label;

        menuName.setText(currentItem.title);
        // An icon resource of 0 means no icon; then label and icon are hidden, and they are shown
        // again if the row is recycled for an item that has an icon.
        if (currentItem.iconResId != 0) {
            ((LabelIconHolder) folderName).label.setVisibility(View.VISIBLE);
            ((LabelIconHolder) folderName).icon.setVisibility(View.VISIBLE);
            // Loaded from the item's drawable resource, scaled to 100 by 100 and clipped to a
            // circle, with the logo shown while loading or on error.
            ImageRequest request = ImageLoader.instance().load(currentItem.iconResId);

            request.resizer.resize(100, 100);
            request.circular = true;
            request.placeholder(R.drawable.logoti);
            request.error(R.drawable.logoti);
            request.into(((LabelIconHolder) folderName).icon);
        } else {

            ((LabelIconHolder) folderName).label.setVisibility(View.GONE);
            ((LabelIconHolder) folderName).icon.setVisibility(View.GONE);

        }
        // Row taps go to NavClickListener with this adapter, the row position and code 2. A fresh
        // listener on each bind keeps the position correct on recycled rows.
        convertView.setOnClickListener(new NavClickListener(this, position, 2));
        return convertView;
    }

    @NonNull
    private View getTransactionView(int position, View convertView, @NonNull ViewGroup parent) {


        TransactionRowHolder holder;
        // Fetched first. status and serviceType must be non-null, because one is used with String
        // methods and the other in a string switch.
        TransactionItem transaction_list_items = (TransactionItem) items.get(position);

        if (convertView == null) {
            holder = new TransactionRowHolder();
            convertView = ((Activity) context).getLayoutInflater()
                    .inflate(layoutRes, parent, false);
            holder.statusIcon = convertView.findViewById(R.id.statusicon);
            holder.opIcon = convertView.findViewById(R.id.opicon);
            holder.compNo = convertView.findViewById(R.id.compno);
            holder.compBy = convertView.findViewById(R.id.compby);
            holder.compDate = convertView.findViewById(R.id.compdate);
            holder.rechargeAmount = convertView.findViewById(R.id.comprecharge);
            holder.status = convertView.findViewById(R.id.compstatus);
            holder.opTransNo = convertView.findViewById(R.id.compoptransno);
            holder.commPaid = convertView.findViewById(R.id.compcommpaid);
            holder.commission = convertView.findViewById(R.id.compcomm);
            holder.planLayout = convertView.findViewById(R.id.compplanlay);
            holder.planIcon = convertView.findViewById(R.id.compplan);

            convertView.setTag(holder);
        } else {
            holder = (TransactionRowHolder) convertView.getTag();
        }

        // Hide the commission field for these hosts
        if (!ServerConfig.baseUrl.contains("www.client-one.example"))
        {
            // Taken together, the nested checks hide planLayout when baseUrl contains any of the
            // four hosts and leave it untouched otherwise. Nothing here sets it visible again.
            if (!ServerConfig.baseUrl.contains("www.client-two.example"))
            {
                if (!ServerConfig.baseUrl.contains("www.client-three.example"))
                {
                    if (ServerConfig.baseUrl.contains("www.client-four.example"))
                    {
                        holder.planLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.planLayout.setVisibility(View.GONE);
                }
            } else {
                holder.planLayout.setVisibility(View.GONE);
            }
        } else {
            holder.planLayout.setVisibility(View.GONE);
        }

        holder.compNo.setText(transaction_list_items.uid);
        holder.compDate.setText(transaction_list_items.date);
        holder.compBy.setText(transaction_list_items.memberId);
        holder.rechargeAmount.setText("Rs : " + transaction_list_items.amount);
        holder.opTransNo.setText(transaction_list_items.opTransNo);
        holder.commPaid.setText("Rs : " + transaction_list_items.commissionPaid);
        holder.commission.setText(transaction_list_items.commission + "%");

        // Status-specific text colour
        holder.planIcon.setVisibility(View.GONE);
        // Statuses are matched ignoring case, so "success" matches "Success". An unmatched status
        // keeps whatever colour a recycled row already had.
        if (transaction_list_items.status.equalsIgnoreCase("PENDING")) {
            holder.status.setTextColor(Color.BLUE);
        } else if (transaction_list_items.status.equalsIgnoreCase("Success")) {
            // planIcon becomes visible on Success and stays hidden for other statuses.
            holder.planIcon.setVisibility(View.VISIBLE);
            holder.status.setTextColor(Color.rgb(0, 100, 0));
        } else if (transaction_list_items.status.equalsIgnoreCase("Failed")) {
            holder.status.setTextColor(Color.RED);
        } else if (transaction_list_items.status.equalsIgnoreCase("Hold")) {
            holder.status.setTextColor(Color.YELLOW);
        } else if (transaction_list_items.status.equalsIgnoreCase("Refunded")) {
            holder.status.setTextColor(Color.MAGENTA);
        } else if (transaction_list_items.status.equalsIgnoreCase("Under Queue")) {
            holder.status.setTextColor(Color.CYAN);
        }
        holder.status.setText(transaction_list_items.status);

        //Show and hide status bit icon
        if (transaction_list_items.status.equalsIgnoreCase("Success")) {
            // Only Success rows show the status icon, the same rule as for the plan icon above.
            holder.statusIcon.setVisibility(View.VISIBLE);
        } else {
            holder.statusIcon.setVisibility(View.GONE);
        }
        // Status icon and plan icon clicks
        holder.statusIcon.setOnClickListener(new NavClickListener(this, position, 3));

        // Status icon taps send code 3 with the position; plan icon taps send code 4 to
        // ActionClickListener2 together with the item itself.
        holder.planIcon.setOnClickListener(new ActionClickListener2(this, 4, transaction_list_items));

        //Get Operator Image
        StringBuilder opImgName;
        // The image name is built from serviceType and operatorCode: "1" gives pr+code, "2" gives
        // d+code and "3" gives po+code. For example, serviceType "2" with code "17" gives "d17".
        // Any other type uses "0".
        String dName = "";
        switch (transaction_list_items.serviceType) {
            case "1":
                opImgName = new StringBuilder();
                opImgName = opImgName.append("pr" + transaction_list_items.operatorCode);
                dName = "" + opImgName;
                break;
            case "2":
                opImgName = new StringBuilder();
                opImgName = opImgName.append("d" + transaction_list_items.operatorCode);
                dName = "" + opImgName;
                break;
            case "3":
                opImgName = new StringBuilder();
                opImgName = opImgName.append("po" + transaction_list_items.operatorCode);
                dName = "" + opImgName;
                break;
            default:
                dName = "0";
                break;
        }
        // folderName is the base directory File here, which the constructor sets for transaction rows.
        File imgFile = new File(((File) folderName).getAbsoluteFile() + "/" + ServerConfig.appName + "/" + dName + ".jpg");
        // The same name is looked up as a bundled drawable; getIdentifier returns 0 when none
        // exists, which leads on to the cached-file check.
        String PackageName = context.getPackageName();
        int id1 = context.getResources().getIdentifier(dName, "drawable", PackageName);

        ImageRequest request;
        if (id1 != 0) {
            request = ImageLoader.instance().load(id1);
            request.fadeIn = true;
        } else if (!imgFile.exists()) {
            // With no drawable and no cached file, BasePage is asked to fetch the image first,
            // then the logo is bound and the method returns early because the request is already
            // used. If the fetch throws, the logo is not bound and the icon keeps its previous
            // image.
            try {
                ((BasePage) page).fetchOperatorImage(transaction_list_items.operatorId, dName, "269");
                request = ImageLoader.instance().load(R.drawable.logoti);
                request.fadeIn = true;
                request.placeholder(R.drawable.logoti);
                request.error(R.drawable.logoti);
                request.into(holder.opIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        } else {
            request = ImageLoader.instance().load(imgFile);
            request.fadeIn = true;
        }

        // Shared by the drawable and cached-file cases: the logo stands in while loading and on
        // failure.
        request.placeholder(R.drawable.logoti);
        request.error(R.drawable.logoti);

        request.into(holder.opIcon);

      return convertView;
    }

    @Override
    public int getCount() {
        // Mode 0 counts the filtered list, which stays empty until ListFilter2 publishes results;
        // other modes count the list given to super.
        switch (mode) {
            case 0:
                return ((ArrayList<ChoiceItem>) folderName).size();
            default:
                return super.getCount();
        }
    }


    @Override
    public Object getItem(int index) {
        switch (mode) {
            case 0:
                // Mode 0 returns the filtered entry, consistent with getCount and getView.
                return getEntry(index);
            default:
                return super.getItem(index);
        }
    }

    public ChoiceItem getEntry(int index) {
        return ((ArrayList<ChoiceItem>) folderName).get(index);
    }

    @NonNull
    @Override
    public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
        switch (mode) {
            case 0:
                return getChoiceView(position, convertView, parent);
            case 1:
                return getMenuView(position, convertView, parent);
            default:
                return getTransactionView(position, convertView, parent);
        }
    }


    @Override
    public Filter getFilter() {
        switch (mode) {
            case 0:
                // Creates a new filter on each call, with this adapter as both owner and target
                // and items as the unfiltered source. The filter writes its results into
                // folderName.
                return new ListFilter2(this, this, items);
            default:
                return super.getFilter();
        }
    }


    public MultiViewAdapter(Context context, ArrayList items, int type) {
        // Types other than 0 and 1 use the transaction row layout; 0 and 1 use the menu layout.
        super(context, (type != 0 && type != 1 ? R.layout.complistview : R.layout.dashmenu_item), items);

        mode = type;
        // Folds every type other than 0 and 1 into case 2, so the switch needs only two branches.
        switch (type != 0 && type != 1 ? 2 : type) {
            case 2:
                new ArrayList<TransactionItem>();
                layoutRes = R.layout.complistview;
                this.context = context;
                this.items = items;
                page = new BasePage();
                // Transaction rows read this as the base directory for cached images.
                folderName = BasePage.getBaseDirectory();

                break;
            default:
                // Types 0 and 1 start with an empty filtered list, so mode 0 shows no rows until
                // filtering runs.
                folderName = new ArrayList<ChoiceItem>();
                this.context = context;
                this.items = items;
                layoutRes = R.layout.dashmenu_item;
                // ListFilter2 casts page to BaseActivity, so filtering in mode 0 depends on this
                // instance.
                page = new BaseActivity();

                break;
        }

    }

    public MultiViewAdapter(Context context, int resource, List objects) {
        // Sets only the mode. The row list goes to ArrayAdapter, and the other fields keep their
        // default values.
        super(context, resource, objects);
        mode = 1;
    }
}
