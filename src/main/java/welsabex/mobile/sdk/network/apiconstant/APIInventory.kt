package welsabex.mobile.sdk.network.apiconstant

/** The credentials the host hands in (WelsaBexMainActivity's appId and appSecret extras). */
object APIInventory {
    /**
     * Process-wide values, overwritten each time WelsaBexMainActivity starts and empty before
     * that.
     */
    var APP_ID: String = ""
    var APP_SECRET: String = ""
}
