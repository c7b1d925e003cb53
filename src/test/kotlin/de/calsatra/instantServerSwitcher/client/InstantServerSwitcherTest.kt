/*
 * Tests the mod end to end. Each test may write a settings file into a temporary directory, then
 * starts net.fabricmc.loader.Launcher in a separate JVM with that directory as its working
 * directory. It pipes user commands to the launcher's standard input and checks the printed lines
 * and the settings file afterwards. The launcher loads the entrypoints and mixins named in
 * fabric.mod.json, so key binding, settings screen, join tracking and fallback are exercised
 * together.
 */
package de.calsatra.instantServerSwitcher.client

import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

/** The mod from the start: the launcher in its own process, fed the user's commands. */
class InstantServerSwitcherTest {
    @TempDir
    lateinit var dir: File

    /**
     * The path sits under "run", the game directory the client stub reports. It is lazy because
     * JUnit sets dir only after the class is constructed.
     */
    private val settingsFile by lazy { File(dir, "run/config/instant_server_switcher.json") }

    /**
     * Builds the exact text the mod is expected to write, so assertEquals compares the file
     * character for character; the defaults are what a first start writes.
     */
    private fun settings(fallback: Boolean = false, fixed: Boolean = false, first: String = "", second: String = "") =
        """
        {
            "useSwitchAsFallback": $fallback,
            "fixedServers": $fixed,
            "firstServer": "$first",
            "secondServer": "$second"
        }
        """.trimIndent()

    private fun store(text: String) = settingsFile.apply { parentFile.mkdirs() }.writeText(text)

    /**
     * The commands end with a newline, and use closes the writer, so the launcher's readLine
     * reaches end of input and exits. All output is read before waitFor, so a full pipe cannot
     * stall the child.
     */
    private fun launch(vararg commands: String): String {
        val java = File(System.getProperty("java.home"), "bin/java").path
        // Standard error is merged into the output, so an exception in the child shows up in the
        // assertion message.
        val process = ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.Launcher")
            .directory(dir).redirectErrorStream(true).start()
        process.outputStream.bufferedWriter().use { it.write(commands.joinToString("\n", postfix = "\n")) }
        return process.inputStream.bufferedReader().readText().also { process.waitFor() }
    }

    /**
     * "Connecting to " is 14 characters long, so "Connecting to b.test:25565" yields
     * "b.test:25565".
     */
    private fun connects(out: String) = out.lines().filter { it.startsWith("Connecting to ") }.map { it.substring(14) }

    @Test
    fun `start binds the switch key and writes default settings, also over an unreadable file`() {
        // The stub registry prints each binding, so this proves the mod registered code 39, the
        // code the press command sends.
        assertTrue(launch().contains("Key 39 bound to 'Switch Server'"))
        assertEquals(settings(), settingsFile.readText())
        // A broken file must be replaced by the defaults on the next start, not abort it.
        store("{ not json")
        launch()
        assertEquals(settings(), settingsFile.readText())
    }

    @Test
    fun `settings screen from Mod Menu shows the stored settings and saves them normalised on close`() {
        store(settings(first = "a.test:25570"))
        // config opens Mods and then the settings screen over it. click 2 toggles the
        // fixed-servers checkbox and type 6 fills the second address. esc returns to Mods, and the
        // second config shows the saved values, with "play.b.test" now stored as
        // "play.b.test:25565".
        val out = launch("config", "click 2", "type 6 play.b.test", "esc", "config")
        assertTrue(out.contains("  2. [ ] Use fixed Servers\n  3. First Server Address:\n  4. [a.test:25570]\n"), out)
        assertTrue(out.contains("6. [play.b.test]\nScreen: Mods\n"), out)
        assertTrue(out.contains("  2. [x] Use fixed Servers\n  3. First Server Address:\n  4. [a.test:25570]\n" +
            "  5. Second Server Address:\n  6. [play.b.test:25565]\n"), out)
        assertEquals(settings(fixed = true, first = "a.test:25570", second = "play.b.test:25565"), settingsFile.readText())
    }

    @Test
    fun `switch key with fixed servers toggles between the first and the second server`() {
        store(settings(fixed = true, first = "a.test:25570", second = "b.test"))
        // From b.test the first press goes to the first server, the next back to the second server
        // with 25565 added, and so on.
        val out = launch("connect b.test", "press", "press", "press")
        assertEquals(listOf("b.test:25565", "a.test:25570", "b.test:25565", "a.test:25570"), connects(out))
    }

    @Test
    fun `switch key drops a press while loading, with no server joined and with a bad first port`() {
        store(settings(fixed = true, first = "a.test:25570", second = "b.test"))
        // A press made while an overlay is set is dropped, not held until loading ends, so only
        // one switch follows.
        val out = launch("connect b.test", "loading on", "press", "loading off", "press")
        assertEquals(listOf("b.test:25565", "a.test:25570"), connects(out))
        assertEquals(listOf<String>(), connects(launch("press")))
        // "x" is not a number, so the mod reports the first port and does not connect.
        store(settings(fixed = true, first = "a.test:x", second = "b.test"))
        val bad = launch("connect b.test", "press")
        assertTrue(bad.contains("Invalid Port for First Server"), bad)
        assertEquals(listOf("b.test:25565"), connects(bad))
    }

    @Test
    fun `switch key with two servers joined hops between them, and with one joined does nothing`() {
        // With no settings file the defaults apply, so the key hops between the servers remembered
        // by ConnectScreenMixinImpl.
        val out = launch("connect a.test", "connect b.test", "press", "press", "press")
        assertEquals(listOf("a.test", "b.test", "a.test", "b.test", "a.test").map { "$it:25565" }, connects(out))
        assertEquals(listOf("a.test:25565"), connects(launch("connect a.test", "press")))
    }

    @Test
    fun `fallback sends a dropped client to the first server when on, and nowhere when off`() {
        store(settings(fallback = true, first = "a.test:25570"))
        assertEquals(listOf("b.test:25565", "a.test:25570"), connects(launch("connect b.test", "kick Server closed")))
        store(settings(first = "a.test:25570"))
        val out = launch("connect b.test", "kick Server closed")
        // The disconnect line being last shows that nothing ran after the kick, so there was no
        // reconnect.
        assertTrue(out.endsWith("Disconnected: Server closed\n"), out)
        assertEquals(listOf("b.test:25565"), connects(out))
    }
}
