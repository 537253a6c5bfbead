// Stand-in for NeoForge's GlobalLootModifierProvider: keeps the mod's global loot modifiers by name.
package net.neoforged.neoforge.common.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private final String modid;
    private final Map<ResourceLocation, IGlobalLootModifier> modifiers = new LinkedHashMap<>();

    public GlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, String modid) {
        this.modid = modid;
    }

    protected abstract void start();

    protected void add(String modifier, IGlobalLootModifier instance) {
        modifiers.put(ResourceLocation.fromNamespaceAndPath(modid, modifier), instance);
    }

    public Map<ResourceLocation, IGlobalLootModifier> getModifiers() { return modifiers; }

    /**
     * Only calls start here; NeoForge's provider also writes each modifier and the global modifier
     * list as JSON.
     */
    @Override
    public void run() { start(); }
}
