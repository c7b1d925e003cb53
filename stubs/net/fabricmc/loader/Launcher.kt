// Stand-in for Fabric Loader's launch of the game, and the start of this project: it loads the mod from
// fabric.mod.json with the mixins it names, then plays the user's part from standard input, one command a
// line, each followed by one client tick. Commands: connect ADDRESS, press, loading on|off, kick REASON,
// config (over the list of mods), click N, type N TEXT, esc.
package net.fabricmc.loader

import com.terraformersmc.modmenu.api.ModMenuApi
import com.terraformersmc.modmenu.gui.ModsScreen
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.class_2561
import net.minecraft.class_2661
import net.minecraft.class_310
import net.minecraft.class_342
import net.minecraft.class_412
import net.minecraft.class_425
import net.minecraft.class_4286
import net.minecraft.class_639
import net.minecraft.class_642
import net.minecraft.class_8673
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

object Launcher {
    private val client = class_310.method_1551()

    private val injections = mutableMapOf<String, MutableList<Method>>()

    /** Runs each mixin handler aimed at the HEAD of the method; an instance handler runs on a new mixin object. */
    fun inject(target: Class<*>, method: String, vararg args: Any?) = injections["${target.name}.$method"]?.forEach {
        // Unlike Mixin, which weaves handlers into the target's bytecode so they run on the target
        // instance, this calls them by reflection on a new mixin object, with a CallbackInfo that
        // cannot cancel anything.
        it.invoke(if (Modifier.isStatic(it.modifiers)) null else it.declaringClass.getConstructor().newInstance(), *args, CallbackInfo())
    }

    private fun jsonResource(name: String) =
        Json.parseToJsonElement(Launcher::class.java.classLoader.getResource(name)!!.readText()).jsonObject

    @JvmStatic
    fun main(args: Array<String>) {
        val mod = jsonResource("fabric.mod.json")
        val entrypoints = mod["entrypoints"]!!.jsonObject.mapValues { (_, names) ->
            names.jsonArray.map { Class.forName(it.jsonPrimitive.content).getDeclaredConstructor().newInstance() }
        }
        // Only plain string entries are read, though fabric.mod.json also allows objects with
        // config and environment keys.
        mod["mixins"]?.jsonArray?.forEach { name ->
            val config = jsonResource(name.jsonPrimitive.content)
            // Only the config's client list is read; Mixin configs may also name mixins under
            // "mixins" and "server".
            config["client"]!!.jsonArray.forEach {
                val mixin = Class.forName("${config["package"]!!.jsonPrimitive.content}.${it.jsonPrimitive.content}")
                val target = mixin.getAnnotation(Mixin::class.java).value.single().java
                for (handler in mixin.declaredMethods) {
                    val inject = handler.getAnnotation(Inject::class.java)
                    if (inject?.at?.value != "HEAD") continue
                    injections.getOrPut("${target.name}.${inject.method}") { mutableListOf() }.add(handler.apply { isAccessible = true })
                }
            }
        }
        // Only client entrypoints run; Fabric Loader also runs main entrypoints.
        entrypoints["client"]?.forEach { (it as ClientModInitializer).onInitializeClient() }

        generateSequence(::readLine).forEach { line ->
            val words = line.trim().split(" ", limit = 3)
            val widget by lazy { client.field_1755!!.children[words[1].toInt() - 1] }
            when (words[0]) {
                "connect" -> class_412.method_36877(
                    client.field_1755, client,
                    class_639(words[1].substringBefore(':'), words[1].substringAfter(':', "25565").toInt()),
                    class_642(words[1], words[1], class_642.class_8678.field_45611), false, null
                )
                "press" -> KeyBindingHelper.press(39)
                "loading" -> client.overlay = if (words[1] == "on") class_425() else null
                "kick" -> class_8673(client).method_52781(class_2661(class_2561.method_43470(line.trim().substringAfter(' ', ""))))
                "config" -> {
                    client.method_1507(ModsScreen(client.field_1755))
                    client.method_1507(
                        (entrypoints["modmenu"]!!.single() as ModMenuApi).getModConfigScreenFactory().create(client.field_1755)
                    )
                }
                "click" -> (widget as class_4286).click()
                "type" -> (widget as class_342).method_1852(words.getOrElse(2) { "" })
                "esc" -> client.field_1755?.method_25419()
                else -> println("Unknown command: $line")
            }
            if (words[0] == "click" || words[0] == "type") println("  ${words[1]}. $widget")
            client.tick()
        }
    }
}
