package app.callbacks3;

import android.content.DialogInterface;
import android.content.Intent;

import com.nornenix.NP_PaytmUPIActivity;

/**
 * Dialog button handler that dismisses the dialog and offers the UPI request text through the
 * system share sheet.
 */
public final class ShareLinkDialogListener implements DialogInterface.OnClickListener {

    public final NP_PaytmUPIActivity activity;
    public final Q4.o_2 link;

    public ShareLinkDialogListener(Q4.o_2 link, NP_PaytmUPIActivity activity) {
        this.link = link;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Q4.o_2 link = this.link;
        NP_PaytmUPIActivity activity = this.activity;
        Q4.g.e("$link", link);
        Q4.g.e("this$0", activity);
        dialogInterface.dismiss();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // The link holder's s field is cast to String and appended after a fixed heading line.
        intent.putExtra("android.intent.extra.TEXT", "UPI request created successfully \n" + ((String) link.s));
        intent.setType("text/plain");
        // A null chooser title lets the platform show its default heading.
        activity.startActivity(Intent.createChooser(intent, null));
    }

}
