// Stands in for the Minecraft class net.minecraft.world.entity.ai.memory.MemoryModuleType.
package net.minecraft.world.entity.ai.memory;

/** A kind of memory a mob's brain holds. Both names stand for the attack-target memory. */
public class MemoryModuleType<U> {
    public static final MemoryModuleType<Object> f_26372_ = new MemoryModuleType<>();
    public static final MemoryModuleType<Object> ATTACK_TARGET = f_26372_;
}
