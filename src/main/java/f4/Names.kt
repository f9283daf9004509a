package f4

/** The RTO OTP pager, under the short name the Kotlin code uses. */
typealias b_2 = pager.OtpPresenter
