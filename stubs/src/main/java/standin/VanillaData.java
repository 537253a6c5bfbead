// Stand-in for the vanilla game's data pack: the few vanilla tags, enchantments and loot tables the jobs need.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.neoforged.neoforge.common.Tags;

final class VanillaData {
    // The static registries with their vanilla tags, and the vanilla datapack registries.
    static List<Registry<?>> registries() {
        // Each tag holds only the entries listed, far fewer than vanilla's, so logs here are just
        // oak and birch logs and ores just iron and coal ore.
        BuiltInRegistries.BLOCK.addToTag(BlockTags.LOGS, List.of(Blocks.OAK_LOG, Blocks.BIRCH_LOG));
        BuiltInRegistries.BLOCK.addToTag(BlockTags.LEAVES, List.of(Blocks.OAK_LEAVES));
        BuiltInRegistries.BLOCK.addToTag(BlockTags.CAMPFIRES, List.of(Blocks.CAMPFIRE));
        BuiltInRegistries.BLOCK.addToTag(BlockTags.BASE_STONE_OVERWORLD, List.of(Blocks.STONE, Blocks.DEEPSLATE, Blocks.TUFF));
        BuiltInRegistries.BLOCK.addToTag(Tags.Blocks.ORES, List.of(Blocks.IRON_ORE, Blocks.COAL_ORE));
        BuiltInRegistries.ITEM.addToTag(ItemTags.MINING_ENCHANTABLE, List.of(Items.IRON_PICKAXE, Items.IRON_HOE));
        BuiltInRegistries.ITEM.addToTag(ItemTags.SWORD_ENCHANTABLE, List.of(Items.IRON_SWORD));
        BuiltInRegistries.ITEM.addToTag(ItemTags.HOES, List.of(Items.IRON_HOE));
        BuiltInRegistries.ITEM.addToTag(ItemTags.FOOT_ARMOR, List.of(Items.IRON_BOOTS));

        Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);
        // Neither enchantment names an exclusive set, so Fortune and Silk Touch can go on one tool
        // here, unlike vanilla where they exclude each other.
        enchantments.register(Enchantments.FORTUNE.location(), Enchantment.enchantment(Enchantment.definition(
                BuiltInRegistries.ITEM.getOrThrow(ItemTags.MINING_ENCHANTABLE), 2, 3, Enchantment.dynamicCost(15, 9),
                Enchantment.dynamicCost(65, 9), 4, EquipmentSlotGroup.MAINHAND)).build(Enchantments.FORTUNE.location()));
        enchantments.register(Enchantments.SILK_TOUCH.location(), Enchantment.enchantment(Enchantment.definition(
                BuiltInRegistries.ITEM.getOrThrow(ItemTags.MINING_ENCHANTABLE), 1, 1, Enchantment.dynamicCost(15, 0),
                Enchantment.dynamicCost(65, 0), 8, EquipmentSlotGroup.MAINHAND)).build(Enchantments.SILK_TOUCH.location()));
        List<Registry<?>> registries = new ArrayList<>(BuiltInRegistries.REGISTRIES);
        registries.add(enchantments);
        // The biome registry starts empty, unlike vanilla's full set of biomes.
        registries.add(new Registry<Biome>(Registries.BIOME));
        return registries;
    }

    // Vanilla loot tables: iron ore's, and some whose contents no job reads, present so that modifiers see them queried.
    static void loadInto(MinecraftServer server) {
        new BlockLootSubProvider(Set.of(), FeatureFlags.REGISTRY.allFlags(), server.registryAccess()) {
            @Override
            protected void generate() { add(Blocks.IRON_ORE, createSilkTouchDispatchTable(Blocks.IRON_ORE, LootItem.lootTableItem(Items.RAW_IRON))); }

            @Override
            protected Iterable<Block> getKnownBlocks() { return List.of(Blocks.IRON_ORE); }
        }.generate((key, table) -> server.reloadableRegistries().register(key, table.build()));
        // Both tables drop nothing, so the enderman's gives no ender pearls as vanilla's does.
        for (String path : List.of("entities/enderman", "entities/ender_dragon")) {
            server.reloadableRegistries().register(ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.withDefaultNamespace(path)), LootTable.lootTable().build());
        }
    }
}
