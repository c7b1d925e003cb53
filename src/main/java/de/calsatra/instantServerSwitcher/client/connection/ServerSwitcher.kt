/*
 * Connects the client to a Server, optionally leaving the current world first. When disconnect is
 * true, it calls method_8525 on field_1687 if it is set, then passes method_18096 a class_500
 * screen wrapping a new class_442. The connection itself is handed to execute on the client. A
 * missing serverInfo is replaced by a new class_642 whose address text is "host:port", taken from
 * method_2952 and method_2954.
 */
package de.calsatra.instantServerSwitcher.client.connection

import de.calsatra.instantServerSwitcher.client.Server

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_310
import net.minecraft.class_412
import net.minecraft.class_442
import net.minecraft.class_500
import net.minecraft.class_638
import net.minecraft.class_642

@Environment(EnvType.CLIENT)
object ServerSwitcher {
    private val client: class_310 = class_310.method_1551()

    fun switchTo(server: Server, disconnect: Boolean = true) {
        if (disconnect) {
            client.field_1687?.method_8525(class_638.field_61021)
            client.method_18096(class_500(class_442(false)), false)
        }


        class_310.method_1551().execute {
            class_412.method_36877(
                client.field_1755,
                client,
                server.serverAddress,
                server.serverInfo
                    ?: class_642(null, "${server.serverAddress.method_2952()}:${server.serverAddress.method_2954()}", class_642.class_8678.field_45611),
                false,
                null
            )
        }
    }
}
