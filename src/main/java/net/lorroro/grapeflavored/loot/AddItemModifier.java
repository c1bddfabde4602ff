package net.lorroro.grapeflavored.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The "add_item" global loot modifier: when every condition passes, one of its item is added to the
 * generated loot.
 */
public class AddItemModifier extends LootModifier {
    /**
     * Memoized, so the registered serializer and codec() hand out the same codec. The item is written
     * by its registry id under "item", after the conditions.
     */
    public static final Supplier<MapCodec<AddItemModifier>> MAP_CODEC_SUPPLIER = Suppliers.memoize(() -> RecordCodecBuilder.mapCodec(inst -> codecStart(inst)
            .and(ForgeRegistries.ITEMS.getCodec().fieldOf("item").forGetter(m -> m.item))
            .apply(inst, AddItemModifier::new)));

    /**
     * Written and read by registry id, so it must be a registered item.
     */
    private final Item item;

    /**
     * The conditions go to LootModifier, which tests them before doApply runs.
     */
    public AddItemModifier(LootItemCondition[] conditions, Item item) {
        super(conditions);
        this.item = item;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // The conditions were already tested by LootModifier.apply, so reaching here means they all passed.
        generatedLoot.add(new ItemStack(this.item));
        // One item with a count of 1 is appended. Nothing in the generated loot is removed or
        // changed, and the same list is returned.
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return MAP_CODEC_SUPPLIER.get();
    }
}
