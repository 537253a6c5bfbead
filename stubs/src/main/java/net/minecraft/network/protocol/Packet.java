// Stand-in for the game's Packet: a message to one side of the connection.
package net.minecraft.network.protocol;

public interface Packet<T> {}
