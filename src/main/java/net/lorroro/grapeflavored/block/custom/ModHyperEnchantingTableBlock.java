/*
 * Enchants the item in a player's main hand in one use, with no menu, taking lapis from the off
 * hand and levels from the player. Power is summed from shelves in a ring two blocks out, weighted
 * by block kind and capped; it sets the level requirement, the cost, whether treasure enchantments
 * are offered and how the list is drawn. On the server, useWithoutItem writes power, requirement
 * and cost into instance fields, then calls randomEnchant, which reads them together with
 * getEnchantmentList, so that call order must hold. On the client the block entity's ticker
 * animates the book and animateTick sends particles from valid shelves.
 */
package net.lorroro.grapeflavored.block.custom;

import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Optional;
import java.util.Random;

import javax.annotation.Nullable;

import net.lorroro.grapeflavored.block.ModBlocks;
import net.lorroro.grapeflavored.block.entity.ModBlockEntities;
import net.lorroro.grapeflavored.block.entity.ModHyperEnchantingTableBlockEntity;
import net.lorroro.grapeflavored.util.AdditionalEnchantmentHelper;
import net.lorroro.grapeflavored.util.ModEnchantmentTags;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EnchantingTableBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ModHyperEnchantingTableBlock extends BaseEntityBlock {
    private final RandomSource random = RandomSource.create();
    /**
     * Seed for the roll: randomEnchant stores the player's seed here after a success, and
     * getEnchantmentList seeds random with it plus 3, so each roll uses the seed saved at the
     * previous successful enchant.
     */
    private final DataSlot enchantmentSeed = DataSlot.standalone();
    /**
     * These fields are written by useWithoutItem just before randomEnchant reads them; one Block
     * object serves every placed table of this type, so they hold the values of the latest use,
     * not per-position state.
     */
    public int enchantmentPowerVal = 0;
    ItemStack itemstack = null;
    private int minimumLevel = 0;
    private int decreaseLevelsOrFuel = 0;
    boolean treasureEnchantPower = false;
    protected static final VoxelShape SHAPE = Block.box(0.0D, 0.0D, 0.0D, 16.0D, 12.0D, 16.0D);
    /**
     * Keeps positions with x and z from -2 to 2 on the table's layer and the one above, minus the
     * inner 3x3, giving 16 per layer and 32 in all.
     */
    public static final List<BlockPos> BOOKSHELF_OFFSETS = BlockPos.betweenClosedStream(-2, 0, -2, 2, 1, 2).filter((offset) -> Math.abs(offset.getX()) == 2 || Math.abs(offset.getZ()) == 2).map(BlockPos::immutable).toList();

    public static boolean isValidBookShelf(Level pLevel, BlockPos pPos, BlockPos pOffset) {
        // The halfway block uses integer division, so offset (2, 1, -1) checks (1, 1, 0) for the
        // power-transmitter tag.
        return pLevel.getBlockState(pPos.offset(pOffset)).getEnchantPowerBonus(pLevel, pPos.offset(pOffset)) != 0.0F && pLevel.getBlockState(pPos.offset(pOffset.getX() / 2, pOffset.getY(), pOffset.getZ() / 2)).is(BlockTags.ENCHANTMENT_POWER_TRANSMITTER);
    }

    public ModHyperEnchantingTableBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return simpleCodec(ModHyperEnchantingTableBlock::new);
    }

    public boolean useShapeForLightOcclusion(BlockState pState) {
        return true;
    }

    public VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    public void animateTick(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        super.animateTick(pState, pLevel, pPos, pRandom);

        for (BlockPos blockpos : BOOKSHELF_OFFSETS) {
            // Each ring position has a 1-in-16 chance per call, so about two of the 32 are tested
            // for a valid shelf each time.
            if (pRandom.nextInt(16) == 0 && isValidBookShelf(pLevel, pPos, blockpos)) {

                // In treasure mode each chosen shelf sends five particles instead of one. The mode
                // is read from this table's own shelves.
                if (enchantPower(pPos, pLevel) > 40){
                    pLevel.addParticle(
                            ParticleTypes.ENCHANT,
                            pPos.getX() + 0.5,
                            pPos.getY() + 2.0,
                            pPos.getZ() + 0.5,
                            (double)blockpos.getX() + pRandom.nextFloat() - 0.5,
                            (double)blockpos.getY() - pRandom.nextFloat() - 1.0F,
                            (double)blockpos.getZ() + pRandom.nextFloat() - 0.5
                    );
                    pLevel.addParticle(
                            ParticleTypes.ENCHANT,
                            pPos.getX() + 0.5,
                            pPos.getY() + 2.0,
                            pPos.getZ() + 0.5,
                            (double)blockpos.getX() + pRandom.nextFloat() - 0.5,
                            (double)blockpos.getY() - pRandom.nextFloat() - 1.0F,
                            (double)blockpos.getZ() + pRandom.nextFloat() - 0.5
                    );
                    pLevel.addParticle(
                            ParticleTypes.ENCHANT,
                            pPos.getX() + 0.5,
                            pPos.getY() + 2.0,
                            pPos.getZ() + 0.5,
                            (double)blockpos.getX() + pRandom.nextFloat() - 0.5,
                            (double)blockpos.getY() - pRandom.nextFloat() - 1.0F,
                            (double)blockpos.getZ() + pRandom.nextFloat() - 0.5
                    );
                    pLevel.addParticle(
                            ParticleTypes.ENCHANT,
                            pPos.getX() + 0.5,
                            pPos.getY() + 2.0,
                            pPos.getZ() + 0.5,
                            (double)blockpos.getX() + pRandom.nextFloat() - 0.5,
                            (double)blockpos.getY() - pRandom.nextFloat() - 1.0F,
                            (double)blockpos.getZ() + pRandom.nextFloat() - 0.5
                    );
                }

                pLevel.addParticle(
                        ParticleTypes.ENCHANT,
                        pPos.getX() + 0.5,
                        pPos.getY() + 2.0,
                        pPos.getZ() + 0.5,
                        (double)blockpos.getX() + pRandom.nextFloat() - 0.5,
                        (double)blockpos.getY() - pRandom.nextFloat() - 1.0F,
                        (double)blockpos.getZ() + pRandom.nextFloat() - 0.5
                );
            }
        }
    }

    @Override
    public RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        return new ModHyperEnchantingTableBlockEntity(pPos, pState);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(
            Level pLevel,
            BlockState pState,
            BlockEntityType<T> pBlockEntityType
    ) {
        // Only the client gets a ticker, which runs the block entity's book animation; the server
        // gets null.
        if (pLevel.isClientSide) {
            return createTickerHelper(
                    pBlockEntityType,
                    ModBlockEntities.HYPER_ENCHANTING_TABLE_BE.get(),
                    (level, pos, state, entity) -> ModHyperEnchantingTableBlockEntity.modHyperEnchantingBookAnimationTick(
                            level, pos, state, entity
                    )
            );
        } else {
            return null;
        }
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, BlockHitResult pHitResult) {

        // Only the player nearest the table centre, within 3 blocks, may use it; anyone else gets
        // FAIL even when in reach.
        if (pPlayer == pLevel.getNearestPlayer(pPos.getX() + 0.5, pPos.getY() + 0.5, pPos.getZ() + 0.5, 3.0, false)){
            // The client answers at once without touching the fields; all computation and item
            // changes happen on the server.
            if (pLevel.isClientSide) {
                return InteractionResult.SUCCESS;
            } else {

                enchantmentPowerVal = enchantPower(pPos, pLevel);
                // enchantPower can only return 41–44 or the capped 48 above 40, so treasure mode
                // means either the normal roll at that power or, at 48, every enchantment at max
                // level.
                treasureEnchantPower = enchantmentPowerVal > 40;

                minimumLevel = getMinimumLevel(
                        enchantmentPowerVal,
                        pPlayer.getItemBySlot(EquipmentSlot.MAINHAND)
                );

                decreaseLevelsOrFuel = getDecreaseLevelsOrFuel(
                        enchantmentPowerVal,
                        pPlayer.getItemBySlot(EquipmentSlot.MAINHAND)
                );

                if (pPlayer.isCreative()) {
                    pPlayer.displayClientMessage(
                            Component.translatable(
                                    "enchanting.creative_info",
                                    decreaseLevelsOrFuel,
                                    minimumLevel,
                                    enchantmentPowerVal
                            ),
                            true
                    );
                }

                randomEnchant(pPlayer, pLevel, pPos);
                return InteractionResult.CONSUME;
            }
        } else return InteractionResult.FAIL;
    }

    public void randomEnchant(Player pPlayer, Level pLevel, BlockPos pPos) {

        itemstack = pPlayer.getItemBySlot(EquipmentSlot.MAINHAND);
        ItemStack offhandStack = pPlayer.getItemBySlot(EquipmentSlot.OFFHAND);
        ItemStack resultStack = itemstack;
        // Only the count is checked here; whether the off-hand item is lapis is tested separately
        // below.
        boolean enoughFuel = offhandStack.getCount() >= decreaseLevelsOrFuel;
        // minimumLevel only gates the enchant; the levels actually taken are decreaseLevelsOrFuel.
        boolean enoughExperience = pPlayer.experienceLevel >= minimumLevel;
        // Rolled before the checks from the stored seed, which changes only on success, so a
        // failed attempt leaves the next seeded roll the same.
        List<EnchantmentInstance> list = getEnchantmentList(
                pLevel.registryAccess(), itemstack, enchantmentPowerVal
        );


        // Needs a non-empty roll and a main-hand item that is not a plain book and has no
        // enchantments, plus, outside creative, lapis in the off hand and enough lapis and levels.
        if (!list.isEmpty() && !itemstack.is(Items.BOOK) && !itemstack.isEnchanted() && (pPlayer.isCreative() || (enoughFuel && pPlayer.getOffhandItem().is(Items.LAPIS_LAZULI) && enoughExperience))) {
            ModHyperEnchantingTableBlockEntity.fullBookClosure(true);

            if (!pPlayer.isCreative()) offhandStack.shrink(decreaseLevelsOrFuel);

            // Vanilla deducts decreaseLevelsOrFuel levels here and gives the player a new
            // enchantment seed, which is copied into enchantmentSeed further down.
            pPlayer.onEnchantmentPerformed(itemstack, decreaseLevelsOrFuel);

            // A writable book is swapped for a fresh enchanted book. Enchantments then go onto the
            // new stack through resultStack.
            if (itemstack.is(Items.WRITABLE_BOOK)) {
                pPlayer.setItemSlot(EquipmentSlot.MAINHAND, Items.ENCHANTED_BOOK.getDefaultInstance());
                resultStack = pPlayer.getItemBySlot(EquipmentSlot.MAINHAND);
            }

            for (int i = 0; i < list.size(); i++) {

                Holder<Enchantment> holder = list.get(i).enchantment();

                EnchantmentInstance enchantmentInstance;

                // These five keep the rolled level; every other enchantment gets one more, e.g. a
                // rolled Sharpness III is applied as Sharpness IV, with no cap in this loop.
                if (holder.is(Enchantments.FLAME) || holder.is(Enchantments.INFINITY) || holder.is(Enchantments.SILK_TOUCH) || holder.is(Enchantments.MENDING) || holder.is(Enchantments.CHANNELING)){
                    enchantmentInstance = list.get(i);
                }
                else enchantmentInstance = new EnchantmentInstance(holder, list.get(i).level() + 1);

                resultStack.enchant(enchantmentInstance.enchantment(), enchantmentInstance.level());
            }

            pPlayer.awardStat(Stats.ENCHANT_ITEM);
            if (pPlayer instanceof ServerPlayer) {
                CriteriaTriggers.ENCHANTED_ITEM.trigger((ServerPlayer)pPlayer, resultStack, 3);
            }

            // Must follow onEnchantmentPerformed, which replaced the player's seed, so the next
            // use rolls from a new one.
            this.enchantmentSeed.set(pPlayer.getEnchantmentSeed());
            pLevel.playSeededSound(
                    null,
                    pPos.getX() + 0.5,
                    pPos.getY(),
                    pPos.getZ() + 0.5,
                    SoundEvents.ENCHANTMENT_TABLE_USE,
                    SoundSource.BLOCKS,
                    1.0F,
                    1.0F,
                    0L
            );
        } else {
            // A missing requirement on an item that could be enchanted gives the dragon sound and
            // a message naming what is lacking; other failures, such as plain books or an empty
            // roll, give the flint-and-steel sound.
            if (((itemstack.isEnchantable() && !itemstack.is(Items.BOOK)) || itemstack.is(Items.WRITABLE_BOOK))
                    && (!enoughExperience || !enoughFuel || !pPlayer.getOffhandItem().is(Items.LAPIS_LAZULI)) && !pPlayer.isCreative()) {
                pLevel.playSeededSound(
                        null,
                        pPos.getX() + 0.5,
                        pPos.getY(),
                        pPos.getZ() + 0.5,
                        SoundEvents.ENDER_DRAGON_SHOOT,
                        SoundSource.BLOCKS,
                        1.0f,
                        0.5f,
                        0
                );

                // Off-hand items other than lapis count as missing fuel, so the both-missing and
                // fuel-only messages cover them.
                if (!enoughExperience && (!enoughFuel || !pPlayer.getOffhandItem().is(Items.LAPIS_LAZULI)))
                    pPlayer.displayClientMessage(
                            Component.translatable(
                                    "enchanting.not_enough_fuel_and_experience",
                                    minimumLevel,
                                    decreaseLevelsOrFuel
                            ),
                            true
                    );
                else if (!enoughExperience) {
                    pPlayer.displayClientMessage(
                            Component.translatable("enchanting.not_enough_experience", minimumLevel),
                            true
                    );
                } else {
                    pPlayer.displayClientMessage(
                            Component.translatable("enchanting.not_enough_fuel", decreaseLevelsOrFuel), true
                    );
                }
            } else {
                pLevel.playSeededSound(
                        null,
                        pPos.getX() + 0.5,
                        pPos.getY(),
                        pPos.getZ() + 0.5,
                        SoundEvents.FLINTANDSTEEL_USE,
                        SoundSource.BLOCKS,
                        1.0f,
                        0.75f,
                        0
                );

                if (itemstack.is(Items.BOOK))
                    pPlayer.displayClientMessage(Component.translatable("enchanting.do_not_books", decreaseLevelsOrFuel), true);
            }
            ModHyperEnchantingTableBlockEntity.fullBookClosure(false);
        }
    }

    private List<EnchantmentInstance> getEnchantmentList(RegistryAccess pRegistryAccess, ItemStack pStack, int pEnchantmentLevel) {
        // Rolled as a plain book so enchantments that apply to books are offered.
        if (pStack.is(Items.WRITABLE_BOOK)) {
            pStack = Items.BOOK.getDefaultInstance();
        }

        // Reset on every call, so repeated calls between successes give the same seeded result.
        random.setSeed(enchantmentSeed.get() + 3);

        Optional<HolderSet.Named<Enchantment>> optional;

        if (treasureEnchantPower){
            optional = pRegistryAccess.lookupOrThrow(Registries.ENCHANTMENT).get(ModEnchantmentTags.IN_TREASURE_ENCHANTING_TABLE);
        }
        else optional = pRegistryAccess.lookupOrThrow(Registries.ENCHANTMENT).get(EnchantmentTags.IN_ENCHANTING_TABLE);

        List<EnchantmentInstance> list;

        if (treasureEnchantPower) {
            // 48 comes only from the cap in enchantPower, i.e. a raw sum of 45 or more; 41–44 use
            // the vanilla selection at that power.
            if (enchantmentPowerVal >= 48){
                list = AdditionalEnchantmentHelper.selectAllPossibleEnchantmentAtMaxLvl(random, pStack, optional.get().stream());
            } else {
                list = EnchantmentHelper.selectEnchantment(random, pStack, pEnchantmentLevel, optional.get().stream());
            }
        } else {
            // A fresh unseeded Random gives a 1-in-101 chance, when power is above 0, of every
            // possible enchantment; this outcome is not tied to the stored seed.
            if (new Random().nextInt(101) == 100 && (enchantmentPowerVal > 0))
                list = AdditionalEnchantmentHelper.selectAllPossibleEnchantment(random, pStack, pEnchantmentLevel, optional.get().stream());
            else list = AdditionalEnchantmentHelper.selectEnchantment(random, pStack, pEnchantmentLevel, optional.get().stream());
        }

        // Books with two or more entries lose one chosen at random.
        if (pStack.is(Items.BOOK) && list.size() > 1) list.remove(random.nextInt(list.size()));

        return list;
    }

    public int getEnchantmentSeed() {
        return this.enchantmentSeed.get();
    }

    /**
     * Sums valid shelves in the vanilla ring: a vanilla bookshelf adds half its bonus, the
     * enchanted bookshelf its bonus divided by 1.1, any other valid block 1.5 times its bonus; 32
     * vanilla bookshelves at bonus 1 give 16.
     */
    private int enchantPower(BlockPos pPos, Level pLevel){
        float power = 0f;

        for (BlockPos blockpos : EnchantingTableBlock.BOOKSHELF_OFFSETS) {
            if (EnchantingTableBlock.isValidBookShelf(pLevel, pPos, blockpos)) {

                if (pLevel.getBlockState(pPos.offset(blockpos)).getBlock() == Blocks.BOOKSHELF){
                    power += (pLevel.getBlockState(pPos.offset(blockpos)).getEnchantPowerBonus(pLevel, pPos.offset(blockpos)))/2f;
                } else if (pLevel.getBlockState(pPos.offset(blockpos)).getBlock() == ModBlocks.ENCHANTED_BOOKSHELF.get()) {
                    power += (pLevel.getBlockState(pPos.offset(blockpos)).getEnchantPowerBonus(pLevel, pPos.offset(blockpos)))/1.1f;
                } else power += pLevel.getBlockState(pPos.offset(blockpos)).getEnchantPowerBonus(pLevel, pPos.offset(blockpos)) * 1.5f;

            }
        }

        // E.g. a sum of 45.2 becomes 48, while 44.9 truncates to 44.
        if (power >= 45) power = 48f;

        return (int) power;
    }

    private int getMinimumLevel(int pEnchantPower, ItemStack pItemStack){
        int result;
        boolean writableBook = pItemStack.is(Items.WRITABLE_BOOK);

        // The quadratic meets the linear rule at 32: power 32 gives 30, 40 gives 52, 48 gives 60;
        // below 32 it is power times 0.9375, e.g. 16 gives 15.
        if (pEnchantPower >= 32 && pEnchantPower <= 48) result = (int) (Math.pow(pEnchantPower, 2) * -0.1171875 + pEnchantPower * 11.25 - 210);
        else result = (int) (pEnchantPower*0.9375);

        // Floors of 3 levels for ordinary items and 30 for writable books, so power 0 still needs
        // 3 (or 30).
        if (!writableBook && (result < 3)) result = 3;
        else if (writableBook && (result < 30)) result = 30;

        return result;
    }

    private int getDecreaseLevelsOrFuel(int pEnchantPower, ItemStack pItemStack){
        int result;
        boolean writableBook = pItemStack.is(Items.WRITABLE_BOOK);

        // Truncated: 6 at power 32 and 12 at 48; below 32, 1 at power 0 and 3 at 16. The same
        // count is taken as lapis and as levels.
        if (pEnchantPower >= 32 && pEnchantPower <= 48) result = (int) (pEnchantPower * 0.38 - 6);
        else result = (int) (pEnchantPower * 0.16 + 1);

        if (writableBook && result < 3) result = 3;

        return result;
    }
}
