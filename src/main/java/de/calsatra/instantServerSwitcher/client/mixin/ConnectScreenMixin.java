/*
 * Runs code on the client at the start of the static class_412.method_36877 and passes its address
 * and class_642 entry to ConnectScreenMixinImpl.onConnect. That method adds the server to
 * ValueHolder.servers unless an entry with the same field_3761 is already there.
 */
package de.calsatra.instantServerSwitcher.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_412;
import net.minecraft.class_437;
import net.minecraft.class_639;
import net.minecraft.class_642;
import net.minecraft.class_9112;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_412.class)
public class ConnectScreenMixin {
    /**
     * Mixin needs a static handler for a static target, taking the target's full parameter list
     * followed by CallbackInfo.
     */
    @Inject(method = "method_36877", at = @At("HEAD"))
    private static void onConnect(class_437 screen, class_310 client, class_639 address, class_642 info,
                                  boolean quickPlay, class_9112 cookieStorage, CallbackInfo ci) {
        ConnectScreenMixinImpl.INSTANCE.onConnect(address, info);
    }
}
