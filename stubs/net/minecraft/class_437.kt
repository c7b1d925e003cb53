// Stand-in for Minecraft's screens and widgets: class_437 (Screen), class_332 (DrawContext), the widgets
// the settings screen adds, and the title and multiplayer screens. Rendering prints instead of drawing.
package net.minecraft

open class class_437(val field_22785: class_2561) {
    var field_22789 = 0
    var field_22790 = 0
    var field_22793 = class_327()
    var field_22787: class_310? = null
    val children = mutableListOf<Any>()

    open fun method_25426() {}
    open fun method_25419() {
        field_22787?.method_1507(null)
    }

    /**
     * Prints each child numbered from 1, the numbers the click and type commands use, where the
     * game would draw.
     */
    open fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) =
        children.forEachIndexed { i, widget -> println("  ${i + 1}. $widget") }

    fun <T : Any> method_37063(widget: T) = widget.also { children.add(it) }
}

class class_442(doBackgroundFade: Boolean) : class_437(class_2561.method_43470("Title Screen"))
class class_500(parent: class_437) : class_437(class_2561.method_43470("Play Multiplayer"))

class class_332 {
    fun method_27534(renderer: class_327, text: class_2561, centerX: Int, y: Int, color: Int) =
        println("  \"$text\" centred at $centerX, $y")
}

class class_4286 private constructor(private val message: class_2561, private var checked: Boolean) {
    fun method_20372() = checked
    fun click() { checked = !checked }
    override fun toString() = "[${if (checked) "x" else " "}] $message"

    class class_8931(private val message: class_2561) {
        private var checked = false
        /**
         * Position and maximum width are ignored, unlike the game's checkbox builder, so listings
         * show order but not layout.
         */
        fun method_54789(x: Int, y: Int) = this
        fun method_61131(maxWidth: Int) = this
        fun method_54794(checked: Boolean) = apply { this.checked = checked }
        fun method_54788() = class_4286(message, checked)
    }

    companion object {
        fun method_54787(message: class_2561, renderer: class_327) = class_8931(message)
    }
}

class class_342(renderer: class_327, x: Int, y: Int, width: Int, height: Int, message: class_2561) {
    private var placeholder: class_2561? = null
    private var text = ""
    fun method_47404(placeholder: class_2561?) { this.placeholder = placeholder }
    fun method_1852(text: String) { this.text = text }
    fun method_1882() = text
    override fun toString() = "[${text.ifEmpty { "<$placeholder>" }}]"
}

class class_7842(x: Int, y: Int, width: Int, height: Int, private val message: class_2561, renderer: class_327) {
    override fun toString() = "$message"
}
