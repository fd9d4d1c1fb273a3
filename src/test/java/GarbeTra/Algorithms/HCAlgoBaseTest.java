/*
 * Exercises shared HCAlgoBase behaviour through an HCAlgoSLC instance: printing two edge lists
 * side by side, comparing double arrays with a relative tolerance, scoring how alike two edge
 * lists are, and edgeIsFrequent's count over per-point id lists. The tests set N, occSets and the
 * static minOccThres directly rather than loading data.
 */
package GarbeTra.Algorithms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import GarbeTra.Edge;
import gnu.trove.list.array.TIntArrayList;

public class HCAlgoBaseTest {
	HCAlgoBase alg = new HCAlgoSLC();

	@Test
	public void displayPrintsEachPairOfEdges() {
		ArrayList<Edge> li = new ArrayList<Edge>(Arrays.asList(new Edge(0, 1, 1.5), new Edge(3, 2, 2.5)));
		ArrayList<Edge> li2 = new ArrayList<Edge>(Arrays.asList(new Edge(1, 0, 1.5), new Edge(2, 4, 3.0)));
		// System.out is swapped for a buffer and restored in finally, so a throwing display cannot
		// leave later tests writing into the buffer.
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			alg.display(li, li2);
		} finally {
			System.setOut(old);
		}
		String[] lines = buf.toString().split("\\r?\\n");
		// Edge(3, 2) prints as 2 3, so the smaller id comes first; distances print as Java
		// doubles, 3.0 rather than 3.
		assertArrayEquals(new String[] { " Cluster comparision", "0: 0 1 1.5  -  0 1 1.5", "1: 2 3 2.5  -  2 4 3.0" },
				lines);
	}

	@Test
	public void areEqualComparesRelativeToSize() {
		double[] a = { 0.5, 100 };
		// A gap of 1e-6 on 100 passes but 0.01 fails, so the tolerance scales with the value; a
		// length mismatch or null gives false.
		assertTrue(alg.areEqual(a, new double[] { 0.5, 100.000001 }));
		assertFalse(alg.areEqual(a, new double[] { 0.5, 100.01 }));
		assertFalse(alg.areEqual(a, new double[] { 0.5 }));
		assertFalse(alg.areEqual(a, null));
	}

	@Test
	public void similarityGivesMeanAndMaxRelativeErrorAndShareOfSameEdges() {
		alg.N = 10;
		ArrayList<Edge> hc = new ArrayList<Edge>(Arrays.asList(new Edge(0, 1, 1), new Edge(2, 3, 2)));
		assertArrayEquals(new double[] { 0, 0, 1 }, alg.similarity(hc, hc), 1e-12);
		ArrayList<Edge> other = new ArrayList<Edge>(Arrays.asList(new Edge(1, 0, 1.5), new Edge(2, 4, 2)));
		// Edge(1, 0) equals Edge(0, 1), so one of two edges is shared (0.5); its distance 1.5
		// against 1 is a relative error of 0.5 and the other pair's is 0, giving mean 0.25 and max
		// 0.5.
		assertArrayEquals(new double[] { 0.25, 0.5, 0.5 }, alg.similarity(hc, other), 1e-12);
		// Ids 3, 25 against 5, 25: the shared 25 comes after the first list has run out.
		ArrayList<Edge> late1 = new ArrayList<Edge>(Arrays.asList(new Edge(0, 3, 1), new Edge(1, 5, 2)));
		ArrayList<Edge> late2 = new ArrayList<Edge>(Arrays.asList(new Edge(0, 5, 1), new Edge(1, 5, 2)));
		assertArrayEquals(new double[] { 0, 0, 0.5 }, alg.similarity(late1, late2), 1e-12);
	}

	@Test
	public void edgeIsFrequentCountsTheIdsOfOnlyOneListWhenAListRunsOutFirst() {
		alg.N = 6;
		// minOccThres is static, so this value stays set for any later test in the same JVM.
		HCAlgoBase.minOccThres = 1;
		int[][] ids = { { 0, 1, 2, 3 }, { 4, 5, 6, 7 }, { 0, 3 }, { 1, 2, 3, 4 }, { 0, 2 }, { 1, 3 } };
		alg.occSets = new TIntArrayList[ids.length];
		for (int i = 0; i < ids.length; i++)
			alg.occSets[i] = new TIntArrayList(ids[i]);
		// disjoint: 8 ids in one list only, halved, over round(0.75*4)=3 allowed
		assertEquals(4 / 3f, alg.edgeIsFrequent(0, 1), 1e-6);
		// the shorter list stops at 3, which the other list still holds: 0, 1, 2 and 4 differ
		assertEquals(1, alg.edgeIsFrequent(2, 3), 1e-6);
		assertEquals(1, alg.edgeIsFrequent(3, 2), 1e-6);
		// both lists stop on different ids
		assertEquals(1, alg.edgeIsFrequent(4, 5), 1e-6);
	}
}
