package payment.app.common.cutils.extension

/** The string, or "" when it is null. */
fun String?.getValue(): String = this ?: ""

val String?.value: String
    @JvmName("valueOf") get() = getValue()
