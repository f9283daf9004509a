package app.servicelogo

import android.content.Context
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.callbacks4.ActionCallback
import com.google.android.gms.internal.measurement.G1_2
import com.nornenix.MainActivity
import com.nornenix.R
import m4.v_2
import u0.U_2
import u0.x_2
import app.model.TransactionRecord
import java.io.File

/**
 * Adapter for a list of service logos; every element of myDataset is cast to TransactionRecord
 * when bound, so any other element type throws there.
 */
class LogoAdapter(val context: Context, val myDataset: ArrayList<*>, val pagenm: String) :
    x_2() {

    lateinit var extBaseDir: File
    lateinit var tempfile: File
    val mainActivity = MainActivity()

    override fun a(): Int {
        return myDataset.size
    }

    override fun d(holder: U_2, postion: Int) {
        val viewHolder = holder as LogoViewHolder
        val bharateBillPaymentRspBean = myDataset[postion] as TransactionRecord

        viewHolder.logoName.text = bharateBillPaymentRspBean.name

        extBaseDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        } else {
            Environment.getDataDirectory()
        }
        // A bundled drawable named "img" plus the record id wins over any downloaded file.
        val imageIdentifier: String = "img" + bharateBillPaymentRspBean.id
        val resId =
            context.resources.getIdentifier(imageIdentifier, "drawable", context.packageName)

        // The cached copy is expected at <pictures or data dir>/<G1_2.j>/<id>.jpg.
        var IMG_FILE_PATH =
            extBaseDir.absoluteFile.toString() + "/" + G1_2.j + "/" + bharateBillPaymentRspBean.id + ".jpg"
        var fileName = File(IMG_FILE_PATH)
        tempfile = fileName
        // getIdentifier returns 0 when no drawable matches, so zero means no bundled logo.
        if (resId != 0) {
            v_2.d().e(resId).apply {
                d = true
                c(R.drawable.card_error)
                a(R.drawable.card_error)
                b(viewHolder.logoImage)
            }
        } else if (!fileName.exists()) {
            // placeholder until the logo is requested from the service
            try {
                v_2.d().e(R.drawable.card_error).apply {
                    d = true
                    c(R.drawable.card_error)
                    a(R.drawable.card_error)
                    b(viewHolder.logoImage)
                }
                val mActionCallback = ActionCallback { responseString, responseCode ->
                    if (responseCode == DefineManager.SUCCESS) {
                        // On success resId is still 0 here, so this sets no bundled image.
                        viewHolder.logoImage!!.setImageResource(resId)
                    }
                }
                // The request carries the record id as SID; the response arrives through
                // mActionCallback.
                mainActivity.callSoapService(
                    "<REQTYPE>NPWAGSLO</REQTYPE><SID>"
                            + bharateBillPaymentRspBean.id + "</SID>",
                    "NPWA_GetServiceLogo", context, mActionCallback
                )


            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            //cached local file
            v_2.d()
                .g(tempfile).apply {
                    d = true
                    c(R.drawable.card_error)
                    a(R.drawable.card_error)
                    b(viewHolder.logoImage)
                }
        }

        val item = bharateBillPaymentRspBean
        // Row clicks open the popup menu for this record id and the page name; a null id throws
        // here.
        val dispatcher = View.OnClickListener { view ->
            mainActivity.getPopUpMenuItems(context, item.id!!, view, pagenm)
        }

        viewHolder.row!!.setOnClickListener(dispatcher)
    }

    override fun e(parent: ViewGroup, viewType: Int): U_2 {

        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.logo_list_row,
            parent,
            false
        )

        return LogoViewHolder(view).apply {
            logoImage = view.findViewById<View>(R.id.logo_image_id) as ImageView
            logoName = view.findViewById<View>(R.id.logo_image_text_id) as TextView
            row = view
        }
    }
}
