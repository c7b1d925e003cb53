// Stand-in for Fabric API's client tick event; class_310.tick fires it.
package net.fabricmc.fabric.api.client.event.lifecycle.v1

import net.minecraft.class_310

object ClientTickEvents {
    val END_CLIENT_TICK = Event<EndTick>()

    fun interface EndTick {
        fun onEndTick(client: class_310)
    }

    /**
     * Fabric's Event hides its listeners and is fired through invoker().
     */
    class Event<T> {
        val listeners = mutableListOf<T>()
        fun register(listener: T) = listeners.add(listener)
    }
}
