package de.calsatra.instantServerSwitcher.client.settings

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import com.terraformersmc.modmenu.api.ModMenuApi
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
class ModMenuImpl : ModMenuApi {
    override fun getModConfigScreenFactory(): ConfigScreenFactory<*> {
        // Each call shows the config screen over the parent it receives, which closing returns to.
        return ConfigScreenFactory { InstantServerSwitcherConfigScreen(it) }
    }
}
