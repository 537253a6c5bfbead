// Stand-in for NeoForge's ExistingFileHelper: whether a texture is in a resource pack; vanilla ones all are.
package net.neoforged.neoforge.common.data;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    public boolean exists(ResourceLocation texture) {
        return texture.getNamespace().equals("minecraft") || ExistingFileHelper.class.getResource(
                "/assets/" + texture.getNamespace() + "/textures/" + texture.getPath() + ".png") != null;
    }
}
