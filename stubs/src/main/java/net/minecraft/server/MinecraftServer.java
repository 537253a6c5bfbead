// Stand-in for the game's MinecraftServer: the registries, loot data and overworld of the running game.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

public class MinecraftServer {
    private final RegistryAccess registryAccess;
    private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();
    private final List<IGlobalLootModifier> lootModifiers = new ArrayList<>();
    private ServerLevel overworld;

    public MinecraftServer(RegistryAccess registryAccess) {
        this.registryAccess = registryAccess;
    }

    public RegistryAccess registryAccess() { return registryAccess; }

    public ReloadableServerRegistries.Holder reloadableRegistries() { return reloadableRegistries; }

    // The global loot modifiers, applied in order after every loot table roll.
    public List<IGlobalLootModifier> getLootModifiers() { return lootModifiers; }

    public ServerLevel overworld() { return overworld; }

    public void setOverworld(ServerLevel overworld) { this.overworld = overworld; }
}
