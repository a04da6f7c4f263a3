package net.mivitec.ninjaweapons.entity.custom;

import java.util.List;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Caltrop arrow that sticks to the top face of a block. It damages and slows non-crouching living
 * entities that touch it, and a crouching player removes it.
 */
public class TetsubishiEntity extends AbstractArrow {

    private static final EntityDataAccessor<Boolean> ID_FOIL = SynchedEntityData.defineId(TetsubishiEntity.class,
            EntityDataSerializers.BOOLEAN);

    private BlockPos attachedBlockPos = null; // Posición del bloque al que se adhiere la entidad
    private boolean isAttached = false; // Estado de adherencia
    private int ticksExisted = 0; // Seguimiento del tiempo de existencia

    private ItemStack tetsubishiItem;

    public TetsubishiEntity(EntityType<? extends TetsubishiEntity> entityType, Level level) {
        super(entityType, level);
        this.tetsubishiItem = new ItemStack(NinjaWeaponsItems.TETSUBISHI.get());
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        this.entityData.define(ID_FOIL, false);
        // Pickup is disallowed and the pickup item is empty. The only removal is the
        // crouching-player check in tick(), which gives the tetsubishi back.
        this.pickup = AbstractArrow.Pickup.DISALLOWED;
    }

    public TetsubishiEntity(Level level, LivingEntity shooter, ItemStack tetsubishiItem) {
        super(NinjaWeaponsEntities.TETSUBISHI_PROJECTILE.get(), shooter, level);
        this.entityData.set(ID_FOIL, tetsubishiItem.hasFoil());
        this.tetsubishiItem = tetsubishiItem.copy();
    }

    public boolean isFoil() {
        return this.entityData.get(ID_FOIL);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putBoolean("IsAttached", this.isAttached); // Guardar estado de adherencia
        // The position is written only while set. On load, missing keys leave it null.
        if (attachedBlockPos != null) {
            compound.putInt("AttachedPosX", attachedBlockPos.getX());
            compound.putInt("AttachedPosY", attachedBlockPos.getY());
            compound.putInt("AttachedPosZ", attachedBlockPos.getZ());
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        this.isAttached = compound.getBoolean("IsAttached"); // Cargar estado de adherencia
        // Suponiendo que guardes las coordenadas del bloque al que se adhiere como valores de posición
        if (compound.contains("AttachedPosX") && compound.contains("AttachedPosY") && compound.contains("AttachedPosZ")) {
            attachedBlockPos = new BlockPos(
                    compound.getInt("AttachedPosX"),
                    compound.getInt("AttachedPosY"),
                    compound.getInt("AttachedPosZ")
            );
        }
    }

    @Override
    protected ItemStack getPickupItem() {
        return ItemStack.EMPTY;
    }

    @Override
    protected void onHitBlock(BlockHitResult pResult) {
        super.onHitBlock(pResult);
        this.setSoundEvent(SoundEvents.IRON_DOOR_CLOSE);

        // Información del bloque golpeado
        BlockPos hitBlockPos = pResult.getBlockPos();
        Direction hitFace = pResult.getDirection();
        Level level = this.level();
        BlockState blockState = level.getBlockState(hitBlockPos);
        VoxelShape shape = blockState.getShape(level, hitBlockPos);
        // An empty shape gives height 0. A slab's top of 0.5 puts the caltrop at the block's Y
        // plus 0.5.
        double blockHeight = shape.isEmpty() ? 0 : shape.max(Direction.Axis.Y);

        // Only a hit on the top face attaches the caltrop. A side or bottom hit just stops it, and
        // an unattached caltrop never damages anything.
        if (hitFace == Direction.UP) {
            // Calcular y ajustar la posición Y para mantener la entidad a la misma altura que el bloque golpeado
            double correctedY = hitBlockPos.getY() + blockHeight;
            this.setPos(this.getX(), correctedY, this.getZ());

            // Detener el movimiento y marcar la entidad como adherida
            this.attachedBlockPos = hitBlockPos;
            this.setDeltaMovement(0, 0, 0);
            this.setNoGravity(true); // Desactiva la gravedad
            this.isAttached = true;
        } else {
            // Detener el movimiento si el proyectil golpea un lado o la parte inferior del bloque
            this.setDeltaMovement(0, 0, 0);
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult pResult) {
        SoundEvent soundEvent = SoundEvents.IRON_DOOR_CLOSE;
        if (!this.level().isClientSide && pResult.getEntity() instanceof LivingEntity entity) {
            // Damage is credited to the owner when there is one, otherwise it is generic.
            entity.hurt(this.getOwner() != null ? this.damageSources().thrown(this, this.getOwner()) : this.damageSources().generic(), 2F);
            this.playSound(soundEvent, 1.0F, 1.0F);
        }
        super.onHitEntity(pResult);
    }

    @Override
    public void tick() {
        super.tick();


        // Reducir el AABB del proyectil
        AABB aabb = this.getBoundingBox().inflate(-0.45);

        // The box is shrunk by 0.45 on each side before the contact checks below.
        this.setBoundingBox(aabb);

        // Incrementar el tiempo de existencia
        ticksExisted++;

        // Verificar si el bloque ha sido destruido
        if (isAttached && attachedBlockPos != null) {
            BlockState state = this.level().getBlockState(attachedBlockPos);
            // Only air counts as the block being gone. If another block replaces it, the caltrop
            // stays attached.
            if (state.isAir()) { // Si el bloque es aire, el bloque ha sido destruido
                this.setNoGravity(false);
                this.isAttached = false;
                this.attachedBlockPos = null;
            }
        }

        // Solo ejecutar la lógica de afectar entidades si la entidad está adherida
        if (!this.level().isClientSide && isAttached) {
            // Detectar si un jugador está agachado dentro del AABB
            List<Player> players = this.level().getEntitiesOfClass(Player.class, this.getBoundingBox().inflate(0.15));
            for (Player player : players) {
                if (player.isCrouching()) {
                    // One tetsubishi goes into the inventory, and take() plays the pickup.
                    ItemStack tetsubishi = this.tetsubishiItem.copy();
                    tetsubishi.setCount(1);
                    player.getInventory().add(tetsubishi);
                    player.take(this, 1);
                    this.discard();
                    break; // Salir del bucle desde que se encuentra al primer jugador agachado
                }
            }
            } else {
            // Damage runs only on the server and only while attached. The loop below still runs on
            // the tick a player removes the caltrop.
            return;
        }


        // Generic damage of 2 is attempted every tick. The target's hurt cooldown limits how often
        // it actually lands.
        List<LivingEntity> entities = this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(0.005));

        for (LivingEntity entity : entities) {


            if (entity instanceof Player player && player.isCrouching()) {
                continue; // Saltar este jugador, ya que está agachado
            }

            // Aplicar daño a entidades que estén dentro del AABB y no están agachadas
            entity.hurt(this.damageSources().generic(), 2F);

            // Aplicar efecto de lentitud a la entidad
            entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 120, 0)); // Lentitud por 120 ticks (6 segundos)
        }
    }



    @Override
    protected void tickDespawn() {
        // This replaces arrow despawn. ticksExisted is not saved, so the count restarts after a
        // reload.
        if (this.ticksExisted >= 2400) { // 2400 ticks = 2 minutos
            this.discard(); // Destruir el proyectil después de 2 minutos
        }
    }

    @Override
    protected SoundEvent getDefaultHitGroundSoundEvent() {
        return SoundEvents.IRON_DOOR_CLOSE;
    }

    @Override
    public boolean shouldRender(double pX, double pY, double pZ) {
        // The caltrop renders at any distance.
        return true;
    }
}
