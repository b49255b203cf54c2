/*
 * Collects a stream into a boolean[] that holds the predicate result for each element in encounter
 * order.
 */
package de.teldenix.shared;

import java.util.BitSet;
import java.util.function.Predicate;
import java.util.stream.Collector;

import javax.annotation.Nonnull;

public class StreamUtils {
	
	@Nonnull
	public static <T> Collector<T, ?, boolean[]> toBooleanArray(@Nonnull Predicate<? super T> predicate) {
		
		class Acc {
			BitSet bs = new BitSet();
			int    count;
		}
		
		// Only true bits are stored and count keeps the length; the combiner shifts acc2's bits by
		// acc1.count, e.g. acc1 with 3 elements and acc2 bit 1 set give index 4.
		return Collector.of(Acc::new, (acc, t) -> {
			acc.bs.set(acc.count++, predicate.test(t));
		} , (acc1, acc2) -> {
			acc2.bs.stream().forEach(i -> acc1.bs.set(i + acc1.count));
			acc1.count += acc2.count;
			return acc1;
		} , acc -> {
			boolean[] res = new boolean[acc.count];
			acc.bs.stream().forEach(i -> res[i] = true);
			return res;
		});
	}
}
