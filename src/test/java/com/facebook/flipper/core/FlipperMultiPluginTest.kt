/*
 * Checks that FlipperMultiPlugin merges plugins sharing one id and background flag. The merged
 * plugin reports that id and flag and forwards connect and disconnect to each member. Any plugin
 * with another id or flag fails with AssertionError, whether it is in the constructor list or
 * added later.
 */
package com.facebook.flipper.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class FlipperMultiPluginTest {
    /**
     * Records each lifecycle call it gets; background is what runInBackground reports.
     */
    private class Plugin(private val id: String, private val background: Boolean = false) : FlipperPlugin {
        val events = mutableListOf<String>()
        override fun getId() = id
        override fun onConnect(connection: FlipperConnection?) { events += "connect" }
        override fun onDisconnect() { events += "disconnect" }
        override fun runInBackground() = background
    }

    @Test
    fun pluginsOfOneIdActAsOne() {
        val first = Plugin("network")
        val second = Plugin("network")
        val multi = FlipperMultiPlugin(mutableListOf<FlipperPlugin>(first))
        multi.addPlugin(second)
        multi.onConnect(null)
        multi.onDisconnect()
        assertEquals("network", multi.id)
        assertEquals(false, multi.runInBackground())
        assertEquals(listOf("connect", "disconnect"), first.events)
        assertEquals(listOf("connect", "disconnect"), second.events)
    }

    @Test
    fun anotherIdOrBackgroundFlagIsRefused() {
        assertThrows(AssertionError::class.java) { FlipperMultiPlugin(mutableListOf<FlipperPlugin>(Plugin("a"), Plugin("b"))) }
        // The same id with a different background flag is refused too.
        assertThrows(AssertionError::class.java) { FlipperMultiPlugin(mutableListOf<FlipperPlugin>(Plugin("a"), Plugin("a", true))) }
        val multi = FlipperMultiPlugin(mutableListOf<FlipperPlugin>(Plugin("a")))
        assertThrows(AssertionError::class.java) { multi.addPlugin(Plugin("b")) }
        assertThrows(AssertionError::class.java) { multi.addPlugin(Plugin("a", true)) }
    }
}
