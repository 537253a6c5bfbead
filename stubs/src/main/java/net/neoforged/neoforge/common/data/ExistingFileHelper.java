// Stand-in for NeoForge's ExistingFileHelper: the stand-in's providers check no files.
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {}
