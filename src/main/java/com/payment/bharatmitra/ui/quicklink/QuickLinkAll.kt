/*
 * Requests the extra services through HomeVM and, for each reply, builds a new one-line list of
 * their titles. An empty reply shows the no-data text instead. A tap hands the item's redirectUrl
 * to aepsSdkCustomTab, and an item with a null or blank URL ignores the tap.
 */
package com.payment.bharatmitra.ui.quicklink

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.payment.bharatmitra.base.BaseActivity
import com.payment.bharatmitra.base.BaseAdapter
import com.payment.bharatmitra.databinding.ActivityCommonListBinding
import com.payment.bharatmitra.databinding.ItemAffiliateProductCatItemBinding
import com.payment.bharatmitra.model.ExtraService
import com.payment.bharatmitra.util.extension.isBlank
import com.payment.bharatmitra.util.extension.shouldVisible
import com.payment.bharatmitra.viewmodels.HomeVM
import welsabex.mobile.sdk.util.extensions.aepsSdkCustomTab

/**
 * Every quick link of the home screen; a tap opens its page as the home grid does.
 */
class QuickLinkAll : BaseActivity() {
    /**
     * Inflated lazily on the main thread, so the lazy needs no lock.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCommonListBinding.inflate(layoutInflater) }
    private lateinit var viewModel: HomeVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        // Must be set here before addObservers reads it.
        viewModel = ViewModelProvider(this)[HomeVM::class.java]
    }

    override fun addObservers() {
        viewModelDefault(viewModel)
        viewModel.extraServiceRes.observe(this) {
            binding.tvNoData.shouldVisible(it.isEmpty())
            // A new adapter on each reply replaces the previous list.
            val mAdapter = BaseAdapter<ExtraService, ItemAffiliateProductCatItemBinding>()
            mAdapter.setListOfItems(it)
            mAdapter.setHolderBinding { item, _, holder ->
                holder.tvTitle.text = item.title
                holder.root.setOnClickListener {
                    // isBlank counts null as blank, so the template never passes the text "null"
                    // as a URL.
                    if (!isBlank(item.redirectUrl)) "${item.redirectUrl}".aepsSdkCustomTab(this)
                }
            }
            mAdapter.setViewHolder { parent -> ItemAffiliateProductCatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false) }
            binding.rvList.layoutManager = LinearLayoutManager(this)
            binding.rvList.adapter = mAdapter
        }
        binding.tvTitle.text = "Quick Links"
        // The observer above is attached before this call, so it receives the reply.
        viewModel.getExtraService()
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener { closeActivity() }
    }
}
