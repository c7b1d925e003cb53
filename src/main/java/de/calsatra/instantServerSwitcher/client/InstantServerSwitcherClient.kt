/*
 * Registers a key binding and, at the end of every client tick, turns each pending press into a
 * call to ServerSwitcher.switchTo. With fixedServers on, the target is chosen from the two
 * configured addresses. Otherwise a switch only happens when ValueHolder.servers holds exactly two
 * entries. SettingsManager.init runs before the tick handler is registered, so the handler always
 * finds settings loaded.
 */
package de.calsatra.instantServerSwitcher.client

import de.calsatra.instantServerSwitcher.client.connection.ServerSwitcher
import de.calsatra.instantServerSwitcher.client.settings.SettingsManager
import de.calsatra.instantServerSwitcher.client.utils.toHostPortPair
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.class_304
import net.minecraft.class_310
import net.minecraft.class_3675
import net.minecraft.class_425
import net.minecraft.class_639
import net.minecraft.class_642
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Environment(EnvType.CLIENT)
val logger: Logger = LoggerFactory.getLogger("InstantServerSwitcher")

@Environment(EnvType.CLIENT)
class InstantServerSwitcherClient : ClientModInitializer {
    val client: class_310 = class_310.method_1551()

    override fun onInitializeClient() {
        // The binding is labelled "Switch Server" in the category "Instant Server Switcher", with
        // key code 39 as its default. The annotation hides a deprecation warning raised by this
        // expression.
        @Suppress("DEPRECATION")
        val switchServerBinding = KeyBindingHelper.registerKeyBinding(
            class_304(
                "Switch Server",
                class_3675.class_307.field_1668,
                39,
                "Instant Server Switcher"
            )
        )

        SettingsManager.init()

        ClientTickEvents.END_CLIENT_TICK.register(ClientTickEvents.EndTick {
            // Runs once for each true result of method_1436, so several presses in one tick can
            // each trigger a switch. Each continue skips only the current press.
            while (switchServerBinding.method_1436()) {
                // Key presses are ignored while the loading overlay is shown
                if (client.method_18506() is class_425) {
                    continue
                }
                // A press is skipped when method_1558 returns null.
                val currentServer: class_642 = client.method_1558() ?: continue

                if (SettingsManager.settings.fixedServers) {
                    val firstServer = SettingsManager.settings.firstServer.toHostPortPair()
                    val secondServer = SettingsManager.settings.secondServer.toHostPortPair()

                    val currentServerPair = currentServer.field_3761.toHostPortPair()

                    // Both ports are parsed before any switch happens, so a bad second port also
                    // blocks switching to the first server.
                    val firstPort: Int = try {
                        firstServer.second.toInt()
                    } catch (_: NumberFormatException) {
                        logger.error("Invalid Port for First Server")
                        continue
                    }

                    val secondPort: Int = try {
                        secondServer.second.toInt()
                    } catch (_: NumberFormatException) {
                        logger.error("Invalid Port for Second Server")
                        continue
                    }

                    // The host and port strings must both match. From the first server the press
                    // goes to the second; from any other server, including the second, it goes to
                    // the first.
                    if (currentServerPair == firstServer) {
                        ServerSwitcher.switchTo(Server(class_639(secondServer.first, secondPort), null))
                    } else {
                        ServerSwitcher.switchTo(Server(class_639(firstServer.first, firstPort), null))
                    }

                } else {
                    if (ValueHolder.servers.size == 2) {
                        // An entry whose serverInfo is null counts as different from the current
                        // address, because the safe call yields null.
                        val targetServer = ValueHolder.servers.first { !it.serverInfo?.field_3761.equals(currentServer.field_3761) }
                        ServerSwitcher.switchTo(targetServer)
                    }
                }
            }
        })
    }
}
