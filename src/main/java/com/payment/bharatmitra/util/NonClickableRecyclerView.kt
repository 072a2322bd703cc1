package com.payment.bharatmitra.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** A list that takes no touches, so they reach the view behind it. */
class NonClickableRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    /**
     * Returning false from both means no scrolling and no item taps happen in this list.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?) = false

    override fun onTouchEvent(e: MotionEvent?) = false
}
