/*
 * Declares the mod's items as deferred entries in one item register, pairing each registry id with
 * a factory that builds the item. Factories run only when the item registry is filled, so
 * ModArmorMaterials and ModToolTiers are first touched then, not when this class loads. Drill
 * parts and tools get their tuning numbers through constructor arguments, while plain materials
 * are bare Item instances. The register method attaches the whole set to the mod event bus and has
 * to run before any holder here is resolved.
 */
package net.talrabex.undergroundunlimited.item;

import net.talrabex.undergroundunlimited.item.custom.ChainSawItem;
import net.talrabex.undergroundunlimited.item.custom.DrillBitItem;
import net.talrabex.undergroundunlimited.item.custom.EngineItem;
import net.talrabex.undergroundunlimited.item.custom.FuelItem;
import net.talrabex.undergroundunlimited.item.custom.MinersHelmetItem;
import net.talrabex.undergroundunlimited.item.custom.MiningPattern;
import net.talrabex.undergroundunlimited.item.custom.ModArmorMaterials;
import net.talrabex.undergroundunlimited.item.custom.UpgradedChainSawItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    /**
     * createItems returns the item-specific register, so each register call hands back a
     * DeferredItem that can be passed anywhere an ItemLike is expected.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("undergroundunlimited");

    public static final DeferredItem<Item> Refined_Osimum = ITEMS.register("refined_osimum",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> Pebbles = ITEMS.register("pebbles",
            () -> new Item(new Item.Properties()));

    /**
     * The plain chainsaw gets 500 points of durability.
     */
    public static final DeferredItem<Item> ChainSaw = ITEMS.register("chainsaw",
            () -> new ChainSawItem(new Item.Properties().durability(500)));

    /**
     * The upgraded saw has 1500 durability. Its tree felling spends one point for every extra log
     * it removes, so a single large tree can use up a big part of it.
     */
    public static final DeferredItem<Item> UpgradedChainSaw = ITEMS.register("upgradedchainsaw",
            () -> new UpgradedChainSawItem(new Item.Properties().durability(1500)));

    /**
     * The helmet takes its armor values from the osimum armor material, applied to the helmet
     * slot.
     */
    public static final DeferredItem<Item> Miners_Helmet = ITEMS.register("miners_helmet",
            () -> new MinersHelmetItem(ModArmorMaterials.Osimum_Armor_Mat, ArmorItem.Type.HELMET, new Item.Properties()));

    //Engine options for drill, each with varying effects on how much fuel they consume and how fast the drill works.
    public static final DeferredItem<Item> Basic_Engine = ITEMS.register("basic_engine",
            () -> new EngineItem(new Item.Properties().stacksTo(1).durability(500),1.0f, 1.0f));
    /**
     * EngineItem takes its two floats in the order speedMultiplier, then fuelMultiplier. This
     * engine therefore uses 0.8 and 1.2, against 1.0 and 1.0 for the basic engine, and it has the
     * highest durability of the three at 800.
     */
    public static final DeferredItem<Item> Lapis_Infused_Drill_Engine = ITEMS.register("lapis_infused_drill_engine",
            () -> new EngineItem(new Item.Properties().stacksTo(1).durability(800),0.8f, 1.2f));
    /**
     * The gold engine keeps the basic fuel multiplier of 1.0 but lowers the speed multiplier to
     * 0.6. Its durability of 500 is the same as the basic engine's.
     */
    public static final DeferredItem<Item> Gold_Infused_Drill_Engine = ITEMS.register("gold_infused_drill_engine",
            () -> new EngineItem(new Item.Properties().stacksTo(1).durability(500),0.6f, 1.0f));

    //Drill bit options with varying pros and cons.
    public static final DeferredItem<Item> Osimum_Drill_Bit = ITEMS.register("osimum_drill_bit",
            () -> new DrillBitItem(new Item.Properties().durability(1300).stacksTo(1),50, 500, 0f, MiningPattern.AREA_3X3));
    /**
     * After the properties, DrillBitItem takes miningSpeed, fuelEfficiency, fortuneChance and then
     * the pattern. Here those are 60, 400, 0.5 and the 3x3 area.
     */
    public static final DeferredItem<Item> Gold_Plated_Drill_Bit = ITEMS.register("gold_plated_drill_bit",
            () -> new DrillBitItem(new Item.Properties().durability(350).stacksTo(1),60, 400, 0.5f, MiningPattern.AREA_3X3));
    /**
     * At 1.0, this bit's fortuneChance is second only to the emerald bit's 1.25.
     */
    public static final DeferredItem<Item> Diamond_Plated_Drill_Bit = ITEMS.register("diamond_plated_drill_bit",
            () -> new DrillBitItem(new Item.Properties().durability(1250).stacksTo(1),80, 250, 1.0f, MiningPattern.AREA_3X3));
    /**
     * This is the only bit using BOREHOLE_1X1; every other bit here uses AREA_3X3.
     */
    public static final DeferredItem<Item> Boar_Head_Drill_Bit = ITEMS.register("boarhead_drill_bit",
            () -> new DrillBitItem(new Item.Properties().durability(1000).stacksTo(1),35, 350, 0.0f, MiningPattern.BOREHOLE_1X1));
    public static final DeferredItem<Item> Emerald_Plated_Drill_Bit = ITEMS.register("emerald_plated_drill_bit",
            () -> new DrillBitItem(new Item.Properties().durability(600).stacksTo(1),60, 300, 1.25f, MiningPattern.AREA_3X3));
    /**
     * The rusty bit has the lowest durability, at 200, and the largest fuelEfficiency value, at
     * 800, with no fortune chance.
     */
    public static final DeferredItem<Item> Rusty_Drill_Bit = ITEMS.register("rusty_drill_bit",
            () -> new DrillBitItem(new Item.Properties().durability(200).stacksTo(1),80, 800, 0f, MiningPattern.AREA_3X3));

    //Fuel options for drill.
    public static final DeferredItem<Item> Flaming_Soul = ITEMS.register("flaming_soul",
            () -> new FuelItem(new Item.Properties(), 800));


    //"Materials", mostly of use for crafting some of the other items.
    public static final DeferredItem<Item> Heart_Iron_Ingot = ITEMS.register("heart_iron_ingot",
            () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> Raw_Heart_Iron = ITEMS.register("raw_heart_iron",
            () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> Dragon_Scale = ITEMS.register("dragon_scale",
            () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> Dragon_Flesh = ITEMS.register("dragon_flesh",
            () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> Crappy_Motor = ITEMS.register("crappy_motor",
            () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> Plated_Motor = ITEMS.register("plated_motor",
            () -> new Item(new Item.Properties()));




    /**
     * createAttributes adds 1.5 to the tier's attack bonus and sets the attack speed modifier to
     * -2.8. The same tier object also decides which blocks drop loot and what repairs the pickaxe.
     */
    public static final DeferredItem<Item> Osimum_Pickaxe = ITEMS.register("osimum_pickaxe",
            () -> new PickaxeItem(ModToolTiers.Osimum_Tier, new Item.Properties().attributes(PickaxeItem.createAttributes(ModToolTiers.Osimum_Tier, 1.5f, -2.8f))));


    /**
     * Until the registry event fires, every holder above is unbound.
     */
    public static void register(IEventBus eventBus){
        ITEMS.register(eventBus);
    }
}
