/*
 * Reuses the home services item layout and puts a horizontally scrolling strip of text tabs at its
 * top. The tabs are rebuilt from the HomeFrag view model's live list each time that list emits.
 * Clicking a tab highlights it, copies its label into the header, and asks HomeFrag to fill
 * rvItems with that entry's items. Once a list arrives, the tab at "position" is clicked in code.
 */
package com.payment.bharatmitra.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.payment.bharatmitra.R
import com.payment.bharatmitra.databinding.ItemHomeServicesBinding
import com.payment.bharatmitra.util.extension.gone

/**
 * The tab a home "More" opens (MainActivity.selectFragment): the service groups, or for R.id.affiliate
 * the affiliate departments, as the home loaded them, with the one at "position" selected and its
 * items in the home's own grid and routing.
 */
class HomeTabFrag : Fragment() {
    private lateinit var binding: ItemHomeServicesBinding
    private lateinit var tabs: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ItemHomeServicesBinding.inflate(inflater, container, false)
        tabs = LinearLayout(inflater.context)
        // Added as the root's first child, ahead of the views the layout already holds.
        binding.root.addView(HorizontalScrollView(inflater.context).apply { addView(tabs) }, 0)
        binding.tvServiceMore.gone()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requires a HomeFrag in the same fragment manager, since first() throws when there is
        // none. Its view model is reused, so this tab starts no load of its own.
        val home = parentFragmentManager.fragments.filterIsInstance<HomeFrag>().first()
        if (requireArguments().getInt("id") == R.id.affiliate) {
            // Each emission rebuilds every tab. A click passes back the tab index, and list[it]
            // picks that department's categories; a null category list reads as empty.
            home.viewModel.departmentRes.observe(viewLifecycleOwner) { list ->
                showTabs(list.map { it.label }) { home.initDepartmentItemList(list[it].categoryList.orEmpty(), binding.rvItems) }
            }
        } else {
            // Same flow as the affiliate case, with service names as labels and each group's
            // subService list as the items.
            home.viewModel.servicesRes.observe(viewLifecycleOwner) { list ->
                showTabs(list.map { it.serviceName }) { home.initServiceItemList(list[it].subService.orEmpty(), binding.rvItems) }
            }
        }
    }

    /**
     * Labels and showItems share indexes: tab i calls showItems(i), so labels must follow the
     * order of the list.
     */
    private fun showTabs(labels: List<String?>, showItems: (Int) -> Unit) {
        // Cleared first, so a later emission replaces the tabs instead of appending a second set.
        tabs.removeAllViews()
        labels.forEachIndexed { index, label ->
            tabs.addView(TextView(requireContext()).apply {
                text = label
                setPadding(20, 10, 20, 10)
                setOnClickListener {
                    // Resets every tab to the unselected background before marking this one, so
                    // only the clicked tab looks selected.
                    tabs.children.forEach { it.setBackgroundResource(R.drawable.bg_menu_all_smooth) }
                    setBackgroundResource(R.drawable.bg_menu_tab_selected)
                    binding.tvServiceHeader.text = label
                    showItems(index)
                }
            })
        }
        // Selects the tab given by "position". An index past the end gives null and leaves nothing
        // selected; for example, position 5 with 3 tabs.
        tabs.getChildAt(requireArguments().getInt("position"))?.performClick()
    }

    companion object {
        /**
         * The id picks the list that feeds the tabs (R.id.affiliate for departments, any other for
         * services), and position is the tab selected at start.
         */
        fun newInstance(id: Int, position: Int) = HomeTabFrag().apply { arguments = bundleOf("id" to id, "position" to position) }
    }
}
