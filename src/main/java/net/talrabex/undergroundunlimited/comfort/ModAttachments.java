/*
 * Registers one attachment type whose value is a ComfortData, and exposes a hook that binds its
 * deferred register to an event bus. Saving and loading go through a CompoundTag that ComfortData
 * itself produces and reads. The attachment is also copied to the new player when a player dies.
 */
package net.talrabex.undergroundunlimited.comfort;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.attachment.IAttachmentHolder;
import net.neoforged.neoforge.attachment.IAttachmentSerializer;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModAttachments {
    /**
     * Attachment types are queued here and only become real registry entries once
     * register(IEventBus) has attached this register to the mod bus.
     */
    public static final DeferredRegister<AttachmentType<?>> Attachment_Types = DeferredRegister.create
            (NeoForgeRegistries.ATTACHMENT_TYPES, "undergroundunlimited");

    /**
     * Calling get() on this supplier works only after registration has run. Holders that never had
     * a value set start from a new ComfortData.
     */
    public static final Supplier<AttachmentType<ComfortData>> Comfort =
            Attachment_Types.register("comfort", () -> AttachmentType.builder(ComfortData::new)
                    .serialize(new IAttachmentSerializer<CompoundTag, ComfortData>() {
                        @Override
                        public ComfortData read(IAttachmentHolder holder, CompoundTag tag, HolderLookup.Provider provider) {
                            // Starts from a default instance and then overwrites it from the saved
                            // tag, so any key missing from the tag keeps its default.
                            ComfortData data = new ComfortData();
                            data.deserializeNBT(provider, tag);
                            return data;
                        }

                        @Override
                        public CompoundTag write(ComfortData data, HolderLookup.Provider provider) {
                            return data.serializeNBT(provider);
                        }
                    })
                    .copyOnDeath()
                    .build());

    /**
     * Call this during mod construction, before registries freeze. If it is never called, Comfort
     * never resolves.
     */
    public static void register(IEventBus eventBus) {
        Attachment_Types.register(eventBus);
    }
}
