/*
 * Checks that starting the game registers the expected number of entries in each of the mod's
 * deferred registers, and binds holders to their registry entries. It also checks that the
 * creative tab lists its items in a fixed order. A second test builds the mod on a fresh event bus
 * and confirms that the comfort sync payload is registered there too.
 */
package net.talrabex.undergroundunlimited;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.talrabex.undergroundunlimited.block.entity.ModBlockEntities;
import net.talrabex.undergroundunlimited.comfort.ModAttachments;
import net.talrabex.undergroundunlimited.effect.ModEffects;
import net.talrabex.undergroundunlimited.item.ModCreativeTab;
import net.talrabex.undergroundunlimited.item.ModItems;
import net.talrabex.undergroundunlimited.item.custom.ModArmorMaterials;
import net.talrabex.undergroundunlimited.loot.ModLootModifiers;
import net.talrabex.undergroundunlimited.network.ComfortSyncPacket;
import net.talrabex.undergroundunlimited.screen.ModMenuTypes;
import net.talrabex.undergroundunlimited.sound.ModSounds;
import net.talrabex.undergroundunlimited.villager.ModVillagers;
import standin.GameHost;

class StartTest {
    @Test
    void startRegistersEveryEntryAndTheTabListsThemInOrder() {
        GameHost game = GameHost.start();
        // A second start returns the same host, which is what lets the other test classes share
        // one world.
        assertSame(game, GameHost.start());

        assertEquals(26, ModBlocks.BLOCKS.getEntries().size());
        assertEquals(48, ModItems.ITEMS.getEntries().size());
        List<DeferredRegister<?>> others = List.of(ModBlockEntities.Block_Entities, ModMenuTypes.Menu_Types, ModEffects.Mod_Effects,
                ModSounds.SOUND_EVENTS, ModVillagers.Poi_Types, ModVillagers.Villager_Profession, ModAttachments.Attachment_Types,
                ModLootModifiers.LOOT_MODIFIER_SERIALIZERS, ModCreativeTab.CREATIVE_MODE_TAB, ModArmorMaterials.ARMOR_MATERIALS);
        // The counts pair with the registers in list order; for example, 6 block entity types and
        // 2 menu types.
        assertEquals(List.of(6, 2, 1, 6, 1, 1, 1, 1, 1, 1), others.stream().map(r -> r.getEntries().size()).toList());
        // Every holder is bound to the entry its registry holds under its id.
        for (DeferredRegister<?> register : List.of(ModBlocks.BLOCKS, ModItems.ITEMS, ModBlockEntities.Block_Entities)) {
            // Calling get on every holder fails if any holder is unbound.
            for (DeferredHolder<?, ?> holder : register.getEntries()) holder.get();
        }
        assertSame(ModBlocks.Drill.get(), BuiltInRegistries.BLOCK.get(ModBlocks.Drill.getId()));
        // The comfort attachment is looked up by its namespaced id, so the holder must be bound
        // under "undergroundunlimited:comfort".
        assertSame(ModAttachments.Comfort.get(), NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "comfort")));

        CreativeModeTab tab = ModCreativeTab.UndergroundUnlimitedTab.get();
        // The display items are built before reading, with operator items off.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        List<ItemStack> items = tab.getDisplayItems();
        // The tab shows 42 of the 48 registered items, starting with the Castorite block item and
        // ending with the Miners_Helmet; index 21 is the Heart_Iron_Ingot.
        assertEquals(42, items.size());
        assertSame(ModBlocks.Castorite.get().asItem(), items.get(0).getItem());
        assertSame(ModItems.Heart_Iron_Ingot.get(), items.get(21).getItem());
        assertSame(ModItems.Miners_Helmet.get(), items.get(41).getItem());
    }

    @Test
    void aServerWithoutTheClientSubscribersAlsoRegistersTheComfortPayload() {
        GameHost.start();
        // The existing client-bound registration is removed so that the fresh bus below has to
        // register it again.
        PayloadRegistrar.Registration<?> client = PayloadRegistrar.TO_CLIENT.remove(ComfortSyncPacket.TYPE.id());
        IEventBus serverBus = BusBuilder.builder().build();
        // Constructing the mod on a new bus and posting the payload event runs its registration
        // without the client subscribers.
        new UndergroundUnlimited(serverBus);
        serverBus.post(new RegisterPayloadHandlersEvent());
        // A non-null result means the fresh bus registered the payload under that id; the put also
        // restores the saved registration for other tests.
        assertNotNull(PayloadRegistrar.TO_CLIENT.put(ComfortSyncPacket.TYPE.id(), client));
    }
}
