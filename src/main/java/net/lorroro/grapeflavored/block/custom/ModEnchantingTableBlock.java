/*
 * Runs an enchanting table that, when used, enchants the item in the player's main hand on the
 * spot instead of opening a menu, paying with off-hand lapis and experience levels. On a
 * server-side use, useWithoutItem measures bookshelf power with enchantPower and derives the level
 * requirement and cost from it. It stores these, with the treasure flag, in instance fields that
 * randomEnchant and getEnchantmentList then read, so those fields must be set before randomEnchant
 * runs. getEnchantmentList chooses the enchantment tag and selection rule by power tier, seeding
 * its random from a seed saved after each successful enchant. On the client the block only draws
 * particles and ticks the block entity's book animation.
 */
package net.lorroro.grapeflavored.block.custom;

import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Optional;
import java.util.Random;

import javax.annotation.Nullable;

import net.lorroro.grapeflavored.block.ModBlocks;
import net.lorroro.grapeflavored.block.entity.ModBlockEntities;
import net.lorroro.grapeflavored.block.entity.ModEnchantingTableBlockEntity;
import net.lorroro.grapeflavored.util.AdditionalEnchantmentHelper;
import net.lorroro.grapeflavored.util.ModEnchantmentTags;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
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

public class ModEnchantingTableBlock extends BaseEntityBlock {
    /**
     * Reseeded before every roll in getEnchantmentList, so its draws depend only on
     * enchantmentSeed and the order of calls.
     */
    private final RandomSource random = RandomSource.create();
    /**
     * Holds the player's enchantment seed taken after the last successful enchant on this block;
     * getEnchantmentList adds 3 to it to seed random.
     */
    private final DataSlot enchantmentSeed = DataSlot.standalone();
    /**
     * Power from the last use, written by useWithoutItem; animateTick does not read it and
     * computes power anew.
     */
    public int enchantmentPowerVal = 0;
    /**
     * Main-hand stack seen by the last randomEnchant call; it is the player's held stack, so
     * enchanting it changes the item in hand.
     */
    ItemStack itemstack = null;
    /**
     * Experience level the player must have, set from getMinimumLevel.
     */
    private int minimumLevel = 0;
    /**
     * Both the number of off-hand items taken and the level count passed to
     * onEnchantmentPerformed, set from getDecreaseLevelsOrFuel.
     */
    private int decreaseLevelsOrFuel = 0;
    /**
     * True when power exceeds 32; switches getEnchantmentList to the treasure tag and its rules.
     */
    boolean treasureEnchantPower = false;

    /**
     * Full-width shape 12 pixels tall, used both as the outline and for light occlusion.
     */
    protected static final VoxelShape SHAPE = Block.box(0.0D, 0.0D, 0.0D, 16.0D, 12.0D, 16.0D);
    /**
     * Offsets two blocks out on X or Z, at the table's height and one above: 16 per layer, 32 in
     * all; only animateTick uses this copy.
     */
    public static final List<BlockPos> BOOKSHELF_OFFSETS = BlockPos.betweenClosedStream(-2, 0, -2, 2, 1, 2).filter(offset -> Math.abs(offset.getX()) == 2 || Math.abs(offset.getZ()) == 2).map(BlockPos::immutable).toList();

    public ModEnchantingTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    protected MapCodec<? extends BaseEntityBlock> codec() {
        // Rebuilds the block from its properties alone; none of the instance fields are carried by
        // the codec.
        return simpleCodec(ModEnchantingTableBlock::new);
    }

    /**
     * A shelf counts when the block at the offset has a nonzero power bonus and the block halfway
     * toward it is an enchantment power transmitter. Integer division finds the halfway point, so
     * offset (2, 1, -1) checks (1, 1, 0) and (-2, 0, 2) checks (-1, 0, 1).
     */
    public static boolean isValidBookShelf(Level level, BlockPos anchor, BlockPos bookShelf) {
        return level.getBlockState(anchor.offset(bookShelf)).getEnchantPowerBonus(level, anchor.offset(bookShelf)) != 0.0F && level.getBlockState(anchor.offset(bookShelf.getX() / 2, bookShelf.getY(), bookShelf.getZ() / 2)).is(BlockTags.ENCHANTMENT_POWER_TRANSMITTER);
    }

