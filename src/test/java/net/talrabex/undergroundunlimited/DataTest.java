/*
 * Checks the content the mod generates and registers, as loaded into the GameHost server and its
 * data generator. The helpers break a block with a given tool, roll a named loot table with an
 * entity context, and total the items in stacks. The tests cover drops, loot modifiers, tags,
 * generated models, registry sizes, villager trades, surface rules and the aquifer. Random
 * outcomes are sampled many times and checked against ranges rather than exact values.
 */
package net.talrabex.undergroundunlimited;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PointedDripstoneBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Aquifer;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.client.model.generators.ItemModelBuilder;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.talrabex.undergroundunlimited.biomes.ModBiomes;
import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.talrabex.undergroundunlimited.datagen.ModChestLootTableProvider;
import net.talrabex.undergroundunlimited.enchantment.ModEnchantments;
import net.talrabex.undergroundunlimited.item.ModItems;
import net.talrabex.undergroundunlimited.util.ModTags;
import net.talrabex.undergroundunlimited.villager.ModVillagers;
import net.talrabex.undergroundunlimited.worldgen.ModSurfaceRules;
import standin.GameHost;

class DataTest {
    private final GameHost game = GameHost.start();

    private List<ItemStack> drops(Block block, ItemStack tool) {
        // Breaks the block's default state at y 200, with no block entity, the host's player as
        // breaker and the given tool.
        return Block.getDrops(block.defaultBlockState(), game.level, new BlockPos(0, 200, 0), null, game.player, tool);
    }

