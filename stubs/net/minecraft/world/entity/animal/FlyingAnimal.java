// Stand-in for Minecraft's FlyingAnimal marker.
package net.minecraft.world.entity.animal;

public interface FlyingAnimal {
}
