/*
 * Loads the affiliate products for a category and the details of one product, adding the stored
 * user id to each query string. Each reply's "data" field is parsed and posted to one of two
 * LiveData fields.
 */
package com.payment.bharatmitra.viewmodels

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.base.BaseViewModel
import com.payment.bharatmitra.model.AFProduct
import com.payment.bharatmitra.model.AFProductDetails
import com.payment.bharatmitra.util.extension.toObject

class ProductVM : BaseViewModel() {

    /**
     * Keeps the element type, so Gson builds AFProduct objects rather than generic maps.
     */
    private val afProductListTypeToken =
        TypeToken.getParameterized(List::class.java, AFProduct::class.java).type

    val afProductRes = MutableLiveData<List<AFProduct>>()
    val afProductDetailsRes = MutableLiveData<AFProductDetails>()


    fun getAffiliateProduct(catId: String) {
        // The id is read from AppPref on every call, and the id and catId go into the query string
        // as given.
        val id = AppPref.getValue("user_id")
        val url = "api/android/user/affiliate/list/product?categoryId=$catId&userId=$id"
        getCall(url) {
            val data = it.getJSONArray("data")
            val response: List<AFProduct> =
                Gson().fromJson(data.toString(), afProductListTypeToken)
            afProductRes.postValue(response)
        }
    }

    fun getProductDetails(productId: String) {
        val id = AppPref.getValue("user_id")
        val url = "api/android/user/affiliate/list/productById?productId=$productId&userId=$id"
        getCall(url) {
            val data = it.getJSONObject("data").toString().toObject<AFProductDetails>()
            afProductDetailsRes.postValue(data)
        }
    }

}
