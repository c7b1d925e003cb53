package de.calsatra.instantServerSwitcher.client.mixin

import de.calsatra.instantServerSwitcher.client.Server
import de.calsatra.instantServerSwitcher.client.ValueHolder

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_639
import net.minecraft.class_642

@Environment(EnvType.CLIENT)
object ConnectScreenMixinImpl {
    /**
     * Remembers each server joined, once per address, for the switch between two known servers.
     */
    fun onConnect(address: class_639, info: class_642) {
        // Entries are matched on field_3761 alone, so a later join with the same field_3761 keeps
        // the first address. An entry whose serverInfo is null never matches.
        if (ValueHolder.servers.none { it.serverInfo?.field_3761 == info.field_3761 }) {
            ValueHolder.servers.add(Server(address, info))
        }
    }
}
