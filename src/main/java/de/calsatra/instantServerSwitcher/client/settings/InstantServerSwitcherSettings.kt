/*
 * Immutable client options serialized to JSON; defaults let a file missing any key still decode as
 * false or empty.
 */
package de.calsatra.instantServerSwitcher.client.settings

import kotlinx.serialization.Serializable
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Serializable
@Environment(EnvType.CLIENT)
data class InstantServerSwitcherSettings(
    val useSwitchAsFallback: Boolean = false,
    val fixedServers: Boolean = false,
    val firstServer: String = "",
    val secondServer: String = ""
)
