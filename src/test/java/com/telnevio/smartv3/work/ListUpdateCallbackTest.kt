/*
 * Checks that ListUpdateCallback, on a response, hands the callback the list's old contents and
 * then refills the list from callback.list. It also checks that on an error it empties the list.
 */
package com.telnevio.smartv3.work

import com.telnevio.smartv3.resetAppState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListUpdateCallbackTest {
    @Before
    fun setUp() = resetAppState()

    @Test
    fun successReplacesTheListWithTheCallbacksAndErrorClearsIt() {
        val data = arrayListOf<Any?>("a", "b")
        val updated = mutableListOf<Any>()
        val callback = object : UploadCallback {
            override fun update(list: ArrayList<Any>) { updated.addAll(list) }
            override val list = listOf<Any>("c")
        }

        // The update sees a and b before data is replaced by c.
        ListUpdateCallback(callback, data).handleResponse(null)
        assertEquals(listOf("a", "b"), updated)
        assertEquals(listOf("c"), data)

        ListUpdateCallback(callback, data).handleError("timeout")
        assertEquals(emptyList<Any>(), data)
    }
}
