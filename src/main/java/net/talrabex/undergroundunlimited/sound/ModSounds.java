/*
 * Declares the mod's sound events and the keys for two jukebox songs, all in the
 * undergroundunlimited namespace. The two disc sounds go through registerSoundEvent, and four more
 * are registered inline in the same way. Each is a variable-range event, so how far it is heard
 * follows the volume it is played at. The song keys only name entries in the jukebox song registry
 * and register nothing. register must be given the mod event bus.
 */
package net.talrabex.undergroundunlimited.sound;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.JukeboxSong;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
	public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
			DeferredRegister.create(Registries.SOUND_EVENT, "undergroundunlimited");



	public static final Supplier<SoundEvent> Veil_Of_Shadows_Music_Disk = registerSoundEvent("veil_of_shadows_music_disk");

	/**
	 * The song key uses the same path as the disc sound, so the song entry and its sound share one
	 * id.
	 */
	public static final ResourceKey<JukeboxSong> Veil_of_Shadows_Key = createSong("veil_of_shadows_music_disk");

	public static final Supplier<SoundEvent> Drifting_Stars_Music_Disk = registerSoundEvent("drifting_stars_music_disk");

	public static final ResourceKey<JukeboxSong> Drifting_Stars_Key = createSong("drifting_stars_music_disk");

	public static final Supplier<SoundEvent> ECHOS_IN_THE_DARK = SOUND_EVENTS.register(
			"echos_in_the_dark", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "echos_in_the_dark")));

	public static final Supplier<SoundEvent> Echos_Of_The_Moon_1= SOUND_EVENTS.register(
			"echos_of_the_moon_1", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "echos_of_the_moon_1")));

	public static final Supplier<SoundEvent> Snowfall= SOUND_EVENTS.register(
			"snowfall", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "snowfall")));

	public static final Supplier<SoundEvent> Sands_Of_The_Sun= SOUND_EVENTS.register(
			"sands_of_the_sun", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("undergroundunlimited", "sands_of_the_sun")));



	private static ResourceKey<JukeboxSong> createSong(String name) {
		return ResourceKey.create(Registries.JUKEBOX_SONG, ResourceLocation.fromNamespaceAndPath("undergroundunlimited", name));
	}


	/**
	 * The id is built once, outside the lambda, so the registry name and the sound's own location
	 * always match.
	 */
	private static Supplier<SoundEvent> registerSoundEvent(String name) {
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath("undergroundunlimited", name);
		return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(id));
	}

	public static void register(IEventBus eventBus){
		SOUND_EVENTS.register(eventBus);
	}

}
