/*
 * Checks Utils' three sorts on random arrays for ascending order and an index array that still
 * maps each slot to its original value, and checks bsearch against a linear scan over every range
 * and search value.
 */
package GarbeTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class UtilsTest {
	@Test
	public void sortsAscendingAndIndexStillTagsEachValue() {
		Random ra = new Random(3);
		for (int n : new int[] { 1, 2, 7, 100 }) {
			double[] orig = new double[n];
			for (int i = 0; i < n; i++)
				orig[i] = ra.nextInt(20) - 5; // duplicates and negatives
			for (int sort = 0; sort < 3; sort++) {
				double[] a = orig.clone();
				int[] index = new int[n];
				for (int i = 0; i < n; i++)
					index[i] = i;
				if (sort == 0)
					Utils.quicksort(a, index, 0, n - 1);
				else if (sort == 1)
					assertTrue(Utils.quicksort2(a, index, 0, n - 1));
				else
					Utils.heapsort(a, index);
				for (int i = 0; i < n; i++) {
					assertEquals("sort " + sort + " n " + n, orig[index[i]], a[i], 0);
					if (i > 0)
						assertTrue("sort " + sort + " n " + n, a[i - 1] <= a[i]);
				}
			}
		}
	}

	@Test
	public void bsearchGivesTheIndexOfTheValueOrOfTheFirstLargerOneInTheRange() {
		double[] a = { 1, 3, 5, 7, 9, 11, 13 };
		for (int low = 0; low < a.length; low++)
			for (int high = low; high < a.length; high++)
				for (int rs = 0; rs <= 14; rs++) {
					// First position in [low, high] holding a value of at least rs, or high + 1 if
					// none: low 0, high 2, rs 6 gives 3.
					int expected = low;
					while (expected <= high && a[expected] < rs)
						expected++;
					assertEquals(low + " " + high + " " + rs, expected, Utils.bsearch(a, rs, low, high));
				}
	}
}
