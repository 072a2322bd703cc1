package welsabex.mobile.sdk.data

/**
 * What an RD service answered: its error code ("0" for a good capture) and message.
 */
data class DeviceDataModel(
    var errCode: String = "",
    var errMsg: String = ""
)
