// Stand-in for Fabric Loader's API: the client entrypoint type and the environment marker.
package net.fabricmc.api

interface ClientModInitializer {
    fun onInitializeClient()
}

enum class EnvType { CLIENT, SERVER }

@Target(AnnotationTarget.CLASS, AnnotationTarget.FILE, AnnotationTarget.PROPERTY)
annotation class Environment(val value: EnvType)
