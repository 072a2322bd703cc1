/*
 * Generic `BaseAdapter` for spinners whose rows are built with view binding. The caller supplies
 * one lambda that inflates a binding and another that fills it with an item. `getView` inflates a
 * binding only when there is no view to reuse, and stores it in the view's tag. A recycled view
 * gets its binding back from the tag. The drop-down list uses the same rows as the closed spinner.
 */
package com.payment.bharatmitra.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.viewbinding.ViewBinding

class SpinnerBaseAdapter<T, VB : ViewBinding>(
    private val context: Context,
    private val listOfItems: List<T>,
    private val viewBindingInflater: (LayoutInflater, ViewGroup) -> VB,
    private val bindData: (T, VB) -> Unit
) : BaseAdapter() {
    override fun getCount(): Int = listOfItems.size
    override fun getItem(position: Int): T = listOfItems[position]
    /**
     * The position serves as the id, so an id follows the place in the list, not the item.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    override fun isEnabled(position: Int): Boolean = true
    override fun getViewTypeCount(): Int = 1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewBinding: VB
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            viewBinding = viewBindingInflater.invoke(inflater, parent)
            view = viewBinding.root
            view.tag = viewBinding
        } else {
            view = convertView
            // This cast works only if every `convertView` was created by this adapter, since only
            // then is the binding stored in the tag. If the tag is not a binding, the cast throws;
            // if it is a different binding type, `bindData` can fail.
            viewBinding = convertView.tag as VB
        }
        // Data is bound on every call, new or reused, so a recycled row never shows the previous
        // item.
        bindData.invoke(getItem(position), viewBinding)
        return view
    }

    /**
     * The open drop-down reuses `getView`, so its rows look the same as the selected row.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View = getView(position, convertView, parent)
}
