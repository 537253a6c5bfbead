// Stand-in for NeoForge's ConfiguredModel: a model with its rotation, as one block state variant uses it.
package net.neoforged.neoforge.client.model.generators;

public record ConfiguredModel(ModelFile model, int rotationX, int rotationY) {
    public static Builder builder() { return new Builder(); }

    /**
     * No uvLock or weight here, unlike NeoForge's builder.
     */
    public static class Builder {
        private ModelFile model;
        private int rotationX;
        private int rotationY;

        public Builder modelFile(ModelFile model) {
            this.model = model;
            return this;
        }

        public Builder rotationX(int rotationX) {
            this.rotationX = rotationX;
            return this;
        }

        public Builder rotationY(int rotationY) {
            this.rotationY = rotationY;
            return this;
        }

        public ConfiguredModel[] build() { return new ConfiguredModel[] { new ConfiguredModel(model, rotationX, rotationY) }; }
    }
}
