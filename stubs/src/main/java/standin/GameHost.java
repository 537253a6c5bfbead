// Stand-in for the game and its mod loader: starts the game with the mod on the stand-in host, and runs its ticks.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.common.data.GlobalLootModifierProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class GameHost {
    static {
        // The event bus logs through log4j's API; the stand-in brings no log4j implementation, so its simple logger is used.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    private static GameHost instance;

    public final String modId;
    public final IEventBus modBus = BusBuilder.builder().build();
    public final Minecraft client = Minecraft.getInstance();
    public final EntityRenderersEvent.RegisterLayerDefinitions layerDefinitions;
    public final EntityRenderersEvent.RegisterRenderers renderers;
    public final RegisterGuiLayersEvent guiLayers;
    public final DataGenerator dataGenerator = new DataGenerator();
    public final Map<VillagerProfession, Int2ObjectMap<List<VillagerTrades.ItemListing>>> trades = new LinkedHashMap<>();
    public final MinecraftServer server;
    public final ServerLevel level;
    public ServerPlayer player;

    // Starts the game once in this JVM; later calls return the same game.
    public static synchronized GameHost start() {
        if (instance == null) {
            try {
                instance = new GameHost();
            } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
                throw new IllegalStateException("The stand-in game failed to start", e);
            }
        }
        return instance;
    }

    private GameHost() throws IOException, URISyntaxException, ReflectiveOperationException {
        // 1. Construct the mod with its bus and register its subscribers; the stand-in runs as a client.
        URL modsTomlUrl = GameHost.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        String modsToml;
        try (InputStream in = modsTomlUrl.openStream()) {
            modsToml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(modsToml);
        if (!id.find()) throw new IOException("mods.toml names no mod");
        modId = id.group(1);
        MixinHost.load(modsToml);
        // The vanilla blocks and items, and NeoForge's own registries, exist before any mod registers.
        List.of(Blocks.AIR, Items.AIR, NeoForgeRegistries.ATTACHMENT_TYPES);
        List<Class<?>> classes = modClasses(Path.of(modsTomlUrl.toURI()).getParent().getParent());
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            // Only a constructor that takes the mod bus alone is tried, and any other constructor
            // makes this throw NoSuchMethodException, whereas FML also accepts mod constructors
            // that take the mod container or the dist.
            if (mod != null && mod.value().equals(modId)) type.getConstructor(IEventBus.class).newInstance(modBus);
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
            }
        }

        // 2. Fill the registries: blocks, then items, then the rest.
        for (Registry<?> registry : List.copyOf(BuiltInRegistries.REGISTRIES)) modBus.post(new RegisterEvent(registry));

        // 3. The client's registration events, and the payload handlers.
        layerDefinitions = modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        client.getEntityModels().setRoots(layerDefinitions.layers);
        renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterMenuScreensEvent());
        guiLayers = modBus.post(new RegisterGuiLayersEvent());
        modBus.post(new RegisterClientExtensionsEvent());
        modBus.post(new RegisterPayloadHandlersEvent());

        // 4. Generate the data in memory and load it into the server, with the vanilla facts the jobs need.
        List<Registry<?>> registries = VanillaData.registries();
        // Data generation runs inside game start and its output goes straight into the server,
        // whereas the real game runs data generators in a separate data run and reads the JSON
        // they write from the mod's resources.
        modBus.post(new GatherDataEvent(dataGenerator, CompletableFuture.completedFuture(new RegistryAccess(registries))));
        dataGenerator.run();
        for (DataProvider provider : dataGenerator.getProviders()) {
            if (provider instanceof DatapackBuiltinEntriesProvider entries) {
                entries.getRegistries().stream().filter(r -> !registries.contains(r)).forEach(registries::add);
            }
        }
        server = new MinecraftServer(new RegistryAccess(registries));
        VanillaData.loadInto(server);
        for (DataProvider provider : dataGenerator.getProviders()) {
            if (provider instanceof LootTableProvider loot) loot.getTables().forEach(server.reloadableRegistries()::register);
            if (provider instanceof TagsProvider<?> tags) bindTags(tags);
            if (provider instanceof GlobalLootModifierProvider modifiers) server.getLootModifiers().addAll(modifiers.getModifiers().values());
        }
        List<VillagerProfession> professions = new ArrayList<>(List.of(VillagerProfession.ARMORER));
        BuiltInRegistries.VILLAGER_PROFESSION.forEach(professions::add);
        for (VillagerProfession profession : professions) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> levels = new Int2ObjectOpenHashMap<>();
            for (int level = 1; level <= 5; level++) levels.put(level, new ArrayList<>());
            trades.put(profession, NeoForge.EVENT_BUS.post(new VillagerTradesEvent(levels, profession)).getTrades());
        }

        // 5. The overworld, the client's level and player, and the server's player logging in.
        level = new ServerLevel(server, 20261217L);
        server.setOverworld(level);
        client.level = new ClientLevel(server.registryAccess());
        client.player = new LocalPlayer(client.level);
        client.player.setPos(0.5, 64, 0.5);
        player = new ServerPlayer(server, level);
        player.setPos(0.5, 64, 0.5);
        level.addFreshEntity(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    private static <T> void bindTags(TagsProvider<T> provider) {
        provider.getBuilders().forEach((tag, values) -> BuiltInRegistries.get(tag.registry()).addToTag(tag, values));
    }

    private static List<Class<?>> modClasses(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                classes.add(Class.forName(name, false, GameHost.class.getClassLoader()));
            }
        }
        return classes;
    }

    // One game tick: the server's level (scheduled ticks, block entities, players), then the client's block entities.
    public void tick() {
        level.tick();
        // The client ticks only its block entities, not its entities as the real client does.
        client.level.tickBlockEntities();
    }

    // The player dies and respawns: a new server player takes over what is copied on death, and the clone event is posted.
    public ServerPlayer respawn() {
        ServerPlayer old = player;
        player = new ServerPlayer(server, level);
        // The new player stands where the old one died, not at a respawn point or the world spawn
        // as in the real game.
        player.setPos(old.getX(), old.getY(), old.getZ());
        player.restoreFrom(old, false);
        level.removeEntity(old);
        level.addFreshEntity(player);
        // Only the new player goes into the clone event, whereas NeoForge's clone event also
        // carries the old player and whether the clone followed a death.
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player));
        return player;
    }

    public static void main(String[] args) {
        GameHost game = start();
        System.out.println("Started " + game.modId + " on the stand-in game.");
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            long count = registry.keySet().stream().map(ResourceLocation::getNamespace).filter(game.modId::equals).count();
            if (count > 0) System.out.println(registry.key().location() + ": " + count);
        }
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            if (!BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab).getNamespace().equals(game.modId)) continue;
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
            System.out.println("Creative tab " + BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab) + " (" + tab.getDisplayItems().size() + " entries):");
            for (ItemStack stack : tab.getDisplayItems()) System.out.println("  " + BuiltInRegistries.ITEM.getKey(stack.getItem()));
        }
    }
}
