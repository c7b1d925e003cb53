// Stand-in for Mixin's @Mixin: names the classes a mixin is woven into. The launcher reads it.
package org.spongepowered.asm.mixin

import kotlin.reflect.KClass

annotation class Mixin(vararg val value: KClass<*>)
