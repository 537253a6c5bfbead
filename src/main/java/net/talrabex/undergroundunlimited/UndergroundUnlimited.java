package net.talrabex.undergroundunlimited;

import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.talrabex.undergroundunlimited.block.entity.ModBlockEntities;
import net.talrabex.undergroundunlimited.comfort.ModAttachments;
import net.talrabex.undergroundunlimited.effect.ModEffects;
import net.talrabex.undergroundunlimited.events.ModEventsBusEvents;
import net.talrabex.undergroundunlimited.item.ModCreativeTab;
import net.talrabex.undergroundunlimited.item.ModItems;
import net.talrabex.undergroundunlimited.item.custom.ModArmorMaterials;
import net.talrabex.undergroundunlimited.loot.ModLootModifiers;
import net.talrabex.undergroundunlimited.screen.ModMenuTypes;
import net.talrabex.undergroundunlimited.sound.ModSounds;
import net.talrabex.undergroundunlimited.villager.ModVillagers;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * The mod's entry point. The loader constructs it with the mod event bus, and every deferred
 * register is attached to that bus here.
 */
@Mod("undergroundunlimited")
public class UndergroundUnlimited {
    public UndergroundUnlimited(IEventBus eventBus) {
        ModItems.register(eventBus);
        ModBlocks.register(eventBus);
        ModBlockEntities.register(eventBus);
        ModCreativeTab.register(eventBus);
        ModMenuTypes.register(eventBus);
        ModEffects.register(eventBus);
        ModSounds.register(eventBus);
        ModVillagers.register(eventBus);
        ModAttachments.register(eventBus);
        ModLootModifiers.register(eventBus);
        ModArmorMaterials.register(eventBus);
        // Payloads are registered on both sides, so this listener is not left to the client-only
        // subscriber.
        eventBus.addListener(ModEventsBusEvents::register);
    }
}
