/*
 * Wraps the nested agent object read from the agent key, which is null when absent.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.model

import com.google.gson.annotations.SerializedName

data class GetAgData(
    @SerializedName("agent") val agent: AgentData? = null
)
