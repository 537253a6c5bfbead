/*
 * Tests the mod's enchantments and tools by equipping the shared player, breaking blocks through
 * its game mode, and posting NeoForge events straight to the event bus. The helpers look up
 * enchantment holders in the server registry, fill and count blocks, and find dropped items by
 * block position. Because the game and player are shared across tests, a reset after each test
 * restores game mode, rotation, inventory and armor, and removes loose item entities so later drop
 * counts start clean.
 */
package net.talrabex.undergroundunlimited;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.talrabex.undergroundunlimited.enchantment.ModEnchantments;
import net.talrabex.undergroundunlimited.item.ModItems;
import net.talrabex.undergroundunlimited.item.ModToolTiers;
import standin.GameHost;

class EnchantmentTest {
    private final GameHost game = GameHost.start();

    /**
     * Looks the enchantment up in the server's registry; orElseThrow fails the test if the key is
     * not registered.
     */
    private Holder<Enchantment> holder(ResourceKey<Enchantment> enchantment) {
        return game.server.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolder(enchantment).orElseThrow();
    }

    /**
     * A level of 0 skips the lookup, so callers pass a null key with level 0 to hold a plain tool.
     */
    private ItemStack hold(Item item, ResourceKey<Enchantment> enchantment, int level) {
        ItemStack stack = new ItemStack(item);
        if (level > 0) stack.enchant(holder(enchantment), level);
        game.player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        return stack;
    }

    private void fill(Block block, BlockPos... positions) {
        for (BlockPos pos : positions) game.level.setBlock(pos, block.defaultBlockState(), 3);
    }

    /**
     * Counts how many of the given positions currently hold the block; a lazy betweenClosed range
     * can be walked more than once this way.
     */
    private long count(Block block, Iterable<BlockPos> positions) {
        long n = 0;
        for (BlockPos pos : positions) if (game.level.getBlockState(pos).is(block)) n++;
        return n;
    }

    /**
     * Matches drops by the block they sit in, so drops left at other test sites are not counted.
     */
    private List<ItemEntity> dropsAt(BlockPos pos) {
        return game.level.getEntitiesOfClass(ItemEntity.class).stream().filter(e -> e.blockPosition().equals(pos)).toList();
    }

    @AfterEach
    void reset() {
        game.player.setGameMode(GameType.SURVIVAL);
        game.player.setXRot(0);
        game.player.setYRot(0);
        Arrays.fill(game.player.getInventory().items, ItemStack.EMPTY);
        Arrays.fill(game.player.getInventory().armor, ItemStack.EMPTY);
        // Item entities are removed because dropsAt would otherwise see drops from earlier tests.
        game.level.getEntitiesOfClass(ItemEntity.class).forEach(game.level::removeEntity);
    }

