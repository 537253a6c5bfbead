// Stand-in for the game's Entity: a thing in a level with a position, facing, tick count and attachments.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.attachment.IAttachmentHolder;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class Entity implements IAttachmentHolder {
    private final Level level;
    private double x;
    private double y;
    private double z;
    private float xRot;
    private float yRot;
    public int tickCount;
    protected final RandomSource random = RandomSource.create();
    private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();

    protected Entity(Level level) {
        this.level = level;
    }

    public Level level() { return level; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public int getBlockY() { return (int) Math.floor(y); }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public void setXRot(float pitch) { xRot = pitch; }

    public void setYRot(float yaw) { yRot = yaw; }

    // Yaw 0 looks south, 90 west; pitch 90 looks straight down.
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public RandomSource getRandom() { return random; }

    public void tick() { tickCount++; }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, t -> type.createDefault(this));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T setData(AttachmentType<T> type, T data) { return (T) attachments.put(type, data); }

    // Copies the attachments marked copy-on-death (or all of them) through their serializers.
    protected void copyAttachmentsFrom(Entity other, boolean all) {
        other.attachments.forEach((type, value) -> {
            if (all || type.copyOnDeath()) attachments.put(type, type.copy(this, value, level.registryAccess()));
        });
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Writes the position as one comma-joined string; the game saves Pos as a list of three
        // doubles.
        tag.putString("Pos", x + "," + y + "," + z);
        CompoundTag saved = new CompoundTag();
        attachments.forEach((type, value) -> {
            net.minecraft.nbt.Tag data = type.write(value, level.registryAccess());
            if (data != null) saved.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), data);
        });
        tag.put("neoforge:attachments", saved);
        return tag;
    }

    public void load(CompoundTag tag) {
        // Reads back only that string form of Pos, not the game's list of doubles.
        String[] pos = tag.getString("Pos").split(",");
        setPos(Double.parseDouble(pos[0]), Double.parseDouble(pos[1]), Double.parseDouble(pos[2]));
        CompoundTag saved = tag.getCompound("neoforge:attachments");
        for (String key : saved.getAllKeys()) {
            AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
            if (type != null) attachments.put(type, type.read(this, saved.getCompound(key), level.registryAccess()));
        }
    }
}
