/*
 * Models a thrown bo shuriken as an arrow-like projectile that carries its own item stack and
 * deals fixed damage to living targets. It can steer back to its owner when the value
 * EnchantmentHelper.m_44928_ gives for the item, stored in ID_LOYALTY, is above zero. The throwing
 * constructor, setBoShurikenItem and m_7378_ each set loyalty and foil from the item. m_8119_
 * reads loyalty and dealtDamage to drive the return, and m_7380_ and m_7378_ persist the item and
 * the flag. On the server, m_5790_ sends byte 84, which m_7822_ turns into createHitEffect.
 */
package net.mivitec.ninjaweapons.entity.custom;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class BoShurikenProjectileEntity extends AbstractArrow {
    /**
     * Base damage for non-manual owners. An owner with DahouManualActive gets 8.0 instead, and
     * either value is halved once the projectile's age passes its threshold.
     */
    private static final float INITIAL_DAMAGE = 6.0f;  // 3 corações
    private static final EntityDataAccessor<Byte> ID_LOYALTY =
            SynchedEntityData.m_135353_(BoShurikenProjectileEntity.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Boolean> ID_FOIL =
            SynchedEntityData.m_135353_(BoShurikenProjectileEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Filled by the (EntityType, Level) and thrower constructors and by setBoShurikenItem. The
     * (Level) constructor leaves it unset, so setBoShurikenItem must run before m_7941_, m_7380_
     * or m_7378_ reads it.
     */
    private ItemStack boshurikenItem;
    /**
     * Latches true once f_36704_ exceeds 4, and m_7378_ restores it from the tag. When true and
     * loyalty is positive, the return branch in m_8119_ can start.
     */
    private boolean dealtDamage;
    /**
     * Counts ticks spent returning. The return sound plays only on the tick where the count is
     * still 0, so it plays once per return.
     */
    public int clientSideReturnTridentTickCount;


    /**
     * Gives every projectile built through the registry factory a one-item stack, which m_7378_
     * may later replace from the saved tag.
     */
    public BoShurikenProjectileEntity(EntityType<? extends BoShurikenProjectileEntity> entityType, Level level) {
        super(entityType, level);
        this.boshurikenItem = new ItemStack(NinjaWeaponsItems.BO_SHURIKEN.get());
    }

    public BoShurikenProjectileEntity(Level level) {
        super(NinjaWeaponsEntities.BO_SHURIKEN_PROJECTILE.get(), level);
    }

    public BoShurikenProjectileEntity(Level level, LivingEntity shooter, ItemStack boshurikenItem) {
        super(NinjaWeaponsEntities.BO_SHURIKEN_PROJECTILE.get(), shooter, level);
        this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(boshurikenItem));
        this.f_19804_.m_135381_(ID_FOIL, boshurikenItem.m_41790_());
        this.boshurikenItem = boshurikenItem.m_41777_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ID_LOYALTY, (byte)0);
        this.f_19804_.m_135372_(ID_FOIL, false);
        // Pickup starts as DISALLOWED. The drop in m_8119_ needs ALLOWED, and the skip in m_6901_
        // needs ALLOWED as well, so both depend on f_36705_ being changed later.
        this.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
    }

    public boolean isFoil() {
        return this.f_19804_.m_135370_(ID_FOIL);
    }

    @Override
    protected ItemStack m_7941_() {
        // One bo shuriken of the thrown stack, for a pickup or the m_5552_ drop in m_8119_.
        ItemStack boshuriken = this.boshurikenItem.m_41777_();
        // The count is forced to 1, so a thrown stack of 16 still yields a single bo shuriken.
        boshuriken.m_41764_(1);
        return boshuriken;
    }

    /**
     * Swaps the carried item and syncs loyalty and foil again from the passed stack. This is
     * needed after the (Level) constructor, which sets neither.
     */
    public void setBoShurikenItem(ItemStack boshurikenItem) {
        this.boshurikenItem = boshurikenItem.m_41777_();
        this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(boshurikenItem));
        this.f_19804_.m_135381_(ID_FOIL, boshurikenItem.m_41790_());
    }

    @Override
    public void m_7822_(byte id) {
        // 84 is the byte m_5790_ sends for a hit inside the full-damage window. Every other id
        // goes to the parent handler.
        if (id == 84) {
            // Adicionar efeito de partículas quando atingir um alvo
            createHitEffect();
        } else {
            super.m_7822_(id);
        }
    }

    @Override
    public void m_8119_() {
        if (this.f_36704_ > 4) {
            this.dealtDamage = true;
        }

        Entity entity = this.m_19749_();
        int loyaltyLevel = this.f_19804_.m_135370_(ID_LOYALTY);
        // Returning needs all three conditions: loyalty above zero, either dealtDamage or m_36797_
        // true, and a non-null owner.
        if (loyaltyLevel > 0 && (this.dealtDamage || this.m_36797_()) && entity != null) {
            // When the owner is rejected, the server drops one item only if pickup is ALLOWED. The
            // projectile is then ended on both sides.
            if (!this.isAcceptibleReturnOwner()) {
                if (!this.m_9236_().f_46443_ && this.f_36705_ == Pickup.ALLOWED) {
                    this.m_5552_(this.m_7941_(), 0.1F);
                }

                this.m_146870_();
            } else {
                this.m_36790_(true);
                // The vertical part of returnVector moves the position by 1.5% per loyalty level.
                // For example, a 10-block height gap at level 2 moves it 0.3 blocks this tick.
                Vec3 returnVector = entity.m_146892_().m_82546_(this.m_20182_());
                this.m_20343_(this.m_20185_(), this.m_20186_() + returnVector.f_82480_ * 0.015D * loyaltyLevel, this.m_20189_());
                if (this.m_9236_().f_46443_) {
                    this.f_19791_ = this.m_20186_();
                }

                // The pull toward the owner is 0.05 per level, so level 3 gives 0.15. It is added
                // to the current motion after that motion passes through m_82490_(0.95).
                double returnSpeed = 0.05D * loyaltyLevel;
                this.m_20256_(this.m_20184_().m_82490_(0.95D).m_82549_(returnVector.m_82541_().m_82490_(returnSpeed)));
                if (this.clientSideReturnTridentTickCount == 0) {
                    this.m_5496_(SoundEvents.f_12516_, 10.0F, 1.0F);
                }

                ++this.clientSideReturnTridentTickCount;
            }
        }

        // The parent tick runs after the return steering on every tick, whether or not the
        // projectile is returning.
        super.m_8119_();
    }

    private boolean isAcceptibleReturnOwner() {
        Entity entity = this.m_19749_();
        if (entity != null && entity.m_6084_()) {
            // A non-null owner that passes m_6084_ qualifies unless it is a ServerPlayer for which
            // m_5833_ is true. A null owner yields false.
            return !(entity instanceof ServerPlayer) || !entity.m_5833_();
        } else {
            return false;
        }
    }

    @Override
    protected void m_8060_(BlockHitResult blockHitResult) {
        // Chama o método da classe pai
        super.m_8060_(blockHitResult);

        // Define o som do Bo Shuriken ao atingir um bloco
        this.m_36740_(SoundEvents.f_12515_);
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        SoundEvent soundEvent = SoundEvents.f_12514_; // Som específico para atingir uma entidade
        if (!this.m_9236_().f_46443_ && entityHitResult.m_82443_() instanceof LivingEntity entity) {
            float damage = INITIAL_DAMAGE;
            Entity shooter = this.m_19749_();
            boolean hasDahouManual = false;
    
            // Verifica se o dono do projétil é um jogador
            if (shooter instanceof LivingEntity && shooter instanceof Player player) {
                hasDahouManual = player.getPersistentData().m_128471_("DahouManualActive");
                damage = hasDahouManual ? 8.0f : INITIAL_DAMAGE;
            }
    
            // Reduz o dano se o projétil estiver voando há muitos ticks
            int returnTickThreshold = hasDahouManual ? 40 : 20; // Ticks para reduzir o dano
            if (this.f_19797_ > returnTickThreshold) {
                damage /= 2.0f;
            } else if (damage == (hasDahouManual ? 8.0f : INITIAL_DAMAGE)) {
                this.m_9236_().m_7605_(this, (byte) 84); // Adiciona partículas ao acertar
            }
    
            // Aplica o dano
            entity.m_6469_(this.m_19749_() != null ? 
                this.m_269291_().m_269390_(this, this.m_19749_()) : 
                this.m_269291_().m_269264_(), damage
            );
    
            // Toca o som de acerto
            this.m_5496_(soundEvent, 1.0F, 1.0F);
    
            // Remove o projétil
            this.m_146870_();
            return;
        }
    
        // The parent runs for every other hit: on the client and for non-living targets.
        super.m_5790_(entityHitResult);
    }
    

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Type 10 is the NBT compound id. A missing or wrongly typed entry leaves the
        // constructor's item in place.
        if (compoundTag.m_128425_("BoShurikenItem", 10)) {
            this.boshurikenItem = ItemStack.m_41712_(compoundTag.m_128469_("BoShurikenItem"));
        }

        this.dealtDamage = compoundTag.m_128471_("DealtDamage");
        // Loyalty and foil are derived again from the loaded item rather than read from the tag.
        this.f_19804_.m_135381_(ID_LOYALTY, (byte)EnchantmentHelper.m_44928_(this.boshurikenItem));
        this.f_19804_.m_135381_(ID_FOIL, this.boshurikenItem.m_41790_());
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // Written under the same keys m_7378_ reads, BoShurikenItem and DealtDamage. Renaming a
        // key on only one side leaves saved projectiles with default values.
        compoundTag.m_128365_("BoShurikenItem", this.boshurikenItem.m_41739_(new CompoundTag()));
        compoundTag.m_128379_("DealtDamage", this.dealtDamage);
    }

    @Override
    public void m_6901_() {
        int loyaltyLevel = this.f_19804_.m_135370_(ID_LOYALTY);
        // The parent routine is skipped only when pickup is ALLOWED and loyalty is positive. With
        // the DISALLOWED value set in m_8097_, it runs unless f_36705_ is changed.
        if (this.f_36705_ != AbstractArrow.Pickup.ALLOWED || loyaltyLevel <= 0) {
            super.m_6901_();
        }
    }

    private void createHitEffect() {
        // Função para criar partículas ao acertar um alvo
        for (int i = 0; i < 5; ++i) {
            // Five particles are spread around the position. Each axis is offset by m_188500_()
            // minus 0.5, and each particle gets (0, 0.3, 0) as its last three arguments.
            double offsetX = this.f_19796_.m_188500_() - 0.5D;
            double offsetY = this.f_19796_.m_188500_() - 0.5D;
            double offsetZ = this.f_19796_.m_188500_() - 0.5D;
            this.m_9236_().m_7106_(
                ParticleTypes.f_123797_, 
                this.m_20185_() + offsetX, 
                this.m_20186_() + offsetY, 
                this.m_20189_() + offsetZ, 
                0.0D, 0.3D, 0.0D
            );
        }
    }

    @Override
    protected SoundEvent m_7239_() {
        return SoundEvents.f_12515_;
    }

    @Override
    public boolean m_6000_(double pX, double pY, double pZ) {
        // Returns true for any coordinates; the three arguments are ignored.
        return true;
    }
}