    @Test
    void multiBlockBreaksMoreOfThePlaneFacingThePlayer() {
        // extra[level] is how many plane blocks besides the centre each multi-block level breaks.
        // For example, at level 3, 8 - 4 = 4 of the nine stone blocks remain.
        int[] extra = { 0, 1, 2, 4, 6, 8 };
        for (int level = 0; level <= 5; level++) {
            // Centres sit four blocks apart along x, so each 3x3 plane is clear of the next.
            BlockPos centre = new BlockPos(400 + 4 * level, 64, 0);
            Iterable<BlockPos> plane = BlockPos.betweenClosed(centre.offset(-1, -1, 0), centre.offset(1, 1, 0));
            plane.forEach(p -> fill(Blocks.STONE, p));
            hold(Items.IRON_PICKAXE, ModEnchantments.Multi_Block, level);
            // A yaw of 180 faces the player along the z axis, so the plane facing them is the x-y
            // square built above.
            game.player.setYRot(180);
            game.player.gameMode.destroyBlock(centre);
            assertEquals(8 - extra[level], count(Blocks.STONE, plane), "level " + level);
        }
        // Looking down: the horizontal plane; air and bedrock are skipped.
        BlockPos centre = new BlockPos(430, 64, 0);
        Iterable<BlockPos> layer = BlockPos.betweenClosed(centre.offset(-1, 0, -1), centre.offset(1, 0, 1));
        layer.forEach(p -> fill(Blocks.STONE, p));
        // Two opposite corners of the horizontal layer are bedrock, and one edge block is air
        // below; that leaves six stone blocks in the layer, including the centre.
        fill(Blocks.BEDROCK, centre.offset(-1, 0, -1), centre.offset(1, 0, 1));
        fill(Blocks.AIR, centre.offset(0, 0, 1));
        // Stone directly above and below the centre checks that looking down breaks only the
        // horizontal plane.
        fill(Blocks.STONE, centre.offset(0, 1, 0), centre.offset(0, -1, 0));
        hold(Items.IRON_PICKAXE, ModEnchantments.Multi_Block, 5);
        game.player.setXRot(90);
        game.player.gameMode.destroyBlock(centre);
        assertEquals(0, count(Blocks.STONE, layer));
        assertEquals(2, count(Blocks.BEDROCK, layer));
        assertEquals(2, count(Blocks.STONE, List.of(centre.offset(0, 1, 0), centre.offset(0, -1, 0))));

        BlockPos creative = new BlockPos(440, 64, 0);
        Iterable<BlockPos> creativePlane = BlockPos.betweenClosed(creative.offset(-1, -1, 0), creative.offset(1, 1, 0));
        creativePlane.forEach(p -> fill(Blocks.STONE, p));
        // The pickaxe from the previous step is still held, yet in creative mode only the centre
        // breaks and all eight neighbours stay.
        game.player.setGameMode(GameType.CREATIVE);
        game.player.setXRot(0);
        game.player.setYRot(180);
        game.player.gameMode.destroyBlock(creative);
        assertEquals(8, count(Blocks.STONE, creativePlane));
    }

    @Test
    void veinMinerBreaksTheConnectedOreUpToFivePerLevel() {
        List<BlockPos> vein = new ArrayList<>();
        // The ore zig-zags: y alternates 64 and 65 as x rises, so each ore touches the next only
        // at an edge, and the vein search must follow diagonals.
        for (int i = 0; i < 12; i++) vein.add(new BlockPos(450 + i, 64 + i % 2, 0));
        vein.forEach(p -> fill(Blocks.IRON_ORE, p));
        fill(Blocks.COAL_ORE, new BlockPos(449, 64, 0));
        ItemStack pickaxe = hold(Items.IRON_PICKAXE, ModEnchantments.Vein_Miner, 2);
        // The call on the first ore reports false, as asserted, even though the vein is broken.
        assertFalse(game.player.gameMode.destroyBlock(vein.get(0)));
        // Level 2 allows ten blocks, so two of the twelve ores survive; the coal ore next to the
        // start is a different block and is skipped.
        assertEquals(2, count(Blocks.IRON_ORE, vein));
        assertTrue(game.level.getBlockState(new BlockPos(449, 64, 0)).is(Blocks.COAL_ORE));
        // Damage of 10 and ten drops mean one durability point and one drop per broken ore.
        assertEquals(10, pickaxe.getDamageValue());
        assertEquals(10, vein.stream().mapToInt(p -> dropsAt(p).size()).sum());
        // The vein drops what the pickaxe would get: with silk touch, the ore itself.
        List<BlockPos> silkVein = List.of(new BlockPos(450, 67, 0), new BlockPos(451, 67, 0));
        silkVein.forEach(p -> fill(Blocks.IRON_ORE, p));
        hold(Items.IRON_PICKAXE, ModEnchantments.Vein_Miner, 1).enchant(holder(Enchantments.SILK_TOUCH), 1);
        game.player.gameMode.destroyBlock(silkVein.get(0));
        List<ItemEntity> silkDrops = silkVein.stream().flatMap(p -> dropsAt(p).stream()).toList();
        assertTrue(silkDrops.size() == 2 && silkDrops.stream().allMatch(e -> e.getItem().is(Blocks.IRON_ORE.asItem())));
        // The original pickaxe, at 10 damage, is equipped again so the stone check can read its
        // wear.
        game.player.setItemSlot(EquipmentSlot.MAINHAND, pickaxe);

        BlockPos stone = new BlockPos(450, 70, 0);
        fill(Blocks.STONE, stone, stone.offset(1, 0, 0));
        game.player.gameMode.destroyBlock(stone);
        assertTrue(game.level.getBlockState(stone.offset(1, 0, 0)).is(Blocks.STONE));
        // Stone is not part of any vein: only the broken block costs durability, 10 to 11, and its
        // neighbour stays.
        assertEquals(11, pickaxe.getDamageValue());
    }

