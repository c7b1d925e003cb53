// Stand-in for Mod Menu's list of mods, a plain screen.
package com.terraformersmc.modmenu.gui

import net.minecraft.class_2561
import net.minecraft.class_437

/**
 * The parent is ignored here. Mod Menu's screen returns to it on close.
 */
class ModsScreen(parent: class_437?) : class_437(class_2561.method_43470("Mods"))
