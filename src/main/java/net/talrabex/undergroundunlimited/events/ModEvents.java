/*
 * Adds extra trade offers to the vanilla Armorer and to the mod's Drill_Engineer profession when
 * the villager trade tables are built. Each offer is a listing lambda appended to the list for a
 * given profession level. The game calls it whenever a villager of that profession rolls new
 * offers, so each roll gets a fresh MerchantOffer.
 */
package net.talrabex.undergroundunlimited.events;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;
import java.util.Optional;

import net.talrabex.undergroundunlimited.item.ModItems;
import net.talrabex.undergroundunlimited.villager.ModVillagers;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;

@EventBusSubscriber(modid = "undergroundunlimited", bus = EventBusSubscriber.Bus.GAME)
public class ModEvents {
    private static SoundInstance currentMusic;
    private static String currentMusicState = "none";

    public static int time = 0;
    public static String targetMusicState = "none";

    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent trades) {
        // MerchantOffer arguments are cost, result, max uses, villager XP and price multiplier.
        // Here the Armorer's level-1 list gains a single-use swap of 5 Refined_Osimum for one
        // Gold_Plated_Drill_Bit, worth 3 XP.
        if (trades.getType() == VillagerProfession.ARMORER) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> Villager_Trades = trades.getTrades();
            Villager_Trades.get(1).add((trader, rand) -> new MerchantOffer(
                            new ItemCost(ModItems.Refined_Osimum.get(), 5),
                            new ItemStack(ModItems.Gold_Plated_Drill_Bit.get()), 1, 3, 0.035f));
        }
        // Profession holders are compared by identity with value(), which works because the event
        // hands over the registered profession instance.
        if (trades.getType() == ModVillagers.Drill_Engineer.value()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> Villager_Trades = trades.getTrades();
            // Level 1 gets four offers: a motor upgrade, ore for Refined_Osimum, and two
            // food-for-goods trades. Refined_Osimum is both paid and earned there, and the beef
            // trade lets players build up a supply.
            Villager_Trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.Crappy_Motor.get(), 4),
                    new ItemStack(ModItems.Plated_Motor.get()), 2, 3, 0.035f));
            Villager_Trades.get(1).add((trader, rand) -> new MerchantOffer(
                            new ItemCost(ModItems.Refined_Osimum.get(), 5),
                            new ItemStack(ModItems.Raw_Heart_Iron.get(), 4), 6, 2, 0.025f));
            Villager_Trades.get(1).add((trader, rand) -> new MerchantOffer(
                            new ItemCost(Items.COOKED_BEEF, 5),
                            new ItemStack(ModItems.Refined_Osimum.get(), 2), 10, 2, 0.035f));
            Villager_Trades.get(1).add((trader, rand) -> new MerchantOffer(
                            new ItemCost(Items.BREAD, 15),
                            new ItemStack(ModItems.Dragon_Flesh.get(), 2), 7, 2, 0.035f));
            // Level 2 offers two uses for a Rusty_Drill_Bit: sell it for 4 Refined_Osimum, or pay
            // it plus 10 Refined_Osimum as a second cost for a Gold_Plated_Drill_Bit.
            Villager_Trades.get(2).add((trader, rand) -> new MerchantOffer(
                            new ItemCost(ModItems.Rusty_Drill_Bit.get()),
                            new ItemStack(ModItems.Refined_Osimum.get(), 4), 1, 6, 0.035f));
            Villager_Trades.get(2).add((trader, rand) -> new MerchantOffer(
                            new ItemCost(ModItems.Rusty_Drill_Bit.get()), Optional.of(new ItemCost(ModItems.Refined_Osimum.get(), 10)),
                            new ItemStack(ModItems.Gold_Plated_Drill_Bit.get()), 1, 4, 0.035f));
        }
    }
}
