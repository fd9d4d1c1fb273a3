/*
 * Loads 120 generated points and checks that HCAlgoALC's clusterDiffSize and NoParaClusterDiffSize
 * give the same merge values, and that the first value equals the smallest squared distance
 * between any two points.
 */
package GarbeTra.Algorithms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import GarbeTra.DataReader;
import GarbeTra.VectorOps;

public class HCAlgoALCTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void exactAndProjectedAgreeAndFirstMergeIsTheClosestPair() throws Exception {
		DataReader r = HCAlgoSLCTest.load(tmp, 120, 4, 11);
		HCAlgoALC alg = new HCAlgoALC();
		alg.setData(r);
		double[] exact = alg.clusterDiffSize(Integer.MAX_VALUE / 10).toArray();
		// 120 points give 119 merges.
		assertEquals(119, exact.length);
		assertArrayEquals(exact, alg.NoParaClusterDiffSize().toArray(), 1e-9);

		double min = Double.MAX_VALUE;
		for (int i = 0; i < r.N; i++)
			for (int j = i + 1; j < r.N; j++)
				min = Math.min(min, VectorOps.getsquaredDist(r.A[i], r.A[j]));
		assertEquals(min, exact[0], 1e-12);
	}
}
