/*
 * Normalizes a server address to host:port, using 25565 when no port is given, and splits the
 * result into a host and port pair.
 */
@file:Environment(EnvType.CLIENT)

package de.calsatra.instantServerSwitcher.client.utils

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

fun String.toHostPort(): String {
    val trimmed = this.trim()

    if (trimmed.isEmpty()) return ""

    val host = trimmed.substringBefore(":")
    val port = trimmed.substringAfter(":", "25565")

    return "$host:$port"
}

fun String.toHostPortPair(): Pair<String, String> {
    val hostPort = toHostPort().split(":")
    // Blank input gives ("", "") because splitting an empty string yields one empty element.
    val host = hostPort.first()
    val port = hostPort.last()

    return host to port
}
