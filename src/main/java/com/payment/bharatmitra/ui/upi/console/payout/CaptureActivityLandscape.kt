/*
 * Reuses the ZXing capture screen unchanged under its own class name.
 */
package com.payment.bharatmitra.ui.upi.console.payout

import com.journeyapps.barcodescanner.CaptureActivity

class CaptureActivityLandscape : CaptureActivity()
