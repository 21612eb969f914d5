// Stand-in for Fabric API's block API lookup: providers by block entity type, found at a position.
package net.fabricmc.fabric.api.lookup.v1.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;

public final class BlockApiLookup<A, C> {
	private final Map<class_2591<?>, BiFunction<class_2586, C, A>> providers = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends class_2586> void registerForBlockEntity(BiFunction<? super T, C, A> provider, class_2591<T> type) {
		providers.put(type, (BiFunction<class_2586, C, A>) provider);
	}

	/**
	 * Only providers registered for the block entity's type are tried, whereas Fabric API's lookup
	 * also tries block and fallback providers.
	 */
	public A find(class_1937 level, class_2338 pos, C context) {
		class_2586 be = level.method_8321(pos);
		BiFunction<class_2586, C, A> provider = be == null ? null : providers.get(be.method_11017());
		return provider == null ? null : provider.apply(be, context);
	}
}
