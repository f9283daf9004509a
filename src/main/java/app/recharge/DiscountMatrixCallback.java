/*
 * Receives the outcome of a discount-matrix request on behalf of one DiscountMatrix screen, which
 * is fixed at construction. A successful list is handed to that screen for display. A failure is
 * logged and turned into one error toast chosen by the exception's type. Both paths close the
 * progress dialog through BasePage's static helper.
 */
package app.recharge;

import com.norvalia.BasePage;
import com.belvador.dashboard.DiscountMatrix;
import com.belvador.dashboard.R;

import api.ApiCallback;
import errors.ApiException;
import api.AuthFailureException;
import api.NetworkApiException;
import api.NoConnectionException;
import api.ServerApiException;
import api.TimeoutApiException;
import callbacks.ListCallback;
import registerReceiver.XmlBuilder;

import java.util.ArrayList;

public final class DiscountMatrixCallback implements ListCallback, ApiCallback {

    /**
     * The screen that receives results and hosts the toasts; its resources supply every message
     * text shown on error.
     */
    public final DiscountMatrix matrix;

    public DiscountMatrixCallback(DiscountMatrix discountMatrix) {
        this.matrix = discountMatrix;
    }

    @Override
    public void onResult(ArrayList response) {
        DiscountMatrix discountMatrix = this.matrix;
        discountMatrix.discountList = response;
        discountMatrix.showDiscountMatrix();
        BasePage.closeProgressDialog();
    }

    @Override
    public void onError(ApiException error) {
        // The log text starts with "Error: "; the builder and the error both go to
        // XmlBuilder.formatError, whose result is the single element of the argument array logged
        // with the DiscountMatrix tag.
        StringBuilder builder = new StringBuilder();
        builder.append("Error: ");
        Object[] objArr = new Object[]{XmlBuilder.formatError(error, builder)};
        XmlBuilder.logError("DiscountMatrix", objArr, error);
        DiscountMatrix discountMatrix = this.matrix;
        // The dialog closes before any toast, so it is dismissed whichever error type arrives.
        BasePage.closeProgressDialog();
        // The instanceof checks run in this order and the first match wins. Each branch builds
        // "DiscountMatrix  " (two spaces) plus a string resource and shows it with the error icon.
        // Every branch except NoConnectionException also appends a space and the try_again text.
        if (error instanceof TimeoutApiException) {
            StringBuilder builder2 = new StringBuilder();
            builder2.append("DiscountMatrix  ");
            builder2.append(discountMatrix.getResources().getString(R.string.failure));
            builder2.append(" ");
            builder2.append(discountMatrix.getResources().getString(R.string.try_again));
            BasePage.showToast(discountMatrix, R.drawable.error, builder2.toString());
        } else if (error instanceof NoConnectionException) {
            StringBuilder builder4 = new StringBuilder();
            builder4.append("DiscountMatrix  ");
            builder4.append(discountMatrix.getResources().getString(R.string.validate_internet));
            BasePage.showToast(discountMatrix, R.drawable.error, builder4.toString());
        } else if (error instanceof AuthFailureException) {
            StringBuilder builder5 = new StringBuilder();
            builder5.append("DiscountMatrix  ");
            builder5.append(discountMatrix.getResources().getString(R.string.insuff_bal));
            builder5.append(" ");
            builder5.append(discountMatrix.getResources().getString(R.string.try_again));
            BasePage.showToast(discountMatrix, R.drawable.error, builder5.toString());
        } else if (error instanceof ServerApiException) {
            StringBuilder builder6 = new StringBuilder();
            builder6.append("DiscountMatrix  ");
            builder6.append(discountMatrix.getResources().getString(R.string.invalid_credentials));
            builder6.append(" ");
            builder6.append(discountMatrix.getResources().getString(R.string.try_again));
            BasePage.showToast(discountMatrix, R.drawable.error, builder6.toString());
        } else if (error instanceof NetworkApiException) {
            StringBuilder builder7 = new StringBuilder();
            builder7.append("DiscountMatrix  ");
            builder7.append(discountMatrix.getResources().getString(R.string.duplicate_transaction));
            builder7.append(" ");
            builder7.append(discountMatrix.getResources().getString(R.string.try_again));
            BasePage.showToast(discountMatrix, R.drawable.error, builder7.toString());
        } else {
            StringBuilder builder8 = new StringBuilder();
            builder8.append("DiscountMatrix  ");
            builder8.append(discountMatrix.getResources().getString(R.string.error_occurred));
            builder8.append(" ");
            builder8.append(discountMatrix.getResources().getString(R.string.try_again));
            BasePage.showToast(discountMatrix, R.drawable.error, builder8.toString());
        }
    }
}
