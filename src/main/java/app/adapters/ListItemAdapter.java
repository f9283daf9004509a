/*
 * Backs Android list and spinner views with wallet or operator rows, choosing the row builder from
 * mode. Mode 0 binds WalletItem fields through a recycled TransactionHolder. Mode 1 inflates a
 * fresh operator row on each call and takes its icon from a bundled drawable, a cached file or a
 * background fetch. Other modes bind OperatorInfo names through a recycled OperatorRowHolder and
 * load a cached icon or request one. The untyped fields page, filepath and folderName are reused
 * per mode for the BasePage helper, the base directory, a name prefix, or the last bound holder,
 * item or file.
 */
package app.adapters;

import app.callbacks3.SettlementCallback;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvalia.BasePage;
import com.belvador.R;

import config.ServerConfig;
import holders.OperatorRowHolder;
import imageloader.ImageLoader;
import imageloader.ImageRequest;
import app.model.OperatorInfo;
import models.WalletItem;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for wallet and operator lists.
 *
 * <p>Mode table:
 * <ul>
 *   <li>{@code mode == 0} – rows for {@link WalletItem} with a receipt icon.</li>
 *   <li>{@code mode == 1} – spinner rows for {@link OperatorInfo}; the first row
 *       shows a hint text instead of an operator.</li>
 *   <li>any other mode – rows for {@link OperatorInfo} with the icon taken from the
 *       on-disk cache or downloaded.</li>
 * </ul>
 * {@link #page}, {@link #folderName} and {@link #filepath} hold different objects
 * depending on the mode.
 */
public final class ListItemAdapter extends ArrayAdapter {
    /**
     * Set at construction: 1 from the Activity constructor and the type argument from the other.
     * getView, getDropDownView and getItem read it to pick their behaviour.
     */
    public final int mode;
    public Context context;
    public ArrayList items;
    public int layoutRes;
    public Object filepath;
    /**
     * In mode 1 this is the image-name prefix passed as val; for example "op" gives drawable and
     * file names like "op12". In other modes it is the icon File of the last bound row.
     */
    public Object folderName;
    public Object page;

    public ListItemAdapter(Activity context, ArrayList items, String val) {

        super(context, R.layout.operatorspinneritem, items);
        mode = 1;
        this.context = context;
        this.items = items;
        layoutRes = R.layout.operatorspinneritem;
        // The BasePage instance used later to request operator images that are neither bundled nor
        // cached.
        page = new BasePage();
        folderName = val;

        // Base directory under which cached operator images are looked up in mode 1.
        filepath = BasePage.getBaseDirectory();
    }

    @NonNull
    private View getWalletView(int position, View convertView, @NonNull ViewGroup parent) {


        TransactionHolder holder;
        if (convertView == null) {
            holder = new TransactionHolder();
            convertView = ((Activity) context).getLayoutInflater()
                    .inflate(layoutRes, parent, false);
            // page now holds the holder of the row being bound, replacing the BasePage set by the
            // constructor.
            page = holder;
            holder.txnInfoText = convertView.findViewById(R.id.wlttxninfo);
            holder.remarkText = convertView.findViewById(R.id.wltremark);
            holder.dateText = convertView.findViewById(R.id.wltdate);
            holder.balanceText = convertView.findViewById(R.id.wltbalance);
            holder.typeText = convertView.findViewById(R.id.wlttrantype);
            holder.amountText = convertView.findViewById(R.id.wltco);
            holder.receiptIcon = convertView.findViewById(R.id.imgwalrecepit);
            convertView.setTag(holder);
        } else {
            holder = (TransactionHolder) convertView.getTag();
            page = holder;
        }

        WalletItem walletItem = (WalletItem) items.get(position);
        // filepath keeps the item of the last bound wallet row, replacing the base directory.
        filepath = walletItem;
        holder.amountText.setText(walletItem.transferAmount);
        holder.txnInfoText.setText(walletItem.txnInfo);
        holder.typeText.setText(walletItem.tranType);
        holder.balanceText.setText(walletItem.balance);
        holder.dateText.setText(walletItem.dateTime);
        holder.remarkText.setText(walletItem.remark);
        // A new listener is made on every bind, so a recycled row's receipt icon always reports
        // its current position, with code 1.
        holder.receiptIcon.setOnClickListener(new NavClickListener(this, position, 1));
        return convertView;

    }

    /**
     * Ignores any recycled view and inflates a new row on each call, so per-row changes such as
     * hiding the image at row 0 cannot carry over to other rows.
     */
    public View getOperatorView(@NonNull ViewGroup parent, int position) {

        final Activity container0 = (Activity) context;
        View convertView = container0.getLayoutInflater().inflate(layoutRes, parent, false);
        ImageView operatorImage = convertView.findViewById(R.id.oppopImage);
        TextView operatorName = convertView.findViewById(R.id.oppoptext);
        // This is fetched before the position check, so row 0 must also exist in items even though
        // its operator is not shown.
        OperatorInfo currentItem = (OperatorInfo) items.get(position);

        if (position == 0) {
            operatorImage.setVisibility(View.GONE);
            // Row 0 is a hint entry: the image is hidden and a string resource replaces the
            // operator name.
            operatorName.setText(container0.getResources().getString(R.string.col82));
        } else {

            operatorName.setText(currentItem.serviceName);
            StringBuilder sb = new StringBuilder();
            // The path prefix is base directory, app name and the folderName prefix, with nothing
            // between the prefix and smsCode. For example, folderName "op" and smsCode "12" give
            // <base>/<appName>/op12.jpg and the drawable name "op12".
            sb.append(((File) filepath).getAbsoluteFile()).append("/").append(ServerConfig.appName).append("/").append(folderName).append("");
            String imgFilePath = sb + currentItem.smsCode + ".jpg";
            File imgFile = new File(imgFilePath);
            String imageName = folderName + currentItem.smsCode;
            // getIdentifier returns 0 when no drawable has that name, which sends control on to
            // the cached-file check.
            int id1 = container0.getResources().getIdentifier(imageName, "drawable", container0.getPackageName());

            ImageRequest request;
            if (id1 != 0) {
                request = ImageLoader.instance().load(id1);
                request.fadeIn = true;
            } else if (!imgFile.exists()) {
                // With no bundled drawable and no cached file, the logo is shown now and BasePage
                // is asked to fetch the image. The method then returns because the request is
                // already bound. If fetchOperatorImage throws, the logo stays and the exception is
                // only printed.
                try {
                    request = ImageLoader.instance().load(R.drawable.logoti);
                    request.fadeIn = true;
                    request.placeholder(R.drawable.logoti);
                    request.error(R.drawable.logoti);
                    request.into(operatorImage);
                    ((BasePage) page).fetchOperatorImage(currentItem.operatorId, folderName + currentItem.smsCode, "959");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return convertView;
            } else {
                request = ImageLoader.instance().load(imgFile);
                request.fadeIn = true;
            }
            // This tail is shared by the drawable and cached-file cases; the logo covers both
            // loading and load errors.
            request.placeholder(R.drawable.logoti);
            request.error(R.drawable.logoti);
            request.into(operatorImage);
        }
        return convertView;
    }

    /**
     * The cast is unchecked, so this is only valid for lists of OperatorInfo, as in mode 1.
     */
    public OperatorInfo getOperator(int position) {
        return (OperatorInfo) items.get(position);
    }

    @Override
    public Object getItem(int index) {
        // Mode 1 returns the element typed as OperatorInfo; other modes go to the superclass,
        // which reads the list given to super.
        switch (mode) {
            case 0:
                return super.getItem(index);
            case 1:
                return getOperator(index);
            default:
                return super.getItem(index);
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // Only mode 1 builds custom drop-down rows, and they match its main rows, including the
        // hint at row 0.
        switch (mode) {
            case 0:
                return super.getDropDownView(position, convertView, parent);
            case 1:
                return getOperatorView(parent, position);
            default:
                return super.getDropDownView(position, convertView, parent);
        }
    }

    @NonNull
    @Override
    public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
        switch (mode) {
            case 0:
                return getWalletView(position, convertView, parent);
            case 1:
                return getOperatorView(parent, position);
            default:
                // This branch expects page to hold the base directory File and filepath a
                // BasePage, the opposite of what the mode-1 constructor stores.
                OperatorRowHolder holder;
                if (convertView == null) {
                    holder = new OperatorRowHolder();
                    convertView = ((Activity) context).getLayoutInflater()
                            .inflate(layoutRes, parent, false);
                    holder.operatorName = convertView.findViewById(R.id.opname);
                    holder.operatorIcon = convertView.findViewById(R.id.operatoricon);
                    convertView.setTag(holder);
                } else {
                    holder = (OperatorRowHolder) convertView.getTag();
                }
                OperatorInfo item = (OperatorInfo) items.get(position);
                holder.operatorName.setText(item.serviceName);

                StringBuilder opImgName;
                opImgName = new StringBuilder();
                // The icon path is <base>/<appName>/<operatorId>_IMG.jpg; for example operatorId
                // 45 gives .../45_IMG.jpg.
                opImgName.append(((File) page).getAbsoluteFile()).append("/");
                opImgName.append(ServerConfig.appName).append("/");
                opImgName.append(item.operatorId).append("_IMG.jpg");
                // folderName keeps the File of the row being bound and is overwritten on every
                // call.
                folderName = new File(String.valueOf(opImgName));

                if (((File) folderName).exists()) {
                    ImageRequest request = ImageLoader.instance().load((File) folderName);
                    request.fadeIn = true;
                    request.placeholder(R.drawable.logoti);
                    request.error(R.drawable.logoti);
                    request.into(holder.operatorIcon);
                } else {
                    // With no cached file, the logo is shown and an icon download is requested
                    // with this row's position and a SettlementCallback holding code 12 and this
                    // adapter. If the request throws, only its stack trace is printed.
                    try {
                        ImageRequest request = ImageLoader.instance().load(R.drawable.logoti);
                        request.fadeIn = true;
                        request.placeholder(R.drawable.logoti);
                        request.error(R.drawable.logoti);
                        request.into(holder.operatorIcon);
                        ((BasePage) filepath).fetchIconImage((AppCompatActivity) context, item.operatorId, position, new SettlementCallback(12, this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return convertView;
        }
    }


    /**
     * This constructor sets only the mode; context, items, layoutRes and the Object fields stay
     * null/zero, so getWalletView and the operator views throw here, and mode-0 drop-down rows use
     * the superclass rendering.
     */
    public ListItemAdapter(int resource, int type, Context context, List items) {
        // Both constructors hand their list to ArrayAdapter, which backs getCount in every mode.
        super(context, resource, items);
        mode = type;
    }


}
