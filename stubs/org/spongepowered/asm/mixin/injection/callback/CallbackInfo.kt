// Stand-in for Mixin's callback handle, handed to each injected handler.
package org.spongepowered.asm.mixin.injection.callback

/**
 * Unlike Mixin's CallbackInfo, this has no cancel().
 */
class CallbackInfo
