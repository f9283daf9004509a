/*
 * Shares a created UPI request link as plain text through the system share chooser when a dialog
 * button is tapped, closing the dialog first.
 */
package app.callbacks3;

import android.content.DialogInterface;
import android.content.Intent;

import com.nornenix.NP_PaytmUPIActivity;

public final class ShareLinkDialogListener implements DialogInterface.OnClickListener {

    public final NP_PaytmUPIActivity activity;
    /**
     * A mutable holder whose element is read only at tap time, so a link set after the listener
     * was created is still used.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef link;

    public ShareLinkDialogListener(kotlin.jvm.internal.Ref.ObjectRef link, NP_PaytmUPIActivity activity) {
        this.link = link;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        kotlin.jvm.internal.Ref.ObjectRef link = this.link;
        NP_PaytmUPIActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(link, "$link");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dialog is closed before the chooser opens, so it is not left behind the share sheet.
        dialogInterface.dismiss();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // The link holder's element is cast to String and appended after a fixed heading line.
        intent.putExtra("android.intent.extra.TEXT", "UPI request created successfully \n" + ((String) link.element));
        intent.setType("text/plain");
        // The chooser gets a null title, so the system's default heading is shown.
        activity.startActivity(Intent.createChooser(intent, null));
    }

}
