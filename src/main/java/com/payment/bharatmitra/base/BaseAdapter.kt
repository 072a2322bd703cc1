/*
 * Builds RecyclerView lists from lambdas instead of subclasses. Callers set the items, a factory
 * for each row's binding and a bind lambda, and the adapter keeps its own mutable copy of the
 * items. Creating a row requires the factory to be set, while binding does nothing when no bind
 * lambda is set.
 */
package com.payment.bharatmitra.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * RecyclerView adapter over view-binding rows: viewHolder makes a row's binding, holderBinding
 * fills it with (item, position, binding). BaseAdapter<T>() hands rows over as ViewBinding,
 * BaseAdapter<T, VB>() as VB, and BaseAdapter() takes the types at setHolderBinding<T, VB>.
 */
open class TypedBaseAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<TypedBaseAdapter.Holder>() {
    /**
     * The binding is stored as plain ViewBinding, so onBindViewHolder casts it back to VB.
     */
    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    var listOfItems: MutableList<T>? = null
    var holderBinding: ((T, Int, VB) -> Unit)? = null
    var viewHolder: ((ViewGroup) -> VB)? = null

    @JvmName("setItems")
    fun setListOfItems(list: List<T>?) {
        // Copies the list, so later changes to the caller's list are not seen, and null gives zero
        // rows. Nothing notifies the RecyclerView here.
        listOfItems = list?.toMutableList()
    }

    @JvmName("holderBindingOf")
    fun setHolderBinding(binding: (T, Int, VB) -> Unit) {
        holderBinding = binding
    }

    @Suppress("UNCHECKED_CAST")
    @JvmName("holderBindingAs")
    fun <I, B : ViewBinding> setHolderBinding(binding: (I, Int, B) -> Unit) {
        // The cast is unchecked, so mismatched types only fail with ClassCastException once a row
        // is bound.
        holderBinding = binding as (T, Int, VB) -> Unit
    }

    @JvmName("viewHolderOf")
    fun setViewHolder(create: (ViewGroup) -> VB) {
        viewHolder = create
    }

    @JvmName("viewHolderInflate")
    fun setViewHolder(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) {
        // Wraps a binding class's inflate(inflater, parent, attach) and passes false, so the
        // RecyclerView attaches the row itself.
        viewHolder = { inflate(LayoutInflater.from(it.context), it, false) }
    }

    override fun getItemCount() = listOfItems?.size ?: 0

    /**
     * Throws NullPointerException if no viewHolder factory has been set.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(viewHolder!!(parent))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        // getItemCount is 0 while listOfItems is null, so binding only runs with a list present.
        holderBinding?.invoke(listOfItems!![position], position, holder.binding as VB)
    }
}

open class BaseAdapter<T> : TypedBaseAdapter<T, ViewBinding>()

/**
 * Named like the class, so BaseAdapter<T, VB>() reads as a constructor call.
 */
fun <T, VB : ViewBinding> BaseAdapter(): TypedBaseAdapter<T, VB> = TypedBaseAdapter()

fun BaseAdapter(): BaseAdapter<Any?> = BaseAdapter<Any?>()
