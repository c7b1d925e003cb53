// Stand-in for Mod Menu's API: the modmenu entrypoint hands out a factory for the mod's settings screen.
package com.terraformersmc.modmenu.api

import net.minecraft.class_437

interface ModMenuApi {
    /**
     * This must be overridden here. Mod Menu gives it a default.
     */
    fun getModConfigScreenFactory(): ConfigScreenFactory<*>
}

fun interface ConfigScreenFactory<S : class_437> {
    fun create(parent: class_437?): S
}
