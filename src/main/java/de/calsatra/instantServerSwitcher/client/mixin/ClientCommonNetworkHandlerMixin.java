/*
 * Runs code on the client at the start of class_8673.method_52781 and passes its class_2661 packet
 * to ClientCommonNetworkHandlerMixinImpl, where the logic lives.
 */
package de.calsatra.instantServerSwitcher.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2661;
import net.minecraft.class_8673;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_8673.class)
public class ClientCommonNetworkHandlerMixin {
    /**
     * HEAD places the call ahead of the original body, so the impl sees the packet before the
     * method handles it.
     */
    @Inject(method = "method_52781", at = @At("HEAD"))
    private void onDisconnect(class_2661 packet, CallbackInfo ci) {
        ClientCommonNetworkHandlerMixinImpl.INSTANCE.onDisconnect(packet);
    }
}
