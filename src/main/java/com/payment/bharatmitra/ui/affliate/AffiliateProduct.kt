/*
 * Screen that loads one department's affiliate products and opens a product's web page.
 * addObservers needs viewModel from onInit, since it is lateinit. It observes two ProductVM
 * replies, then asks for the products of the depId extra. The list reply fills the RecyclerView,
 * and a card's continue button requests that product's details, whose reply starts WebActivity
 * with the url and name.
 */
package com.payment.bharatmitra.ui.affliate

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.payment.bharatmitra.base.BaseActivity
import com.payment.bharatmitra.base.BaseAdapter
import com.payment.bharatmitra.databinding.ActivityCommonListBinding
import com.payment.bharatmitra.databinding.ItemAffiliateProductBinding
import com.payment.bharatmitra.databinding.ItemAffiliateProductCatItemBinding
import com.payment.bharatmitra.model.AFProduct
import com.payment.bharatmitra.ui.customWebview.WebActivity
import com.payment.bharatmitra.util.extension.loadNetworkImage
import com.payment.bharatmitra.util.extension.shouldVisible
import com.payment.bharatmitra.viewmodels.ProductVM

/**
 * Lists the affiliate products of one department (title, depId) and opens a product's page from its
 * details.
 */
class AffiliateProduct : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCommonListBinding.inflate(layoutInflater) }
    private lateinit var viewModel: ProductVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        // ViewModelProvider returns the same ProductVM for this activity across configuration
        // changes.
        viewModel = ViewModelProvider(this)[ProductVM::class.java]
    }

    override fun addObservers() {
        viewModelDefault(viewModel)
        viewModel.afProductRes.observe(this) {
            // The no-data view shows only when the product list is empty; the list is rebuilt
            // either way.
            binding.tvNoData.shouldVisible(it.isEmpty())
            initProducts(it)
        }
        viewModel.afProductDetailsRes.observe(this) {
            // The details reply's name goes out as the serviceType extra beside the url.
            startActivity(Intent(this, WebActivity::class.java).putExtra("url", it.url).putExtra("serviceType", it.name))
        }
        binding.tvTitle.text = intent.getStringExtra("title")
        viewModel.getAffiliateProduct("" + intent.getStringExtra("depId"))
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener { closeActivity() }
    }

    private fun initProducts(list: List<AFProduct>) {
        val mAdapter = BaseAdapter<AFProduct, ItemAffiliateProductBinding>()
        mAdapter.setListOfItems(list)
        // Runs on every row bind, so each card builds its own feature adapter and layout manager.
        mAdapter.setHolderBinding { item, _, holder ->
            holder.tvTitle.text = item.name
            holder.imgIcon.loadNetworkImage("" + item.image)
            holder.tvAmount.text = "₹ ${item.earning}"
            holder.tvJFee.text = "₹ ${item.joiningFee}"
            holder.tvAFee.text = "₹ ${item.annualFee}"
            // The annual return row is hidden when that value is null or blank.
            holder.secAR.shouldVisible(!item.annualReturn.isNullOrBlank())
            holder.tvAR.text = item.annualReturn
            val features = BaseAdapter<String, ItemAffiliateProductCatItemBinding>()
            // A product with no feature list gets an empty inner list instead of null.
            features.setListOfItems(item.features.orEmpty())
            features.setHolderBinding { feature, _, row -> row.tvTitle.text = "• $feature" }
            features.setViewHolder { parent -> ItemAffiliateProductCatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false) }
            holder.rvDes.layoutManager = LinearLayoutManager(this)
            holder.rvDes.adapter = features
            // The click sends the id of the item this row was last bound to.
            holder.btnContinue.setOnClickListener { viewModel.getProductDetails("" + item.id) }
        }
        // Rows inflate against the parent without attaching, and RecyclerView attaches them
        // itself.
        mAdapter.setViewHolder { parent -> ItemAffiliateProductBinding.inflate(LayoutInflater.from(parent.context), parent, false) }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = mAdapter
    }
}
