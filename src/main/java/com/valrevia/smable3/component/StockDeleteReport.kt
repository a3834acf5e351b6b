/*
 * Sent after the stock whose id is payload byte 0 has been removed from the cache.
 */
package com.valrevia.smable3.component

internal class StockDeleteReport(private val id: Int) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Reports a stock deletion by id alone; no BleStock is passed.
        callback.onStockDelete(id)
    }
}
