/*
 * Sent for a STOCK frame whose flag is neither DELETE nor READ.
 */
package com.valrevia.smable3.component

internal object StockRequestReport : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Calls the Boolean overload of onReadStock, not the list overload.
        callback.onReadStock(true)
    }
}
