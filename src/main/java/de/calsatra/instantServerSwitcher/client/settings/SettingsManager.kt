/*
 * Keeps one in-memory copy of the client settings and mirrors it to a JSON file under the game
 * directory. Call init first to load it; afterwards each assignment to settings rewrites the whole
 * file. Read and write errors are printed, never thrown.
 */
package de.calsatra.instantServerSwitcher.client.settings

import java.io.File
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_310

@Environment(EnvType.CLIENT)
object SettingsManager {
    private val json = Json {
        prettyPrint = true
        // Extra keys in the file are skipped instead of failing the decode, and every field is
        // written even at its default.
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    private val configFile: File by lazy {
        val gameDir = class_310.method_1551().field_1697
        File(gameDir, "config/instant_server_switcher.json")
    }

    var settings: InstantServerSwitcherSettings = InstantServerSwitcherSettings()
        set(value) {
            field = value
            saveConfig(value)
        }

    fun init() {
        // Going through the setter also rewrites the loaded file in this format.
        settings = loadConfig()
    }

    private fun loadConfig(): InstantServerSwitcherSettings {
        return try {
            if (configFile.exists()) {
                val contents = configFile.readText()
                json.decodeFromString<InstantServerSwitcherSettings>(contents)
            } else {
                InstantServerSwitcherSettings().also {
                    saveConfig(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any read or decode error replaces the file's contents with defaults.
            InstantServerSwitcherSettings().also { saveConfig(it) }
        }
    }

    private fun saveConfig(settings: InstantServerSwitcherSettings) {
        try {
            configFile.parentFile?.mkdirs()
            configFile.writeText(json.encodeToString(settings))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