    private List<ItemStack> roll(String table) {
        // Rolls with only the level set, under the entity parameter set.
        return game.server.reloadableRegistries().getLootTable(ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.parse(table)))
                .getRandomItems(new LootParams.Builder(game.level).create(LootContextParamSets.ENTITY));
    }

    private static int count(List<ItemStack> stacks) {
        // Counts items, not stacks: two stacks of 3 give 6.
        return stacks.stream().mapToInt(ItemStack::getCount).sum();
    }

    @Test
    void dataGenerationFillsTheServer() {
        Map<ResourceKey<LootTable>, LootTable> tables = game.server.reloadableRegistries().lootTables();
        // Every registered mod block must have its loot table, and a failure names the block.
        for (var block : ModBlocks.BLOCKS.getEntries()) assertTrue(tables.containsKey(block.get().getLootTable()), block.getId().toString());
        assertTrue(tables.containsKey(ModChestLootTableProvider.TREASURE_CHEST_LOOT));

        // Plain Castorite drops itself even when broken by hand.
        assertEquals(List.of(ModBlocks.Castorite.get().asItem()), drops(ModBlocks.Castorite.get(), ItemStack.EMPTY).stream().map(ItemStack::getItem).toList());
        // Over 50 samples, Castorite_Iron under an iron pickaxe drops only raw iron, 9 to 13 in
        // total. A pot drops 2 to 5 items, all from its five listed items.
        for (int i = 0; i < 50; i++) {
            List<ItemStack> ore = drops(ModBlocks.Castorite_Iron.get(), new ItemStack(Items.IRON_PICKAXE));
            assertTrue(ore.stream().allMatch(s -> s.is(Items.RAW_IRON)) && count(ore) >= 9 && count(ore) <= 13, ore.toString());
            List<ItemStack> pot = drops(ModBlocks.Pot.get(), ItemStack.EMPTY);
            assertTrue(count(pot) >= 2 && count(pot) <= 5 && pot.stream().allMatch(s -> Set.of(Items.EMERALD, Items.GOLD_NUGGET,
                    Items.ROTTEN_FLESH, ModItems.Raw_Heart_Iron.get(), ModItems.Flaming_Soul.get()).contains(s.getItem())), pot.toString());
        }
        ItemStack silkTouch = new ItemStack(Items.IRON_PICKAXE);
        silkTouch.enchant(game.server.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolder(Enchantments.SILK_TOUCH).orElseThrow(), 1);
        assertEquals(ModBlocks.Castorite_Iron.get().asItem(), drops(ModBlocks.Castorite_Iron.get(), silkTouch).get(0).getItem());
        assertSame(ModItems.Pebbles.get(), drops(ModBlocks.Small_Stone.get(), ItemStack.EMPTY).get(0).getItem());
        // The treasure chest block drops nothing.
        assertEquals(List.of(), drops(ModBlocks.Treasure_Chest.get(), ItemStack.EMPTY));

        Set<Block> stones = Set.of(ModBlocks.Castorite.get(), ModBlocks.Shist.get(), ModBlocks.Gneiss.get());
        // Castorite, Shist and Gneiss must each be in all three stone tags.
        for (var tag : List.of(BlockTags.STONE_ORE_REPLACEABLES, BlockTags.DEEPSLATE_ORE_REPLACEABLES, BlockTags.BASE_STONE_OVERWORLD)) {
            assertTrue(stones.stream().allMatch(b -> b.defaultBlockState().is(tag)));
        }
        assertEquals(6, BuiltInRegistries.ITEM.getTagValues(ModTags.Items.Drill_Bits).count());
        assertEquals(3, BuiltInRegistries.ITEM.getTagValues(ModTags.Items.Drill_Engine).count());
        assertTrue(new ItemStack(ModItems.Osimum_Pickaxe.get()).is(ItemTags.MINING_ENCHANTABLE));

        // Takes the first block-state provider of the data generator and counts its generated
        // block models by parent: 19 cube_all and 4 cross.
        BlockStateProvider states = game.dataGenerator.getProviders().stream().filter(BlockStateProvider.class::isInstance)
                .map(BlockStateProvider.class::cast).findFirst().orElseThrow();
        Map<String, Long> parents = states.models().getGeneratedModels().values().stream()
                .collect(Collectors.groupingBy(m -> m.getParent().getLocation().toString(), Collectors.counting()));
        assertEquals(Map.of("minecraft:block/cube_all", 19L, "minecraft:block/cross", 4L), parents);
        // Every ice spike state uses the tip model, rotated 180 degrees on X when the tip points
        // up and 0 otherwise.
        for (Map.Entry<BlockState, ConfiguredModel[]> variant : states.getRegisteredBlocks().get(ModBlocks.Ice_Spike.get()).getModels().entrySet()) {
            ConfiguredModel model = variant.getValue()[0];
            assertEquals("undergroundunlimited:block/ice_spike_tip", model.model().getLocation().toString());
            assertEquals(variant.getKey().getValue(PointedDripstoneBlock.TIP_DIRECTION) == Direction.UP ? 180 : 0, model.rotationX());
        }
        // Item models: 21 use item/generated and 1 uses item/handheld. The ice spike tip item
        // takes the block texture as its layer0.
        ItemModelProvider items = game.dataGenerator.getProviders().stream().filter(ItemModelProvider.class::isInstance)
                .map(ItemModelProvider.class::cast).findFirst().orElseThrow();
        Map<String, Long> itemParents = items.getGeneratedModels().values().stream()
                .collect(Collectors.groupingBy(m -> m.getParent().getLocation().toString(), Collectors.counting()));
        assertEquals(Map.of("minecraft:item/generated", 21L, "minecraft:item/handheld", 1L), itemParents);
        ItemModelBuilder spike = items.getGeneratedModels().get(ResourceLocation.parse("undergroundunlimited:item/ice_spike_tip"));
        assertEquals("undergroundunlimited:block/ice_spike_tip", spike.getTextures().get("layer0").toString());

        var access = game.server.registryAccess();
        // The order is configured features, placed features, then biome modifiers: 21, 21 and 19.
        assertEquals(List.of(21, 21, 19), List.of(access.registryOrThrow(Registries.CONFIGURED_FEATURE).size(),
                access.registryOrThrow(Registries.PLACED_FEATURE).size(), access.registryOrThrow(NeoForgeRegistries.Keys.BIOME_MODIFIERS).size()));
        var enchantments = access.registryOrThrow(Registries.ENCHANTMENT);
        // Six enchantments are in the mod's namespace. Vein_Miner caps at level 10 and Multi_Block
        // at 5.
        assertEquals(6, enchantments.keySet().stream().filter(id -> id.getNamespace().equals("undergroundunlimited")).count());
        assertEquals(10, enchantments.getHolder(ModEnchantments.Vein_Miner).orElseThrow().value().getMaxLevel());
        assertEquals(5, enchantments.getHolder(ModEnchantments.Multi_Block).orElseThrow().value().getMaxLevel());
        // Telekinesis goes on mining tools and swords, and the enchanting table offers it for swords.
        Enchantment.EnchantmentDefinition telekinesis = enchantments.getHolder(ModEnchantments.Telekinesis).orElseThrow().value().definition();
        assertTrue(telekinesis.supportedItems().contains(BuiltInRegistries.ITEM.wrapAsHolder(Items.IRON_PICKAXE))
                && telekinesis.supportedItems().contains(BuiltInRegistries.ITEM.wrapAsHolder(Items.IRON_SWORD))
                && telekinesis.primaryItems().contains(BuiltInRegistries.ITEM.wrapAsHolder(Items.IRON_SWORD)));
    }

    @Test
    void lootModifiersAddToTheQueriedTableOnly() {
        int scales = 0;
        // Over 2000 enderman rolls, the dragon scale total must be strictly between 400 and 600,
        // about 0.25 per roll.
        for (int i = 0; i < 2000; i++) scales += count(roll("minecraft:entities/enderman").stream().filter(s -> s.is(ModItems.Dragon_Scale.get())).toList());
        assertTrue(scales > 400 && scales < 600, "dragon scales in 2000 rolls: " + scales);
        for (int i = 0; i < 20; i++) {
            // Each dragon roll gives exactly one stack of 4 dragon flesh. The treasure chest
            // table, rolled in the same loop, never gets a scale or flesh.
            List<ItemStack> dragon = roll("minecraft:entities/ender_dragon");
            assertEquals(1, dragon.size());
            assertTrue(dragon.get(0).is(ModItems.Dragon_Flesh.get()) && dragon.get(0).getCount() == 4);
            assertTrue(roll(ModChestLootTableProvider.TREASURE_CHEST_LOOT.location().toString()).stream()
                    .noneMatch(s -> s.is(ModItems.Dragon_Scale.get()) || s.is(ModItems.Dragon_Flesh.get())));
        }
    }

    private List<MerchantOffer> offers(VillagerProfession profession, int level) {
        // Builds each listing's offer with no trader entity and the level's random source.
        return game.trades.get(profession).get(level).stream().map(listing -> listing.getOffer(null, game.level.getRandom())).toList();
    }

    @Test
    void villagerTradesAreAdded() {
        // The first novice armorer offer takes 5 refined osimum for a gold-plated drill bit, with
        // 1 use and 3 XP.
        MerchantOffer armorer = offers(VillagerProfession.ARMORER, 1).get(0);
        assertEquals(new ItemCost(ModItems.Refined_Osimum.get(), 5), armorer.baseCostA());
        assertTrue(armorer.result().is(ModItems.Gold_Plated_Drill_Bit.get()) && armorer.maxUses() == 1 && armorer.xp() == 3);

        VillagerProfession engineer = ModVillagers.Drill_Engineer.value();
        // The engineer has 4 novice offers. Of its 2 apprentice offers, exactly one has a second
        // cost: 10 refined osimum.
        assertEquals(4, offers(engineer, 1).size());
        List<MerchantOffer> apprentice = offers(engineer, 2);
        assertEquals(2, apprentice.size());
        assertEquals(List.of(Optional.of(new ItemCost(ModItems.Refined_Osimum.get(), 10))),
                apprentice.stream().map(MerchantOffer::costB).filter(Optional::isPresent).toList());

        // The drill POI counts as both the held and the acquirable job site, while a blank POI
        // does not. The POI's states are all the states of the drill fixer block.
        Holder<PoiType> drillPoi = BuiltInRegistries.POINT_OF_INTEREST_TYPE.wrapAsHolder(ModVillagers.Drill_Poi.value());
        assertTrue(engineer.heldJobSite().test(drillPoi) && engineer.acquirableJobSite().test(drillPoi));
        assertFalse(engineer.heldJobSite().test(Holder.direct(new PoiType(Set.of(), 1, 1))));
        assertEquals(Set.copyOf(ModBlocks.Drill_Fixer_Block.get().getStateDefinition().getPossibleStates()), drillPoi.value().matchingStates());
    }

    @Test
    void deepCavernsGetSnowFloorsAndIceDripstoneElsewhere() {
        // The first rule must apply only in Deep Caverns. Inside it, floors get snow blocks first,
        // and everything else gets ice dripstone.
        SurfaceRules.SequenceRule rules = (SurfaceRules.SequenceRule) ModSurfaceRules.makeRules();
        SurfaceRules.TestRule deepCaverns = (SurfaceRules.TestRule) rules.sequence().get(0);
        assertEquals(new SurfaceRules.BiomeConditionSource(Set.of(ModBiomes.DEEP_CAVERNS)), deepCaverns.ifTrue());
        List<SurfaceRules.RuleSource> inside = ((SurfaceRules.SequenceRule) deepCaverns.thenRun()).sequence();
        assertEquals(new SurfaceRules.TestRule(SurfaceRules.ON_FLOOR, SurfaceRules.state(Blocks.SNOW_BLOCK.defaultBlockState())), inside.get(0));
        assertEquals(SurfaceRules.state(ModBlocks.Ice_Dripstone.get().defaultBlockState()), inside.get(1));
    }

    @Test
    void theAquiferMixinTurnsLavaAboveMinus950IntoWater() {
        // The host is started but not kept. The checks below use only the Aquifer made here.
        GameHost.start();
        // With lava reported at level 100 everywhere, y 10 gives water, y 63 gives air and y -1000
        // keeps lava. A water aquifer still gives water at y 80.
        Aquifer lava = Aquifer.create((x, y, z) -> new Aquifer.FluidStatus(100, Blocks.LAVA.defaultBlockState()));
        assertSame(Blocks.WATER.defaultBlockState(), lava.computeSubstance(0, 10, 0));
        assertSame(Blocks.AIR.defaultBlockState(), lava.computeSubstance(0, 63, 0));
        assertSame(Blocks.LAVA.defaultBlockState(), lava.computeSubstance(0, -1000, 0));
        Aquifer water = Aquifer.create((x, y, z) -> new Aquifer.FluidStatus(100, Blocks.WATER.defaultBlockState()));
        assertSame(Blocks.WATER.defaultBlockState(), water.computeSubstance(0, 80, 0));
    }
}
