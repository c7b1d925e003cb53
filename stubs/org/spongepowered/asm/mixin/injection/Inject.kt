// Stand-in for Mixin's @Inject and @At: the launcher calls each handler at HEAD of the method it names.
package org.spongepowered.asm.mixin.injection

annotation class Inject(val method: String, val at: At)

annotation class At(val value: String)
