package app.callbacks3

import android.view.View
import android.widget.EditText
import app.model.FieldSpec
import com.nornenix.NPIPCreditCardActivity
import com.nornenix.NPUtilityDetails
import com.nornenix.R
import kotlin.jvm.internal.Ref

/*
 * The names under which the Kotlin click listeners and handlers of this package reach the app's
 * classes, forwarded to the classes and members that have them.
 */

/** The answer handler of the UPI collect request (NP_PaytmUPIActivity), mode 1 of SettlementCallback. */
typealias ResponseCallback = SettlementCallback

/** The row and icon clicks of ReceiptAdapter: ClickDispatcher (kind 1 details, kind 2 complaint). */
typealias RowClickListener = ClickDispatcher

/** The holder of the fingerprint-device spinner of the profile's KYC dialog (ClickDispatcher kind 4 reads its element). */
typealias ServiceOptionHolder = Ref.ObjectRef<Any?>

/** The spinner held. */
var Ref.ObjectRef<Any?>.spinner: View?
    get() = element as View?
    set(value) { element = value }

/** The fingerprint-device spinner's listener of the profile's KYC dialog (stores the chosen app package). */
typealias ServiceTypeSelectionListener = SpinnerSelectionListener

/** The local service lists of the payment services (their database), as the refresh entry clears them. */
typealias LocalDataStore = OperatorDbHelper

/** Empties one table, so its list is loaded again from the service. */
fun OperatorDbHelper.syncTable(table: String) = clearTable(table)

/**
 * Each service's list maps to one OperatorDbHelper table, which syncTable empties so the list is
 * loaded again; recharge uses the operator list.
 */
val OperatorDbHelper.rechargeTable: String get() = operatorListTable
val OperatorDbHelper.billTable: String get() = serviceTypeTable
/**
 * Wallet and AEPS use the two other-service tables.
 */
val OperatorDbHelper.walletTable: String get() = otherServiceTypeTable
val OperatorDbHelper.aepsTable: String get() = otherServiceListTable

// region the credit card bill form (NPIPCreditCardActivity), as ActionClickListener kind 3 reads it
// (its cvvField, expiryField and nameField are fields of the screen)

/** The card number without the spaces the format watcher shows. */
val NPIPCreditCardActivity.cardNumber: String get() = getCardNumber()

// endregion

// region the bill form (NPUtilityDetails), as ClickDispatcher and UtilityResponseHandler read it

/** A view of the screen, found once and kept. */
fun NPUtilityDetails.findCachedViewById(id: Int): View = findCachedView(id)

/** The bill total of the fetched-bill dialog. */
val NPUtilityDetails.totalAmountField: EditText get() = tvtotalamt

/** The form's amount field (the field the service marks as the amount). */
var NPUtilityDetails.amountField: EditText
    get() = etamtfield
    set(value) { etamtfield = value }

/** The pay button (its listener pays the bill), shown once the bill may be paid. */
val NPUtilityDetails.paymentView: View get() = findCachedView(R.id.btn_np_ud_validate)

/** The field's type (FLDTYPE: master, choice or text). */
val FieldSpec.fieldType: String? get() = type

/** The field's id (FLDID), part of its view's tag. */
val FieldSpec.fieldId: String? get() = key

/** The shown name of a master-data choice. */
val SelectOption.name: String? get() = label

// endregion

/** The fingerprint-device spinner's listener of the Aadhaar screens (kind 1: NPAeps). */
typealias ServiceTypeSelectListener = callbacks.ServiceTypeSelectListener
