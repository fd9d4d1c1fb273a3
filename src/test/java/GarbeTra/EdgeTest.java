/*
 * Checks Edge's order, by distance, then smaller id, then larger id, and that equals, hashCode and
 * compareTo ignore which id was given first.
 */
package GarbeTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EdgeTest {
	@Test
	public void ordersByDistThenSmallerThenLargerId() {
		assertTrue(new Edge(9, 8, 1.0).compareTo(new Edge(0, 1, 2.0)) < 0);
		assertTrue(new Edge(2, 9, 1.0).compareTo(new Edge(3, 4, 1.0)) < 0);
		// The smaller ids tie at 2, so the larger ids 5 and 4 decide.
		assertTrue(new Edge(5, 2, 1.0).compareTo(new Edge(2, 4, 1.0)) > 0);
	}

	@Test
	public void edgesAreEqualWhateverTheOrderOfTheirIds() {
		Edge a = new Edge(5, 3, 1.5);
		Edge b = new Edge(3, 5, 1.5);
		assertEquals(0, a.compareTo(b));
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		assertFalse(a.equals(new Edge(3, 5, 1.6)));
	}
}
