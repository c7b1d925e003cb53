/*
 * Checks the toHostPort and toHostPortPair extensions: blank input gives empty results,
 * surrounding spaces are trimmed, a missing port becomes 25565 and a given port is kept.
 */
package de.calsatra.instantServerSwitcher.client.utils

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ServerUtilsTest {
    @Test
    fun `blank input stays empty, a missing port becomes 25565 and a given port is kept`() {
        assertEquals("", "  ".toHostPort())
        assertEquals("" to "", "".toHostPortPair())
        assertEquals("play.example:25565", " play.example ".toHostPort())
        assertEquals("play.example" to "25570", "play.example:25570".toHostPortPair())
    }
}
