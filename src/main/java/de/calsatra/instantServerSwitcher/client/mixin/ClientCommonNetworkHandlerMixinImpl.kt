/*
 * When useSwitchAsFallback is on, reconnects to the configured first server and ignores the
 * contents of the class_2661 packet. It passes false for disconnect, so ServerSwitcher skips its
 * world teardown and screen change and only queues the connection.
 */
package de.calsatra.instantServerSwitcher.client.mixin

import de.calsatra.instantServerSwitcher.client.Server
import de.calsatra.instantServerSwitcher.client.connection.ServerSwitcher
import de.calsatra.instantServerSwitcher.client.logger
import de.calsatra.instantServerSwitcher.client.settings.SettingsManager
import de.calsatra.instantServerSwitcher.client.utils.toHostPortPair

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2661
import net.minecraft.class_639

@Environment(EnvType.CLIENT)
object ClientCommonNetworkHandlerMixinImpl {
    fun onDisconnect(packet: class_2661) {
        if (SettingsManager.settings.useSwitchAsFallback.not()) return

        val firstServer = SettingsManager.settings.firstServer.toHostPortPair()
        // An unparseable port logs an error, and no connection is attempted.
        val firstPort: Int = try {
            firstServer.second.toInt()
        } catch (_: NumberFormatException) {
            logger.error("Invalid Port for First Server")
            return
        }

        ServerSwitcher.switchTo(Server(class_639(firstServer.first, firstPort), null), false)
    }
}
