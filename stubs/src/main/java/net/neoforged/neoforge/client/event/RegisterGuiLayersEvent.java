// Stand-in for NeoForge's RegisterGuiLayersEvent: keeps the HUD layers in drawing order.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

/**
 * Unlike NeoForge, only registerAboveAll exists here, so layers keep their insertion order.
 */
public class RegisterGuiLayersEvent extends Event {
    public final Map<ResourceLocation, LayeredDraw.Layer> layers = new LinkedHashMap<>();

    public void registerAboveAll(ResourceLocation id, LayeredDraw.Layer layer) {
        if (layers.containsKey(id)) throw new IllegalArgumentException("Duplicate GUI layer " + id);
        layers.put(id, layer);
    }
}
