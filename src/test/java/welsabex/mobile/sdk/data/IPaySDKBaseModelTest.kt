/*
 * Checks that IPaySDKBaseModel survives a Parcel round trip inside a Bundle with equality intact,
 * and that toJson writes its status and data but leaves out an absent message.
 */
package welsabex.mobile.sdk.data

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IPaySDKBaseModelTest {
    @Test
    fun parcelsAndTurnsIntoJson() {
        val model = IPaySDKBaseModel("SUCCESS", "200", "done", true, mapOf("txnId" to "T1"))
        val bundle = Bundle().apply { putParcelable("model", model) }
        val parcel = Parcel.obtain()
        bundle.writeToParcel(parcel, 0)
        // Rewinds to 0 so reading starts at the written Bundle and not at the end of the data.
        parcel.setDataPosition(0)
        val back = parcel.readBundle(javaClass.classLoader)!!
        assertEquals(model, back.getParcelable<IPaySDKBaseModel>("model"))
        parcel.recycle()

        val json = model.toJson()
        assertEquals("SUCCESS", json.getString("status"))
        assertEquals("T1", json.getJSONObject("data").getString("txnId"))
        // A model with no message leaves the "message" key out instead of writing a null.
        assertFalse(IPaySDKBaseModel(status = "FAILED").toJson().has("message"))
    }
}
