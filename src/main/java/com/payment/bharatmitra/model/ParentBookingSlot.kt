/*
 * Pairs a date with optional BookingSlot entries and a changeable selectedTime.
 */
package com.payment.bharatmitra.model

data class ParentBookingSlot(
    val slotDate: String = "",
    val slotTimeList : List<BookingSlot>? = null,
    var selectedTime: String = ""
)
