@file:JvmName("InstantServerSwitcherClientKt")

package de.calsatra.instantServerSwitcher.client

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Shared by all client code under one logger name.
 */
@Environment(EnvType.CLIENT)
val logger: Logger = LoggerFactory.getLogger("InstantServerSwitcher")
