/*
 * Drives a fire arrow that flies without gravity at a fixed speed, explodes without breaking
 * blocks and scatters fire, either after 80 ticks on the server or on hitting a living entity, and
 * can fly back to its owner when it carries loyalty. Loyalty and foil come from the thrown stack
 * and sit in synched entity data so clients see them. The stack is saved to NBT, and both values
 * are rebuilt from it on load. tick adjusts velocity before calling super.tick, so vanilla arrow
 * movement uses the adjusted vector.
 */
package net.mivitec.ninjaweapons.entity.custom;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class TaikokuhiyaProjectileEntity extends AbstractArrow {


	/**
	 * Loyalty level as a byte, set from the stack's Loyalty enchantment in the shooter
	 * constructor, in setTaikokuhiyaItem and on load.
	 */
	private static final EntityDataAccessor<Byte> ID_LOYALTY = SynchedEntityData.defineId(TaikokuhiyaProjectileEntity.class,
			EntityDataSerializers.BYTE);

	private static final EntityDataAccessor<Boolean> ID_FOIL = SynchedEntityData.defineId(TaikokuhiyaProjectileEntity.class,
			EntityDataSerializers.BOOLEAN);

	/**
	 * Counts this entity's ticks; at 80 the server detonates it.
	 */
	private int tickExisted = 0;

	private ItemStack taikokuhiyaItem;
	/**
	 * Becomes true once the arrow has stayed stuck for more than 4 ticks, and with positive
	 * loyalty this starts the return flight.
	 */
	private boolean dealtDamage;
	/**
	 * Counts return ticks; the return sound plays only while it is still 0, on the first return
	 * tick.
	 */
	public int clientSideReturnTridentTickCount;


	public TaikokuhiyaProjectileEntity(EntityType<? extends TaikokuhiyaProjectileEntity> pEntityType, Level pLevel) {
		super(pEntityType, pLevel);
		this.setNoGravity(true);
		this.taikokuhiyaItem = new ItemStack(NinjaWeaponsItems.TAIKOKUHIYA.get());


	}

	public TaikokuhiyaProjectileEntity(Level pLevel) {
		super(NinjaWeaponsEntities.TAIKOKUHIYA_PROJECTILE.get(), pLevel);
	}

	/**
	 * The stack is copied, so later changes to the thrower's stack don't reach the one this entity
	 * saves.
	 */
	public TaikokuhiyaProjectileEntity(Level level, LivingEntity shooter, ItemStack taikokuhiyaItem) {
		super(NinjaWeaponsEntities.TAIKOKUHIYA_PROJECTILE.get(), shooter, level);
		this.entityData.set(ID_LOYALTY, (byte)EnchantmentHelper.getLoyalty(taikokuhiyaItem));
		this.entityData.set(ID_FOIL, taikokuhiyaItem.hasFoil());
		this.taikokuhiyaItem = taikokuhiyaItem.copy();
	}

	@Override
	protected void defineSynchedData() {
		super.defineSynchedData();
		this.entityData.define(ID_LOYALTY, (byte)0);
		this.entityData.define(ID_FOIL, false);
		// Set here during data definition, so every constructor starts with pickup disallowed.
		this.pickup = Pickup.DISALLOWED;
	}

	public boolean isFoil() {
		return this.entityData.get(ID_FOIL);
	}


	@Override
	protected ItemStack getPickupItem() {
		// An empty stack, so the drop at the failed-return branch spawns nothing useful.
		return ItemStack.EMPTY;
	}

	public void setTaikokuhiyaItem(ItemStack taikokuhiyaItem) {
		this.taikokuhiyaItem = taikokuhiyaItem.copy();
		this.entityData.set(ID_LOYALTY, (byte)EnchantmentHelper.getLoyalty(taikokuhiyaItem));
		this.entityData.set(ID_FOIL, taikokuhiyaItem.hasFoil());
	}


	@Override
	public void tick() {
		this.setNoGravity(true);
		final Level level = this.level();

		tickExisted++;

		// inGroundTime is kept by AbstractArrow and counts ticks spent stuck in a block.
		if (this.inGroundTime > 4) {
			this.dealtDamage = true;
		}

		this.spawnFireParticles();

		// Tras 80 ticks en el servidor, explotar y destruir la flecha
		if (!this.level().isClientSide && this.tickExisted >= 80) {
			// Crear una explosión sin bloques

			this.level().explode(this, this.getX(), this.getY(), this.getZ(), 1.5F, false, Level.ExplosionInteraction.NONE);

			int outerRadius = 3; // Radio más grande para una distribución mayor
			int innerRadius = 1; // Radio interno con más probabilidad de fuego
			BlockPos hitPos = this.blockPosition();

			// Scans the 7×7×7 cube around the arrow's block; only empty positions within distance
			// 3 qualify. Offset (1,0,0) has distance 1 and a 30% chance, (2,2,1) is exactly 3 at
			// 5%, and (3,1,0) at about 3.16 is skipped.
			for (int x = -outerRadius; x <= outerRadius; x++) {
				for (int y = -outerRadius; y <= outerRadius; y++) {
					for (int z = -outerRadius; z <= outerRadius; z++) {
						BlockPos targetPos = hitPos.offset(x, y, z);
						double distance = Math.sqrt(x*x + y*y + z*z);

						if (distance <= outerRadius && this.level().isEmptyBlock(targetPos)) {
							float probability = distance <= innerRadius ? 0.3f : 0.05f;

							if (this.random.nextFloat() < probability) {
								BlockState fireState = BaseFireBlock.getState(level, targetPos);
								// Flag 11 combines neighbor update (1), client sync (2) and forced
								// re-render (8).
								level.setBlock(targetPos, fireState, 11);
							}
						}
					}
				}
			}


			// The rest of this tick still runs after discard.
			this.discard();
		}

		// Normalizar la velocidad actual
		Vec3 currentVelocity = this.getDeltaMovement();
		// Any nonzero velocity is rescaled to length 1.6: (0.3,0,0.4), of length 0.5, becomes
		// (0.96,0,1.28). A zero vector is left alone, so normalize never gets one.
		double currentSpeed = currentVelocity.length(); // Obtener la longitud actual del vector de velocidad

		// Si la velocidad actual no es cero, continuar con el ajuste
		if (currentSpeed != 0) {
			double targetSpeed = 1.6; // Velocidad deseada (puedes ajustar este valor)

			// Normalizar el vector de velocidad actual
			Vec3 normalizedVelocity = currentVelocity.normalize();

			// Escalar el vector normalizado a la velocidad deseada
			Vec3 adjustedVelocity = normalizedVelocity.scale(targetSpeed);

			// Aplicar la velocidad ajustada
			this.setDeltaMovement(adjustedVelocity);
		}



		Entity owner = this.getOwner();
		int loyalty = this.entityData.get(ID_LOYALTY);
		// Return needs loyalty, an owner, and either dealt damage or noPhysics already on from an
		// earlier return tick.
		if (loyalty > 0 && (this.dealtDamage || this.isNoPhysics()) && owner != null) {
			// A dead, removed or spectating-player owner ends the flight; the arrow drops its
			// pickup item only if pickup is ALLOWED.
			if (!this.isAcceptibleReturnOwner()) {

				if (!this.level().isClientSide && this.pickup == Pickup.ALLOWED) {
					this.spawnAtLocation(this.getPickupItem(), 0.1F);
				}

				this.discard();
			} else {
				// Turning noPhysics on lets the arrow pass through blocks and keeps it in return
				// mode on later ticks.
				this.setNoPhysics(true);
				Vec3 returnVector = owner.getEyePosition().subtract(this.position());
				// The arrow is lifted toward the owner's eye height by 1.5% of the gap per loyalty
				// level per tick: an owner 10 blocks above with loyalty 3 lifts it 0.45 blocks per
				// tick. Its velocity keeps 95% of itself and gains returnSpeed toward the owner.
				this.setPosRaw(this.getX(), this.getY() + returnVector.y * 0.015D * loyalty, this.getZ());
				if (this.level().isClientSide) {
					// On the client, yOld follows the raw lift so rendering doesn't interpolate
					// the jump.
					this.yOld = this.getY();
				}

				// With loyalty 3, 0.15 per tick is added toward the owner's eyes on top of 95% of
				// the velocity, which was already set to length 1.6 earlier in this tick.
				double returnSpeed = 0.05D * loyalty;
				this.setDeltaMovement(this.getDeltaMovement().scale(0.95D).add(returnVector.normalize().scale(returnSpeed)));
				if (this.clientSideReturnTridentTickCount == 0) {
					this.playSound(SoundEvents.TRIDENT_RETURN, 10.0F, 1.0F);
				}

				++this.clientSideReturnTridentTickCount;
			}
		}
		// Called last, so vanilla movement and collision use the velocity set above.
		super.tick();
	}


	/**
	 * A living owner is accepted unless it is a server player in spectator mode; non-player owners
	 * count while alive.
	 */
	private boolean isAcceptibleReturnOwner() {
		Entity entity = this.getOwner();
		if (entity != null && entity.isAlive()) {
			return !(entity instanceof ServerPlayer) || !entity.isSpectator();
		} else {
			return false;
		}
	}

	@Override
	protected void onHitBlock(BlockHitResult pResult) {
		super.onHitBlock(pResult);
		// Set after super, so later ground-hit sounds use the item-break sound.
		this.setSoundEvent(SoundEvents.ITEM_BREAK);
	}

	@Override
	protected void onHitEntity(EntityHitResult pResult) {
		final Level level = this.level();




		// Only living targets trigger the blast, and only on the server; other hits go straight to
		// vanilla handling.
		if (!this.level().isClientSide && pResult.getEntity() instanceof LivingEntity entity) {

			this.level().explode(this, this.getX(), this.getY(), this.getZ(), 1.5F, false, Level.ExplosionInteraction.NONE);

			int outerRadius = 3; // Radio más grande para una distribución mayor
			int innerRadius = 1; // Radio interno con más probabilidad de fuego
			BlockPos hitPos = this.blockPosition();

			for (int x = -outerRadius; x <= outerRadius; x++) {
				for (int y = -outerRadius; y <= outerRadius; y++) {
					for (int z = -outerRadius; z <= outerRadius; z++) {
						BlockPos targetPos = hitPos.offset(x, y, z);
						double distance = Math.sqrt(x*x + y*y + z*z);

						if (distance <= outerRadius && this.level().isEmptyBlock(targetPos)) {
							float probability = distance <= innerRadius ? 0.3f : 0.05f;

							if (this.random.nextFloat() < probability) {
								// Fire goes only on positions with a non-empty block below, unlike
								// the timed blast in tick, which places fire without this check.
								if(this.level().isEmptyBlock(targetPos.below())){
								}else {
									BlockState fireState = BaseFireBlock.getState(level, targetPos);
									level.setBlock(targetPos, fireState, 11);
								}
							}
						}
					}
				}
			}

			// Vanilla arrow hit handling still runs after discard.
			this.discard();
		}

		super.onHitEntity(pResult);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag pCompound) {
		super.readAdditionalSaveData(pCompound);
		// Type 10 is a compound tag; if the key is missing, the stack set by the constructor
		// stays.
		if (pCompound.contains("TaikokuhiyaItem", 10)) {
			this.taikokuhiyaItem = ItemStack.of(pCompound.getCompound("TaikokuhiyaItem"));
		}

		this.dealtDamage = pCompound.getBoolean("DealtDamage");
		// Loyalty and foil are rebuilt from the saved item rather than stored on their own.
		this.entityData.set(ID_LOYALTY, (byte)EnchantmentHelper.getLoyalty(this.taikokuhiyaItem));
		this.entityData.set(ID_FOIL, this.taikokuhiyaItem.hasFoil());
	}

	@Override
	public void addAdditionalSaveData(CompoundTag pCompound) {
		super.addAdditionalSaveData(pCompound);

		pCompound.put("TaikokuhiyaItem", this.taikokuhiyaItem.save(new CompoundTag()));
		pCompound.putBoolean("DealtDamage", this.dealtDamage);
	}

	@Override
	public void tickDespawn() {
		int loyalty = this.entityData.get(ID_LOYALTY);
		// The vanilla despawn countdown is skipped only when pickup is ALLOWED and loyalty is
		// positive.
		if (this.pickup != AbstractArrow.Pickup.ALLOWED || loyalty <= 0) {
			super.tickDespawn();
		}
	}


	/**
	 * Runs every tick. FLAME and LAVA appear together with 20% chance, and one ENCHANTED_HIT with
	 * 60% chance.
	 */
	private void spawnFireParticles() {
		double offsetRange = 0.2; // Rango de desplazamiento para las partículas

		// Reducir la probabilidad de que siempre occurra una partícula
		if (this.random.nextFloat() < 0.2) { // 20% de probabilidad de generar una partícula
			// Spawn de la partícula central
			this.level().addParticle(ParticleTypes.FLAME, this.getX(), this.getY(), this.getZ(), 0, 0, 0);
			this.level().addParticle(ParticleTypes.LAVA, this.getX(), this.getY(), this.getZ(), 0, 0, 0);
		}

		// Generar partículas alrededor con menos frecuencia
		if (this.random.nextFloat() < 0.6) { // 60% de probabilidad para las partículas alrededor
			// (nextDouble − 0.5) × 2 × 0.2 gives an offset in [-0.2, 0.2) on each axis.
			double offsetX = (this.random.nextDouble() - 0.5) * 2 * offsetRange;
			double offsetY = (this.random.nextDouble() - 0.5) * 2 * offsetRange;
			double offsetZ = (this.random.nextDouble() - 0.5) * 2 * offsetRange;

			this.level().addParticle(ParticleTypes.ENCHANTED_HIT, this.getX() + offsetX,
					this.getY() + offsetY, this.getZ() + offsetZ, 0, 0, 0);
		}
	}


	@Override
	protected SoundEvent getDefaultHitGroundSoundEvent() {
		return SoundEvents.ITEM_BREAK;
	}
	@Override
	public boolean shouldRender(double pX, double pY, double pZ) {
		// Rendered at any distance from the camera.
		return true;
	}
}
