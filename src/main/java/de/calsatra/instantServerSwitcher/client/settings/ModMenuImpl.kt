package de.calsatra.instantServerSwitcher.client.settings

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import com.terraformersmc.modmenu.api.ModMenuApi
import com.terraformersmc.modmenu.gui.ModsScreen
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
class ModMenuImpl : ModMenuApi {
    override fun getModConfigScreenFactory(): ConfigScreenFactory<*> {
        // Each call builds a new ModsScreen over the parent it receives and shows the config
        // screen on top.
        return ConfigScreenFactory { InstantServerSwitcherConfigScreen(ModsScreen(it)) }
    }
}