    @Test
    void replenishReplantsFullyGrownWheat() {
        BlockPos grown = new BlockPos(470, 64, 0);
        BlockPos young = grown.offset(1, 0, 0);
        game.level.setBlock(grown, Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 7), 3);
        game.level.setBlock(young, Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 3), 3);
        hold(Items.IRON_HOE, ModEnchantments.Replenish, 5);
        game.player.gameMode.destroyBlock(grown);
        // A crop at age 7 comes back as the default wheat state, and nothing is dropped at its
        // position.
        assertEquals(Blocks.WHEAT.defaultBlockState(), game.level.getBlockState(grown));
        assertEquals(List.of(), dropsAt(grown));
        game.player.gameMode.destroyBlock(young);
        // A crop at age 3 is not replanted; it breaks normally and drops seeds.
        assertTrue(game.level.getBlockState(young).isAir());
        assertTrue(dropsAt(young).get(0).getItem().is(Items.WHEAT_SEEDS));

        // With telekinesis too, the replanted crop stays and its drops are not handed out again.
        BlockPos both = young.offset(1, 0, 0);
        game.level.setBlock(both, Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 7), 3);
        hold(Items.IRON_HOE, ModEnchantments.Replenish, 5).enchant(holder(ModEnchantments.Telekinesis), 1);
        game.player.gameMode.destroyBlock(both);
        assertEquals(Blocks.WHEAT.defaultBlockState(), game.level.getBlockState(both));
        // The replant's seed cost means no wheat seeds reach the inventory, even with telekinesis
        // moving drops there.
        assertTrue(Arrays.stream(game.player.getInventory().items).noneMatch(s -> s.is(Items.WHEAT_SEEDS)));
    }

    @Test
    void telekinesisPutsBlockAndMobDropsIntoTheInventory() {
        BlockPos pos = new BlockPos(480, 64, 0);
        fill(Blocks.STONE, pos, pos.offset(1, 0, 0));
        ItemStack pickaxe = hold(Items.IRON_PICKAXE, ModEnchantments.Telekinesis, 1);
        game.player.gameMode.destroyBlock(pos);
        assertTrue(game.level.getBlockState(pos).isAir());
        assertEquals(List.of(), dropsAt(pos));
        // Slot 0 holds the pickaxe as the selected hotbar item, so the first free slot for the
        // stone is 1.
        assertTrue(game.player.getInventory().items[1].is(Blocks.STONE.asItem()));
        assertEquals(1, pickaxe.getDamageValue());
        // Ores still give their experience.
        BlockPos ore = pos.offset(2, 0, 0);
        // Coal ore's experience is random, so twenty breaks make a zero total very unlikely.
        for (int i = 0; i < 20; i++) {
            fill(Blocks.COAL_ORE, ore);
            game.player.gameMode.destroyBlock(ore);
        }
        assertTrue(game.level.getEntitiesOfClass(ExperienceOrb.class).stream().filter(o -> o.blockPosition().equals(ore)).mapToInt(ExperienceOrb::getValue).sum() > 0);

        // Filling slots 1 to 35 with full stick stacks leaves no room, so the stone must fall into
        // the world instead.
        for (int i = 1; i < 36; i++) game.player.getInventory().items[i] = new ItemStack(Items.STICK, 64);
        game.player.gameMode.destroyBlock(pos.offset(1, 0, 0));
        assertTrue(dropsAt(pos.offset(1, 0, 0)).get(0).getItem().is(Blocks.STONE.asItem()));

        Arrays.fill(game.player.getInventory().items, 1, 36, ItemStack.EMPTY);
        LivingEntity mob = new LivingEntity(game.level) {};
        List<ItemEntity> drops = new ArrayList<>(List.of(new ItemEntity(game.level, 0, 0, 0, new ItemStack(Items.ROTTEN_FLESH, 2))));
        // The event is posted directly with the player as both direct and causing entity, standing
        // for a kill by that player.
        NeoForge.EVENT_BUS.post(new LivingDropsEvent(mob, new DamageSource(game.player, game.player), drops));
        // Telekinesis empties the drops list and moves the two rotten flesh into the first free
        // slot.
        assertEquals(List.of(), drops);
        assertTrue(game.player.getInventory().items[1].is(Items.ROTTEN_FLESH) && game.player.getInventory().items[1].getCount() == 2);
        // The held pickaxe must still be the same stack object after the drops are handled.
        assertTrue(pickaxe == game.player.getMainHandItem());

        // A sword cannot harvest stone, so telekinesis gets nothing from it either.
        hold(Items.IRON_SWORD, ModEnchantments.Telekinesis, 1);
        fill(Blocks.STONE, pos);
        game.player.gameMode.destroyBlock(pos);
        assertTrue(game.level.getBlockState(pos).isAir() && dropsAt(pos).isEmpty());
        assertTrue(Arrays.stream(game.player.getInventory().items).noneMatch(s -> s.is(Blocks.STONE.asItem())));
    }

    @Test
    void knowledgeThirstGivesTheExperienceDirectly() {
        LivingEntity mob = new LivingEntity(game.level) {};
        hold(Items.IRON_HOE, ModEnchantments.KnowledgeThirst, 5);
        int before = game.player.totalExperience;
        // At level 5 the ten experience arrive doubled as 20, and the event is cancelled so no
        // orbs spawn.
        assertTrue(NeoForge.EVENT_BUS.post(new LivingExperienceDropEvent(mob, game.player, 10)).isCanceled());
        assertEquals(before + 20, game.player.totalExperience);

        hold(Items.IRON_HOE, ModEnchantments.KnowledgeThirst, 1);
        before = game.player.totalExperience;
        // At level 1 each drop of one point may or may not be doubled; the 150 to 250 window
        // expects about one doubling in five over 1000 drops.
        for (int i = 0; i < 1000; i++) NeoForge.EVENT_BUS.post(new LivingExperienceDropEvent(mob, game.player, 1));
        int doubled = game.player.totalExperience - before - 1000;
        assertTrue(doubled > 150 && doubled < 250, "doubled " + doubled + " of 1000");

        game.player.setGameMode(GameType.CREATIVE);
        before = game.player.totalExperience;
        // In creative mode the event is left alone and the player gains nothing.
        assertFalse(NeoForge.EVENT_BUS.post(new LivingExperienceDropEvent(mob, game.player, 10)).isCanceled());
        assertEquals(before, game.player.totalExperience);
    }

    @Test
    void tippieToesStopsFarmlandTrampling() {
        BlockPos farmland = new BlockPos(490, 64, 0);
        // A fall distance of 2 is used, and without the boots the event must stay uncancelled, so
        // the cancellation below comes from the enchantment.
        BlockEvent.FarmlandTrampleEvent bare = new BlockEvent.FarmlandTrampleEvent(game.level, farmland, Blocks.FARMLAND.defaultBlockState(), 2, game.player);
        assertFalse(NeoForge.EVENT_BUS.post(bare).isCanceled());
        ItemStack boots = new ItemStack(Items.IRON_BOOTS);
        boots.enchant(game.server.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolder(ModEnchantments.Tippie_Toes).orElseThrow(), 1);
        game.player.setItemSlot(EquipmentSlot.FEET, boots);
        BlockEvent.FarmlandTrampleEvent booted = new BlockEvent.FarmlandTrampleEvent(game.level, farmland, Blocks.FARMLAND.defaultBlockState(), 2, game.player);
        assertTrue(NeoForge.EVENT_BUS.post(booted).isCanceled());
    }

    @Test
    void theUpgradedChainsawFellsTheLogsLevelWithAndAbove() {
        BlockPos base = new BlockPos(500, 64, 0);
        // The logs run up, across and diagonally, ending at (1, 3, -1), so the felling search must
        // follow diagonal neighbours.
        List<BlockPos> tree = List.of(base.above(), base.offset(0, 2, 0), base.offset(0, 2, 0).offset(1, 0, 0), base.offset(0, 3, 0).offset(1, 0, 0).offset(0, 0, -1));
        tree.forEach(p -> fill(Blocks.OAK_LOG, p));
        // A log below the base and leaves above it check that only logs level with or above the
        // base are felled.
        fill(Blocks.OAK_LOG, base, base.below());
        fill(Blocks.OAK_LEAVES, base.offset(0, 3, 0));
        ItemStack saw = hold(ModItems.UpgradedChainSaw.get(), null, 0);
        game.player.gameMode.destroyBlock(base);
        assertEquals(0, count(Blocks.OAK_LOG, tree));
        assertTrue(game.level.getBlockState(base).isAir());
        assertTrue(game.level.getBlockState(base.below()).is(Blocks.OAK_LOG) && game.level.getBlockState(base.offset(0, 3, 0)).is(Blocks.OAK_LEAVES));
        // Damage of 4 and four drops match the four felled tree logs.
        assertEquals(4, saw.getDamageValue());
        assertEquals(4, tree.stream().mapToInt(p -> dropsAt(p).size()).sum());
    }

    @Test
    void theChainsawFellsTheColumnAboveUntilANonLogOrUntilItBreaks() {
        BlockPos base = new BlockPos(510, 64, 0);
        // Logs at +1 and +2, leaves at +3, a log at +4, and a log beside the column at (1, 1, 0).
        fill(Blocks.OAK_LOG, base, base.above(), base.offset(0, 2, 0), base.offset(0, 4, 0), base.offset(1, 0, 0).above());
        fill(Blocks.OAK_LEAVES, base.offset(0, 3, 0));
        ItemStack saw = hold(ModItems.ChainSaw.get(), null, 0);
        game.player.gameMode.destroyBlock(base);
        // Felling stops at the leaves, so the log at +4 is left standing.
        assertTrue(game.level.getBlockState(base.offset(0, 2, 0)).isAir() && game.level.getBlockState(base.offset(0, 4, 0)).is(Blocks.OAK_LOG));
        // The basic chainsaw follows only the straight column above, so the side log stays.
        assertTrue(game.level.getBlockState(base.offset(1, 0, 0).above()).is(Blocks.OAK_LOG));
        assertEquals(2, saw.getDamageValue());

        BlockPos worn = new BlockPos(514, 64, 0);
        fill(Blocks.OAK_LOG, worn, worn.above(), worn.offset(0, 2, 0), worn.offset(0, 3, 0));
        saw = hold(ModItems.ChainSaw.get(), null, 0);
        // Two uses from breaking, the saw fells two logs above the base and then breaks, leaving
        // the log at +3 and an empty hand.
        saw.setDamageValue(saw.getMaxDamage() - 2);
        game.player.gameMode.destroyBlock(worn);
        assertTrue(game.level.getBlockState(worn.offset(0, 2, 0)).isAir() && game.level.getBlockState(worn.offset(0, 3, 0)).is(Blocks.OAK_LOG));
        assertTrue(game.player.getMainHandItem().isEmpty());
    }

    @Test
    void theOsimumPickaxeTakesItsTiersDurabilityAndRepairItem() {
        ItemStack pickaxe = new ItemStack(ModItems.Osimum_Pickaxe.get());
        // The pickaxe's durability comes from its tier's use count, and the tier's repair
        // ingredient accepts refined osimum.
        assertEquals(ModToolTiers.Osimum_Tier.getUses(), pickaxe.getMaxDamage());
        assertTrue(((PickaxeItem) pickaxe.getItem()).getTier().getRepairIngredient().test(new ItemStack(ModItems.Refined_Osimum.get())));
    }
}
