/*
 * Pairs a target address with an optional entry; when the entry is null, ServerSwitcher builds
 * one.
 */
package de.calsatra.instantServerSwitcher.client

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_639
import net.minecraft.class_642

@Environment(EnvType.CLIENT)
data class Server(
    val serverAddress: class_639,
    val serverInfo: class_642?
)
