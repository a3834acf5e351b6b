/*
 * Delivers the stock list from a STOCK READ frame, which BleConnector has already cached in place
 * of the old list.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleStock

internal class StocksReadReport(private val stocks: List<BleStock>) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // All callbacks share this one stocks list; an empty list passes through.
        callback.onReadStock(stocks)
    }
}
