/*
 * Empty class with no fields or members; it carries no data.
 */
package com.payment.bharatmitra.model

class AFFCustomer
