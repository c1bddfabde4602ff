/*
 * Turns a held mysterious bundle into a vanilla bundle filled with random loot when the player
 * uses it. use first calls setMysteriousBundleTiers with the type given at construction, which
 * sets the experience reward, the coloured bundle stack and five loot pools.
 * getMysteriousBundleContent then rolls stacks from those pools through
 * randomItemStackPlusSubtract until a random item budget is spent. All roll state lives in
 * instance fields shared by every use of this item, and use holds the item's lock while it runs.
 */
package net.lorroro.grapeflavored.item.custom;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.NotNull;

public class MysteriousBundle extends Item {

    /**
     * Read only in use, so a value other than "common", "rare" or "epic" throws
     * IllegalArgumentException on the first use, not in the constructor.
     */
    String mysteriousBundleType;

    public MysteriousBundle(Properties pProperties, String type) {
        super(pProperties);
        mysteriousBundleType = type;

    }

    final Random random = new Random();
    /**
     * Replaced by a new stack on every use and returned, with its contents set, in place of the
     * held item.
     */
    ItemStack mysteriousBundle;
    int xp;
    /**
     * Item budget left for the current roll; randomItemStackPlusSubtract lowers it by each stack's
     * count, so the counts of all rolled stacks add up to what was spent.
     */
    int maxItems;

    /**
     * Loot pools by rarity, filled by setMysteriousBundleTiers; a pool is indexed uniformly, so in
     * a four-item pool each item comes up a quarter of the times that pool is rolled.
     */
    List<Item> tier1;
    List<Item> tier2;
    List<Item> tier3;
    List<Item> tier4;
    List<Item> tier5;

    /**
     * Must run before getMysteriousBundleContent, which reads every field set here; the string
     * comparison is case-sensitive.
     */
    public void setMysteriousBundleTiers(String mysteriousBundleTier){
        if(mysteriousBundleTier.equals("common")){
            mysteriousBundle = Items.BUNDLE.getDefaultInstance();
            xp = 3;

            tier1 = List.of(Items.DIRT, Items.COARSE_DIRT, Items.CLAY_BALL, Items.COPPER_NUGGET);
            tier2 = List.of(Items.FLINT, Items.BONE, Items.IRON_NUGGET, Items.GOLD_NUGGET);
            tier3 = List.of(Items.GUNPOWDER, Items.SPIDER_EYE, Items.INK_SAC, Items.COAL);
            tier4 = List.of(Items.EMERALD, Items.LAPIS_LAZULI, Items.EXPERIENCE_BOTTLE, Items.GLOW_INK_SAC);
            tier5 = List.of(Items.GOLDEN_APPLE, Items.TNT, Items.DIAMOND, Items.BREWER_POTTERY_SHERD);

        }else if (mysteriousBundleTier.equals("rare")){
            xp = 6;
            mysteriousBundle = Items.BLUE_BUNDLE.getDefaultInstance();

            tier1 = List.of(Items.SAND, Items.GRAVEL, Items.BRICK, Items.COPPER_INGOT);
            tier2 = List.of(Items.COAL, Items.APPLE, Items.IRON_INGOT, Items.GOLD_INGOT);
            tier3 = List.of(Items.EMERALD, Items.EXPERIENCE_BOTTLE, Items.REDSTONE, Items.QUARTZ);
            tier4 = List.of(Items.GLOWSTONE_DUST, Items.SLIME_BALL, Items.LAPIS_LAZULI, Items.FIRE_CHARGE);
            tier5 = List.of(Items.DIAMOND_BLOCK, Items.GOLD_BLOCK, Items.IRON_BLOCK, Items.LAPIS_BLOCK);

        }else if(mysteriousBundleTier.equals("epic")){
            xp = 100;
            mysteriousBundle = Items.PURPLE_BUNDLE.getDefaultInstance();

            tier1 = List.of(Items.IRON_INGOT, Items.GOLD_INGOT);
            tier2 = List.of(Items.EXPERIENCE_BOTTLE, Items.EMERALD);
            tier3 = List.of(Items.PHANTOM_MEMBRANE, Items.SLIME_BALL);
            tier4 = List.of(Items.GOLDEN_CARROT, Items.RESIN_CLUMP);
            tier5 = List.of(Items.DIAMOND_BLOCK, Items.ENCHANTED_GOLDEN_APPLE);

        }else{ throw new IllegalArgumentException("Mysterious Bundle can only be common, rare or epic!");}
    }

