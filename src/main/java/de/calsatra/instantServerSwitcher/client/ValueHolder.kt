/*
 * Shared mutable server list, read by the key handler outside fixed mode.
 */
package de.calsatra.instantServerSwitcher.client

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
object ValueHolder {
    val servers = mutableListOf<Server>()
}
