/*
 * Handles a dialog button press whose action is fixed by the selector given at construction. field
 * holds the object that the chosen branch casts to, so selector and field type must match or the
 * cast throws ClassCastException. Selectors 0 and 1 dismiss the dialog and send a session-close
 * request whose reply handler is built with flag 0. Selector 2 opens the system location settings,
 * and any other selector passes a camera or gallery source to a callback.
 */
package app.callbacks3;

import android.content.DialogInterface;
import android.content.Intent;

import com.nornenix.NPHomePage;
import com.nornenix.NPHomePage_test;
import com.nornenix.NPIPCreditCardActivity;

/**
 * Generic dialog click listener.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    /** Which pattern to apply */
    public final int selector;
    /**
     * Must be an NPHomePage for selector 0, an NPHomePage_test for 1, an NPIPCreditCardActivity
     * for 2, and a Function1 otherwise.
     */
    public final Object field; // generic holder; could be NPHomePage, NPHomePage_test etc.

    public DialogClickListener(int selector,
                               Object field) {
        this.selector = selector;
        this.field = field;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.selector) {
            case 0:
                NPHomePage homePage = (NPHomePage) field;
                int disclaimerRef = NPHomePage.DEFAULT_CODE;
                dialogInterface.dismiss();

                // HomePageCallback with selector 0 ignores the reply body and calls
                // finishWithMessage, so the page closes once the session-close request answers.
                homePage.callSoapService("<REQTYPE>NPWASC</REQTYPE>",
                        "NPWA_SessionClose",
                        homePage,
                        new HomePageCallback(homePage,0)
                );
                break;
            case 1:
                NPHomePage_test homePageTest = (NPHomePage_test) field;
                int disclaimerTestRef = NPHomePage_test.DEFAULT_INDEX;
                dialogInterface.dismiss();
                // TestPageResponseHandler with flag 0 sets RESULT_OK with the page's resultMessage
                // as the "msg" extra and finishes the page.
                homePageTest.callSoapService("<REQTYPE>NPWASC</REQTYPE>",
                        "NPWA_SessionClose",
                        homePageTest,
                        new TestPageResponseHandler(homePageTest,0)
                );
                break;
            case 2:
                NPIPCreditCardActivity ipCreditCardActivityRef = (NPIPCreditCardActivity) field;
                int locationRef = NPIPCreditCardActivity.defaultFlag;
                // Opens the platform's location source settings screen; this branch makes no
                // dismiss call.
                ipCreditCardActivityRef.startActivity(new Intent(
                        "android.settings.LOCATION_SOURCE_SETTINGS"));
                break;
            // For any other selector, field must be a Function1. Button index 0 picks the camera and
            // any other index picks the gallery.
            default:
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.field;
                // DialogInterface reports the standard buttons as negative constants, so only the
                // first item of a list dialog yields 0; every standard button leads to GALLERY.
                callback.invoke(which == 0 ? com.canhub.cropper.CropImageActivity.Source.CAMERA : com.canhub.cropper.CropImageActivity.Source.GALLERY);
                break;
        }
    }
}
