// Stand-in for Fabric API's key binding registry: a press of a registered key code reaches its binding.
package net.fabricmc.fabric.api.client.keybinding.v1

import net.minecraft.class_304

object KeyBindingHelper {
    private val bindings = mutableMapOf<Int, class_304>()

    fun registerKeyBinding(binding: class_304): class_304 {
        bindings[binding.code] = binding
        println("Key ${binding.code} bound to '${binding.name}' (${binding.category})")
        return binding
    }

    /**
     * Fabric API has no press method.
     */
    fun press(code: Int) {
        bindings[code]?.let { it.presses++ }
    }
}
