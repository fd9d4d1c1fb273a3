/*
 * Checks single linkage against a reference: load writes seeded points to a temporary file and
 * reads them back through DataReader, mstLengths computes sorted minimum spanning tree edge
 * lengths by Prim's algorithm, and the test requires all three HCAlgoSLC variants to return
 * exactly those lengths.
 */
package GarbeTra.Algorithms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import GarbeTra.DataReader;
import GarbeTra.VectorOps;

public class HCAlgoSLCTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** n points of dimension di in three groups, label column 0, loaded by DataReader. */
	static DataReader load(TemporaryFolder tmp, int n, int di, long seed) throws Exception {
		Random ra = new Random(seed);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			sb.append(0);
			for (int d = 0; d < di; d++)
				sb.append(' ').append(3 * (i % 3) + ra.nextDouble());
			sb.append('\n');
		}
		// The seed is part of the file name, so several loads into one folder don't overwrite each
		// other.
		String base = tmp.getRoot().getPath() + File.separator + "pts" + seed;
		Files.write(new File(base + ".txt").toPath(), sb.toString().getBytes());
		DataReader r = new DataReader(0);
		r.setDataStructure(base);
		return r;
	}

	/** The sorted edge lengths of a minimum spanning tree, by Prim over all pairs. */
	static double[] mstLengths(double[][] A) {
		int n = A.length;
		double[] best = new double[n];
		boolean[] in = new boolean[n];
		Arrays.fill(best, Double.MAX_VALUE);
		// Point 0 is taken first; from k = 1 on, each newly taken point's best is the length of
		// the tree edge that joins it.
		best[0] = 0;
		double[] res = new double[n - 1];
		for (int k = 0; k < n; k++) {
			int u = -1;
			for (int i = 0; i < n; i++)
				if (!in[i] && (u < 0 || best[i] < best[u]))
					u = i;
			in[u] = true;
			if (k > 0)
				res[k - 1] = best[u];
			for (int i = 0; i < n; i++)
				best[i] = Math.min(best[i], VectorOps.getDist(A[i], A[u]));
		}
		Arrays.sort(res);
		return res;
	}

	@Test
	public void allVariantsGiveTheMinimumSpanningTreeLengths() throws Exception {
		// 40 points are too few for projected sets, 150 are enough.
		for (int n : new int[] { 40, 150 }) {
			DataReader r = load(tmp, n, 3, n);
			HCAlgoSLC alg = new HCAlgoSLC();
			alg.setData(r);
			double[] mst = mstLengths(r.A);
			assertArrayEquals(mst, alg.clusterDiffSize(Integer.MAX_VALUE / 10).toArray(), 1e-9);
			assertArrayEquals(mst, alg.NoParaClusterDiffSize().toArray(), 1e-9);
			assertArrayEquals(mst, alg.NoParaClusterEdgeCount().toArray(), 1e-9);
			assertEquals(n - 1, mst.length);
		}
	}
}
