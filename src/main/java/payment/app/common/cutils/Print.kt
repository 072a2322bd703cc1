package payment.app.common.cutils

import android.util.Log

object Print {
    @JvmStatic
    fun log(message: String?) {
        Log.d("Print", message.toString())
    }
}