    @Override
    public synchronized @NotNull InteractionResult use(@NotNull Level pLevel, Player pPlayer, @NotNull InteractionHand pHand) {

        // Re-run on each use so mysteriousBundle is a new default stack rather than the one handed
        // out on an earlier use.
        setMysteriousBundleTiers(mysteriousBundleType);
        pPlayer.giveExperiencePoints(xp);

        pPlayer.playSound(SoundEvents.EXPERIENCE_ORB_PICKUP, 0.075F, random.nextFloat(0.75F, 1.1F));
        pPlayer.playSound(SoundEvents.BUNDLE_DROP_CONTENTS);

        // The filled bundle takes the place of the stack in the hand that was used.
        pPlayer.setItemInHand(pHand, getMysteriousBundleContent());

        return InteractionResult.SUCCESS;
    }

    //Bundle Mechanics, chances are set at 65% to get tier1, 15% tier2, 12.5% tier3, 6.5% tier4 and 1% tier5.
    //If nothing could be rolled at all you get an EMERALD BUNDLE
    private ItemStack getMysteriousBundleContent(){
        //10% chance of a full 64 item bundle, otherwise 24 to 31 items
        if (random.nextInt(1, 101) <= 10){
            maxItems = 64;
        }else {
            maxItems = random.nextInt(24, 32);
        }
        ArrayList<ItemStack> loot = new ArrayList<>();
        // Ends either when the budget reaches exactly zero, which the maxItems >= subtract checks
        // keep from being overshot, or when the final else branch forces it to zero.
        while (maxItems != 0){
            // For example, a budget of 64 rolling 950 with subtractTier4 = 10 takes a tier4 stack
            // of 10 and leaves 54, still at least 48, so the next roll is again drawn from 926 to
            // 1000.
            int chance;
            //While 48 or more items are left, only the higher tiers can be rolled
            if(maxItems < 48)
                chance = random.nextInt(1, 1001);
            else
                chance = random.nextInt(926, 1001);

            // The upper bound is exclusive, so tier1 and tier2 stacks hold 2 to 12 items, tier3 8
            // to 18 and tier4 7 to 14.
            int subtractTier1 = random.nextInt(2, 13);
            int subtractTier2 = random.nextInt(2, 13);
            int subtractTier3 = random.nextInt(8, 19);
            int subtractTier4 = random.nextInt(7, 15);
            // Tier5 always costs one unit of budget and yields a single-item stack.
            int subtractTier5 = 1;
            //Tiers for loot generation, one if goes by one, starting at tier1
            if(chance <= 650 && maxItems >= subtractTier1){
                // Taken for chance 1 to 650 when the budget covers the rolled size; otherwise the
                // later branches are tried.
                loot.add(randomItemStackPlusSubtract(tier1, subtractTier1));
            }
            else if (chance >= 651 && chance <= 800 && maxItems >= subtractTier2){
                loot.add(randomItemStackPlusSubtract(tier2, subtractTier2));
            }
            else if (chance >= 801 && chance <= 925 && maxItems >= subtractTier3) {
                loot.add(randomItemStackPlusSubtract(tier3, subtractTier3));
            }
            else if(chance >= 926 && chance <= 990 && maxItems >= subtractTier4) {
                loot.add(randomItemStackPlusSubtract(tier4, subtractTier4));
            }
            else if(chance >= 990 && maxItems >= subtractTier5) {
                loot.add(randomItemStackPlusSubtract(tier5, subtractTier5));
            }
            //If there isn't enough room to pass the loot boxes, kick me out of the while
            else{
                // For example, 10 items left, chance 300 and subtractTier1 = 12: tier1 fails its
                // size check, every later branch fails its chance range, so the roll stops with
                // those 10 items left over.
                maxItems = 0;
            }

        }
        //If nothing was rolled, fill the bundle with 14 emeralds
        if(loot.isEmpty())loot.add(new ItemStack(Items.EMERALD, 14));

        //Finally creates the mysteriousBundle with BundleContents
        BundleContents.Mutable mutableContents = new BundleContents.Mutable(BundleContents.EMPTY);
        // Each rolled stack is offered to the bundle through tryInsert, which decides how much of
        // it fits.
        for (ItemStack s : loot){
            mutableContents.tryInsert(s);
        }
        BundleContents contents = mutableContents.toImmutable();

        // Writes the contents onto the stack built by setMysteriousBundleTiers, which sets the
        // bundle colour.
        mysteriousBundle.set(DataComponents.BUNDLE_CONTENTS, contents);

        return mysteriousBundle;
    }
    //Random loot boxes selector
    private ItemStack randomItemStackPlusSubtract(List<Item> list, int subtract){
        // Every caller checks maxItems >= subtract first, so this never takes the budget below
        // zero.
        maxItems -= subtract;
        // nextInt(0, size) picks each index with equal chance, and the stack count is the same
        // number taken from the budget.
        return new ItemStack(list.get(random.nextInt(0, list.size())),subtract);
    }
}
