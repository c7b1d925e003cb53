/*
 * Settings screen with two checkboxes, two text labels and two address fields in one column, each
 * seeded from SettingsManager.settings. method_25426 builds the widgets and keeps them in lateinit
 * fields. method_25419 reads them back through saveSettings, replaces SettingsManager.settings and
 * then returns to parent. method_25394 draws field_22785 after the superclass render.
 */
package de.calsatra.instantServerSwitcher.client.settings

import de.calsatra.instantServerSwitcher.client.utils.toHostPort

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_342
import net.minecraft.class_4286
import net.minecraft.class_437
import net.minecraft.class_7842

@Environment(EnvType.CLIENT)
class InstantServerSwitcherConfigScreen(private val parent: class_437?) :
    class_437(class_2561.method_30163("Instant Server Switcher Settings")) {

    /**
     * These fields are set only in method_25426, so that method must run before saveSettings reads
     * them.
     */
    private lateinit var fixedServersBox: class_4286
    private lateinit var useSwitchAsFallbackBox: class_4286

    private lateinit var firstServerText: class_7842
    private lateinit var firstServerField: class_342
    private lateinit var secondServerText: class_7842
    private lateinit var secondServerField: class_342

    override fun method_25426() {
        val settings = SettingsManager.settings

        // With field_22789 = 400 and field_22790 = 240, centerX is 200 and every widget starts at
        // x = 100. The rows then land at y = 60, 85, 115, 140, 165 and 190.
        val centerX = field_22789 / 2
        var y = field_22790 / 4

        // settings.useSwitchAsFallback goes to method_54794, so the box opens reflecting the
        // stored value.
        useSwitchAsFallbackBox = class_4286.method_54787(
            class_2561.method_43470("Use Server Switch as Fallback"),
            class_310.method_1551().field_1772
        )
            .method_54789(centerX - 100, y)
            .method_61131(200)
            .method_54794(settings.useSwitchAsFallback).method_54788()
        method_37063(useSwitchAsFallbackBox)
        y += 25

        fixedServersBox = class_4286.method_54787(
            class_2561.method_43470("Use fixed Servers"),
            class_310.method_1551().field_1772
        )
            .method_54789(centerX - 100, y)
            .method_61131(200)
            .method_54794(settings.fixedServers).method_54788()
        method_37063(fixedServersBox)
        // This step is 30 rather than 25, which leaves a wider gap between the checkboxes and the
        // address rows.
        y += 30

        firstServerText = class_7842(
            centerX - 100,
            y,
            200,
            20,
            class_2561.method_43470("First Server Address:"),
            field_22793
        )
        method_37063(firstServerText)
        y += 25

        firstServerField = class_342(field_22793, centerX - 100, y, 200, 20, class_2561.method_30163("First Server"))
        firstServerField.method_47404(class_2561.method_43470("First Server"))
        // Prefills the field with the stored first address, so closing without edits saves it back
        // unchanged.
        firstServerField.method_1852(settings.firstServer)
        method_37063(firstServerField)
        y += 25

        secondServerText = class_7842(
            centerX - 100,
            y,
            200,
            20,
            class_2561.method_43470("Second Server Address:"),
            field_22793
        )
        method_37063(secondServerText)
        y += 25

        secondServerField = class_342(field_22793, centerX - 100, y, 200, 20, class_2561.method_30163("Second Server"))
        secondServerField.method_47404(class_2561.method_43470("Second Server"))
        // Same seeding as the first field, using the stored second address.
        secondServerField.method_1852(settings.secondServer)
        method_37063(secondServerField)
    }

    /**
     * Saving comes before leaving, so the parent screen already sees the new settings.
     */
    override fun method_25419() {
        saveSettings()
        field_22787?.method_1507(parent)
    }

    private fun saveSettings() {
        // Builds a new settings object instead of changing the old one. The arguments are
        // positional, in the order fallback, fixed, first and second, and field text passes
        // through toHostPort before it is stored.
        SettingsManager.settings = InstantServerSwitcherSettings(
            useSwitchAsFallbackBox.method_20372(),
            fixedServersBox.method_20372(),
            firstServerField.method_1882().toHostPort(),
            secondServerField.method_1882().toHostPort()
        )
    }

    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        // The superclass draws first, so the centred text is painted over anything it renders.
        super.method_25394(context, mouseX, mouseY, delta)
        // White text, drawn at one eighth of the height above the widgets.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 8, 0xFFFFFF)
    }
}
