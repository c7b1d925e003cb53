// Stand-in for Minecraft's client: class_310 (MinecraftClient) and the game classes it drives, just the
// members the mod calls. Game directory, connections and worlds are plain values; what a player would
// see is printed.
package net.minecraft

import java.io.File
import net.fabricmc.loader.Launcher
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents

class class_310 private constructor() {
    val field_1697 = File("run")
    val field_1772 = class_327()
    var field_1687: class_638? = null
    var field_1755: class_437? = null
    var overlay: class_4071? = null
    var serverEntry: class_642? = null
    private val tasks = ArrayDeque<Runnable>()

    fun method_18506() = overlay
    fun method_1558() = serverEntry
    fun execute(task: Runnable) = tasks.add(task)

    /**
     * Only the world and server entry are cleared; the game's disconnect also tears down the
     * connection and world.
     */
    fun method_18096(screen: class_437, transferring: Boolean) {
        field_1687 = null
        serverEntry = null
        method_1507(screen)
    }

    fun method_1507(screen: class_437?) {
        field_1755 = screen
        if (screen == null) return
        screen.field_22787 = this
        screen.field_22793 = field_1772
        // The size is fixed at 854 by 480 here, whereas the game uses the window's scaled size.
        screen.field_22789 = 854
        screen.field_22790 = 480
        screen.children.clear()
        screen.method_25426()
        println("Screen: ${screen.field_22785}")
        screen.method_25394(class_332(), 0, 0, 0f)
    }

    /** One client tick: the end-of-tick listeners, then the tasks queued with execute. */
    fun tick() {
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach { it.onEndTick(this) }
        while (tasks.isNotEmpty()) tasks.removeFirst().run()
    }

    companion object {
        private val instance = class_310()
        fun method_1551() = instance
    }
}

abstract class class_4071
class class_425 : class_4071()
class class_327
class class_9112

class class_3675 {
    enum class class_307 { field_1668 }
}

class class_304(val name: String, type: class_3675.class_307, val code: Int, val category: String) {
    var presses = 0
    fun method_1436() = presses > 0 && presses-- > 0
}

class class_2561 private constructor(private val string: String) {
    override fun toString() = string

    companion object {
        fun method_30163(string: String) = class_2561(string)
        fun method_43470(string: String) = class_2561(string)
    }
}

class class_639(private val host: String, private val port: Int) {
    fun method_2952() = host
    fun method_2954() = port
    override fun toString() = "$host:$port"
}

class class_642(val name: String?, val field_3761: String, val type: class_8678) {
    enum class class_8678 { field_45611 }
}

class class_638 {
    fun method_8525(reason: class_2561) = println("Disconnected: $reason")

    companion object {
        val field_61021 = class_2561.method_43470("Quitting")
    }
}

class class_412 {
    companion object {
        @JvmStatic
        fun method_36877(parent: class_437?, client: class_310, address: class_639, info: class_642, quickPlay: Boolean, cookies: class_9112?) {
            Launcher.inject(class_412::class.java, "method_36877", parent, client, address, info, quickPlay, cookies)
            println("Connecting to $address")
            client.serverEntry = info
            client.field_1687 = class_638()
        }
    }
}

class class_2661(val reason: class_2561)

class class_8673(private val client: class_310) {
    fun method_52781(packet: class_2661) {
        Launcher.inject(class_8673::class.java, "method_52781", packet)
        println("Disconnected: ${packet.reason}")
        client.field_1687 = null
        client.serverEntry = null
    }
}