    public boolean useShapeForLightOcclusion(BlockState state) {
        return true;
    }

    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource rand) {
        super.animateTick(state, level, pos, rand);

        for (BlockPos blockpos : BOOKSHELF_OFFSETS) {
            if (rand.nextInt(16) == 0 && isValidBookShelf(level, pos, blockpos)) {
                // enchantPower rescans every offset for each shelf that passes the chance and
                // validity checks.
                if (enchantPower(pos, level) > 32) {
                    level.addParticle(ParticleTypes.ENCHANT, pos.getX() + 0.5D, pos.getY() + 2.0D, pos.getZ() + 0.5D, blockpos.getX() + rand.nextFloat() - 0.5D, blockpos.getY() - rand.nextFloat() - 1.0F, blockpos.getZ() + rand.nextFloat() - 0.5D);
                    level.addParticle(ParticleTypes.ENCHANT, pos.getX() + 0.5D, pos.getY() + 2.0D, pos.getZ() + 0.5D, blockpos.getX() + rand.nextFloat() - 0.5D, blockpos.getY() - rand.nextFloat() - 1.0F, blockpos.getZ() + rand.nextFloat() - 0.5D);
                    level.addParticle(ParticleTypes.ENCHANT, pos.getX() + 0.5D, pos.getY() + 2.0D, pos.getZ() + 0.5D, blockpos.getX() + rand.nextFloat() - 0.5D, blockpos.getY() - rand.nextFloat() - 1.0F, blockpos.getZ() + rand.nextFloat() - 0.5D);
                    level.addParticle(ParticleTypes.ENCHANT, pos.getX() + 0.5D, pos.getY() + 2.0D, pos.getZ() + 0.5D, blockpos.getX() + rand.nextFloat() - 0.5D, blockpos.getY() - rand.nextFloat() - 1.0F, blockpos.getZ() + rand.nextFloat() - 0.5D);
                }
                level.addParticle(ParticleTypes.ENCHANT, pos.getX() + 0.5D, pos.getY() + 2.0D, pos.getZ() + 0.5D, blockpos.getX() + rand.nextFloat() - 0.5D, blockpos.getY() - rand.nextFloat() - 1.0F, blockpos.getZ() + rand.nextFloat() - 0.5D);
            }
        }
    }

    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ModEnchantingTableBlockEntity(pos, state);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        return level.isClientSide() ? createTickerHelper(blockEntityType, ModBlockEntities.MOD_ENCHANTING_TABLE_BE.get(), (level1, pos, state1, blockEntity) -> ModEnchantingTableBlockEntity.modBookAnimationTick(level1, pos, state1, blockEntity)) : null;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the player nearest the block's center within 3 blocks may use it; anyone else gets
        // FAIL, so a closer player blocks a farther one.
        if (player == level.getNearestPlayer(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, 3.0D, false)) {
            // The client reports success without computing anything; all costs and rolls happen on
            // the server.
            if (level.isClientSide()) {
                return InteractionResult.SUCCESS;
            } else {
                // These assignments must come before randomEnchant, which reads the fields rather
                // than taking them as parameters.
                enchantmentPowerVal = enchantPower(pos, level);
                treasureEnchantPower = enchantmentPowerVal > 32;
                // Both costs are based on the main-hand item, so a writable book gets its higher
                // minimums.
                minimumLevel = getMinimumLevel(enchantmentPowerVal, player.getItemBySlot(EquipmentSlot.MAINHAND));
                decreaseLevelsOrFuel = getDecreaseLevelsOrFuel(enchantmentPowerVal, player.getItemBySlot(EquipmentSlot.MAINHAND));
                if (player.isCreative()) {
                    player.displayClientMessage(Component.translatable("enchanting.creative_info", decreaseLevelsOrFuel, minimumLevel, enchantmentPowerVal), true);
                }
                randomEnchant(player, level, pos);
                return InteractionResult.CONSUME;
            }
        } else {
            return InteractionResult.FAIL;
        }
    }

    /**
     * Enchants the held item in place or explains why it cannot. The attempt is rejected when the
     * roll is empty, the item is a plain book or already enchanted, or a non-creative player lacks
     * lapis in the off hand, enough off-hand items, or the minimum level; creative players skip
     * every resource check.
     */
    public void randomEnchant(Player player, Level level, BlockPos pos) {
        itemstack = player.getItemBySlot(EquipmentSlot.MAINHAND);
        ItemStack offhandStack = player.getItemBySlot(EquipmentSlot.OFFHAND);
        ItemStack resultStack = itemstack;
        // Counts the off-hand stack whatever it holds; whether it is lapis is checked separately.
        boolean enoughFuel = offhandStack.getCount() >= decreaseLevelsOrFuel;
        List<EnchantmentInstance> list = this.getEnchantmentList(level.registryAccess(), itemstack, enchantmentPowerVal);

        if (list.isEmpty() || itemstack.is(Items.BOOK) || itemstack.isEnchanted() || !player.isCreative() && (!enoughFuel || !player.getOffhandItem().is(Items.LAPIS_LAZULI) || player.experienceLevel < minimumLevel)) {
            // Resource shortfalls on an enchantable item or a writable book get the dragon sound
            // and a message naming what is short; other rejections, such as plain books, enchanted
            // items or empty rolls, get the flint-and-steel sound.
            if (((itemstack.isEnchantable() && !itemstack.is(Items.BOOK)) || itemstack.is(Items.WRITABLE_BOOK)) && (player.experienceLevel < minimumLevel || !enoughFuel || !player.getOffhandItem().is(Items.LAPIS_LAZULI)) && !player.isCreative()) {
                level.playSeededSound(null, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, SoundEvents.ENDER_DRAGON_SHOOT, SoundSource.BLOCKS, 1.0F, 0.5F, 0);

                // The first branch covers a shortage of both; the final else is reached only when
                // the level suffices, so fuel must be what is lacking.
                if (player.experienceLevel < minimumLevel && (!enoughFuel || !player.getOffhandItem().is(Items.LAPIS_LAZULI))) {
                    player.displayClientMessage(Component.translatable("enchanting.not_enough_fuel_and_experience", minimumLevel, decreaseLevelsOrFuel), true);
                } else if (player.experienceLevel < minimumLevel) {
                    player.displayClientMessage(Component.translatable("enchanting.not_enough_experience", minimumLevel), true);
                } else {
                    player.displayClientMessage(Component.translatable("enchanting.not_enough_fuel", decreaseLevelsOrFuel), true);
                }
            } else {
                level.playSeededSound(null, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, SoundEvents.FLINTANDSTEEL_USE, SoundSource.BLOCKS, 1.0F, 0.75F, 0);
                if (itemstack.is(Items.BOOK)) {
                    player.displayClientMessage(Component.translatable("enchanting.do_not_books", decreaseLevelsOrFuel), true);
                }
            }
            // fullBookClosure is called through the class, so the flag it receives is not tied to
            // this table's position.
            ModEnchantingTableBlockEntity.fullBookClosure(false);
        } else {
            ModEnchantingTableBlockEntity.fullBookClosure(true);

            // Decrease fuel
            if (!player.isCreative()) {
                // Takes exactly the count that enoughFuel was checked against.
                offhandStack.shrink(decreaseLevelsOrFuel);
            }

            // Decrease experience
            player.onEnchantmentPerformed(itemstack, decreaseLevelsOrFuel);

            // A writable book is turned into an Enchanted Book
            if (itemstack.is(Items.WRITABLE_BOOK)) {
                // The enchanted book replaces the writable book in the hand, and resultStack is
                // re-pointed so the enchantments land on the new stack.
                player.setItemSlot(EquipmentSlot.MAINHAND, Items.ENCHANTED_BOOK.getDefaultInstance());
                resultStack = player.getItemBySlot(EquipmentSlot.MAINHAND);
            }

            for (int i = 0; i < list.size(); i++) {
                EnchantmentInstance enchantmentInstance = list.get(i);
                resultStack.enchant(enchantmentInstance.enchantment(), enchantmentInstance.level());
            }

            player.awardStat(Stats.ENCHANT_ITEM);
            if (player instanceof ServerPlayer) {
                // The trigger always reports 3 levels spent, whatever the actual cost.
                CriteriaTriggers.ENCHANTED_ITEM.trigger((ServerPlayer)player, resultStack, 3);
            }
            // Stores the player's seed as it stands after onEnchantmentPerformed; the next roll on
            // this block is seeded from it.
            this.enchantmentSeed.set(player.getEnchantmentSeed());
            level.playSeededSound(null, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, SoundEvents.ENCHANTMENT_TABLE_USE, SoundSource.BLOCKS, 1.0F, 1.0F, 0);
        }
    }

    /**
     * Power above 32 uses the treasure tag. At 48, which enchantPower returns for any raw power of
     * 45 or more, every possible enchantment is given at max level; 33 to 44 uses the standard
     * selection. At 32 or below, a 1 in 101 draw from a fresh Random gives all possible
     * enchantments, and otherwise AdditionalEnchantmentHelper's selection is used.
     */
    private List<EnchantmentInstance> getEnchantmentList(RegistryAccess registryAccess, ItemStack itemstack, int enchantmentPowerVal) {
        // A writable book is enchanted as if it were a plain book
        if (itemstack.is(Items.WRITABLE_BOOK)) {
            // Replaces only the local parameter, so the player's stack is untouched, and the book
            // rule at the end also applies to writable books.
            itemstack = Items.BOOK.getDefaultInstance();
        }
        // Enchantment list based on powerLevel
        this.random.setSeed(this.enchantmentSeed.get() + 3);
        // Because random was just reseeded, the same seed, item and power roll the same list,
        // apart from the 1 in 101 draw.
        Optional<HolderSet.Named<Enchantment>> optional;
        if (treasureEnchantPower) {
            // optional.get() below requires the chosen tag to exist in the registry.
            optional = registryAccess.lookupOrThrow(Registries.ENCHANTMENT).get(ModEnchantmentTags.IN_TREASURE_ENCHANTING_TABLE);
        } else {
            optional = registryAccess.lookupOrThrow(Registries.ENCHANTMENT).get(EnchantmentTags.IN_ENCHANTING_TABLE);
        }
        List<EnchantmentInstance> list;
        if (treasureEnchantPower)
            if (enchantmentPowerVal >= 48) {
                list = AdditionalEnchantmentHelper.selectAllPossibleEnchantmentAtMaxLvl(this.random, itemstack, optional.get().stream());
            } else {
                list = EnchantmentHelper.selectEnchantment(this.random, itemstack, enchantmentPowerVal, optional.get().stream());
            }
        else
            // 1 in 101 chance for all possible enchantments
            if (new Random().nextInt(101) == 100 && enchantmentPowerVal > 0) {
                list = AdditionalEnchantmentHelper.selectAllPossibleEnchantment(this.random, itemstack, enchantmentPowerVal, optional.get().stream());
            } else {
                list = AdditionalEnchantmentHelper.selectEnchantment(this.random, itemstack, enchantmentPowerVal, optional.get().stream());
            }
        // Books lose one random enchantment when more than one was rolled
        if (itemstack.is(Items.BOOK) && list.size() > 1) {
            // Removes the entry at a random index, so a book that rolled three enchantments keeps
            // two, while a single enchantment is always kept.
            list.remove(this.random.nextInt(list.size()));
        }
        return list;
    }

    public int getEnchantmentSeed() {
        // Returns the seed stored after the last successful enchant on this block.
        return this.enchantmentSeed.get();
    }

    /**
     * Sums the power bonus of each valid shelf, weighted by shelf type: plain bookshelves count
     * half, the enchanted bookshelf's bonus is divided by 1.1, and any other power source counts
     * one and a half times. With a bonus of 1 each, 20 plain shelves give 10 and 20 other shelves
     * give 30.
     */
    private int enchantPower(BlockPos pos, Level level) {
        float power = 0;
        // Uses the offsets and shelf check of the vanilla enchanting table, not this class's
        // copies.
        for(BlockPos blockpos : EnchantingTableBlock.BOOKSHELF_OFFSETS) {
            if (EnchantingTableBlock.isValidBookShelf(level, pos, blockpos)) {
                // Vanilla bookshelves: divide EPV by 2
                if (level.getBlockState(pos.offset(blockpos)).getBlock() == Blocks.BOOKSHELF) {
                    power += level.getBlockState(pos.offset(blockpos)).getEnchantPowerBonus(level, pos.offset(blockpos)) / 2F;
                // Enchanted Bookshelf: divide EPV by 1.1
                } else if (level.getBlockState(pos.offset(blockpos)).getBlock() == ModBlocks.ENCHANTED_BOOKSHELF.get()) {
                    power += level.getBlockState(pos.offset(blockpos)).getEnchantPowerBonus(level, pos.offset(blockpos)) / 1.1F;
                // else, multiply EPV by 1.5
                } else {
                    power += level.getBlockState(pos.offset(blockpos)).getEnchantPowerBonus(level, pos.offset(blockpos)) * 1.5F;
                }
            }
        }
        // A power of 45 or more is raised to the cap of 48
        if (power >= 45F) {
            // Raw powers from 45 up to 48 all return 48. The cast then truncates, so 31.9 becomes
            // 31.
            power = 48F;
        }
        return (int)power;
    }

    /**
     * Power 16 gives 15; power 40 takes the curve, -187.5 + 450 - 210 = 52.5, truncated to 52;
     * power 0 gives 0, raised to 3.
     */
    private int getMinimumLevel(int enchantmentPowerVal, ItemStack itemstack) {
        boolean writableBook =  itemstack.is(Items.WRITABLE_BOOK);
        int result;

        // Basic formula
        result = (int) (enchantmentPowerVal * 0.9375D);

        // If EPV is between 32 and 48, then apply this new formula which curves from (32, 30) to (48, 60)
        if (enchantmentPowerVal >= 32 && enchantmentPowerVal <= 48) {
            // At 32 this gives -120 + 360 - 210 = 30, the same as the basic formula, and at 48 it
            // gives -270 + 540 - 210 = 60.
            result = (int) (-0.1171875D * Math.pow(enchantmentPowerVal, 2.0D) + 11.25D * enchantmentPowerVal - 210.0D);
        }

        // Keeps minimum level at 3, and at 30 for writable books
        if (!writableBook && result < 3) {
            result = 3;
        } else if (writableBook && result < 30) {
            // A writable book below 30 is raised to 30, so turning one into an enchanted book
            // always needs at least 30 levels.
            result = 30;
        }

        return result;
    }

    /**
     * Power 0 gives 1 and power 31 gives 5.96, truncated to 5. In the upper range, power 32 gives
     * 6.16, truncated to 6, and power 48 gives 12.24, truncated to 12. Items other than writable
     * books pay at least 1.
     */
    private int getDecreaseLevelsOrFuel(int enchantmentPowerVal, ItemStack itemstack) {
        boolean writableBook =  itemstack.is(Items.WRITABLE_BOOK);
        int result;

        // Basic formula
        result = (int) (enchantmentPowerVal * 0.16D + 1);

        // If EPV is between 32 and 48, then apply this new formula which curves from (32, 6) to (48, 12)
        if (enchantmentPowerVal >= 32 && enchantmentPowerVal <= 48) {
            result = (int) (enchantmentPowerVal * 0.38D - 6);
        }

        // Keeps minimum decrease for writable books at 3
        if (writableBook && result < 3) {
            // Writable books pay at least 3 lapis and 3 levels, even at low power.
            result = 3;
        }

        return result;
    }
}
