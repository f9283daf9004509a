/*
 * Binds service records to rows showing a name and a logo, choosing the logo in order: a bundled
 * drawable named after the service id, else a cached jpg on storage, else a placeholder while the
 * logo is requested over SOAP. Each bind recomputes the storage directory and cached-file path
 * into adapter fields, so they reflect the last bound row. Row clicks are handed to
 * ClickDispatcher.
 */
package app.servicelogo

import android.content.Context
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.callbacks4.ActionCallback
import app.callbacks3.ClickDispatcher
import com.google.android.gms.internal.measurement.G1_2
import com.nornenix.MainActivity
import com.nornenix.R
import com.squareup.picasso.Picasso
import androidx.recyclerview.widget.RecyclerView
import app.model.TransactionRecord
import java.io.File

class LogoAdapter(val context: Context, val myDataset: ArrayList<*>, val pagenm: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var extBaseDir: File
    /**
     * Reassigned on every bind, so it holds the file of the most recently bound row, not of any
     * particular row.
     */
    lateinit var tempfile: File
    @JvmField
    val mainActivity = MainActivity()

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, postion: Int) {
        val viewHolder = holder as LogoViewHolder
        // Every dataset entry must be a TransactionRecord; any other type throws
        // ClassCastException here.
        val bharateBillPaymentRspBean = myDataset[postion] as TransactionRecord

        viewHolder.logoName.text = bharateBillPaymentRspBean.serviceName

        // Uses the public Pictures directory when external storage is mounted, otherwise the data
        // directory.
        extBaseDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        } else {
            Environment.getDataDirectory()
        }
        // For serviceId 42 this looks up drawable img42; getIdentifier yields 0 when no such
        // drawable exists.
        val imageIdentifier: String = "img" + bharateBillPaymentRspBean.serviceId
        val resId =
            context.resources.getIdentifier(imageIdentifier, "drawable", context.packageName)

        // The cached copy is expected at <pictures or data dir>/<G1_2.appName>/<id>.jpg.
        var IMG_FILE_PATH =
            extBaseDir.absoluteFile.toString() + "/" + G1_2.appName + "/" + bharateBillPaymentRspBean.serviceId + ".jpg"
        var fileName = File(IMG_FILE_PATH)
        tempfile = fileName
        // A bundled drawable wins even when a cached file exists.
        if (resId != 0) {
            Picasso.get().load(resId).apply {
                fit()
                placeholder(R.drawable.card_error)
                error(R.drawable.card_error)
                into(viewHolder.logoImage)
            }
        } else if (!fileName.exists()) {
            // placeholder until the logo is requested from the service
            try {
                Picasso.get().load(R.drawable.card_error).apply {
                    fit()
                    placeholder(R.drawable.card_error)
                    error(R.drawable.card_error)
                    into(viewHolder.logoImage)
                }
                // The callback gets this adapter, code 0 and the record, and the request names
                // this service id in its SID element.
                val mActionCallback = ActionCallback(this, 0, bharateBillPaymentRspBean)
                mainActivity.callSoapService(
                    "<REQTYPE>NPWAGSLO</REQTYPE><SID>"
                            + bharateBillPaymentRspBean.serviceId + "</SID>",
                    "NPWA_GetServiceLogo", context, mActionCallback
                )


            } catch (e: Exception) {
                // Failures are only printed, so binding carries on to set the click listener.
                e.printStackTrace()
            }
        } else {
            //cached local file
            Picasso.get()
                .load(tempfile).apply {
                    fit()
                    placeholder(R.drawable.card_error)
                    error(R.drawable.card_error)
                    into(viewHolder.logoImage)
                }
        }

        val item = bharateBillPaymentRspBean
        // Row clicks go to ClickDispatcher kind 8: the report's choice, or the bill form of the
        // service; in a report a null id throws there.
        val dispatcher = View.OnClickListener { view ->
            ClickDispatcher(this, 8, item).onClick(view)
        }

        // row is set in onCreateViewHolder, so the !! holds for holders this adapter created.
        viewHolder.row!!.setOnClickListener(dispatcher)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.logo_list_row,
            parent,
            false
        )

        // Views are looked up once per holder here rather than on every bind.
        return LogoViewHolder(view).apply {
            logoImage = view.findViewById<View>(R.id.logo_image_id) as ImageView
            logoName = view.findViewById<View>(R.id.logo_image_text_id) as TextView
            row = view
        }
    }
}
