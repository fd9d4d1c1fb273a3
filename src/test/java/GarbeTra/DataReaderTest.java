/*
 * Checks that DataReader reads text with space, double-space or comma separators and libsvm-style
 * index:value rows into one dense matrix A, honours a row cap, writes random row samples and
 * builds random vectors. Each test first writes its input into a temporary folder, since
 * setDataStructure takes a path without the .txt extension.
 */
package GarbeTra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DataReaderTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Writes name.txt and returns its path without the extension, as setDataStructure takes it. */
	String write(String name, String text) throws Exception {
		File f = tmp.newFile(name + ".txt");
		Files.write(f.toPath(), text.getBytes());
		// Drops the four characters of ".txt".
		return f.getPath().substring(0, f.getPath().length() - 4);
	}

	DataReader load(int maxPts, String name, String text) throws Exception {
		DataReader r = new DataReader(maxPts);
		r.setDataStructure(write(name, text));
		return r;
	}

	@Test
	public void separatorsAndDenseLibsvmRowsGiveTheSameMatrix() throws Exception {
		double[][] expected = { { 1, 2.5, -3 }, { 0, 4, 5 } };
		String[] texts = { "1 2.5 -3\n0 4 5\n", "1  2.5  -3\n0  4  5\n", "1,2.5,-3\n0,4,5\n",
				"1 1:2.5 2:-3\n0 1:4 2:5\n" };
		for (int t = 0; t < texts.length; t++) {
			DataReader r = load(0, "sep" + t, texts[t]);
			assertEquals(texts[t], 2, r.N);
			// di2 counts the leading column too, so three values per row give 3.
			assertEquals(texts[t], 3, r.di2);
			for (int j = 0; j < 2; j++)
				assertArrayEquals(texts[t], expected[j], r.A[j], 0);
		}
	}

	@Test
	public void sparseRowsKeepAllTheirEntriesAndFillADenseMatrix() throws Exception {
		DataReader r = load(0, "sparse", "1 1:0.5 3:0.3\n0 2:4 3:1 4:2\n");
		assertEquals(2, r.N);
		// di2 is the largest index, 4, plus one; indices not written stay 0, and indA[1] holds the
		// indices given in the second row.
		assertEquals(5, r.di2);
		assertArrayEquals(new double[] { 1, 0.5, 0, 0.3, 0 }, r.A[0], 0);
		assertArrayEquals(new double[] { 0, 0, 4, 1, 2 }, r.A[1], 0);
		assertArrayEquals(new int[] { 2, 3, 4 }, r.indA[1]);
	}

	@Test
	public void rowCapKeepsTheFirstRowsAndZeroKeepsAll() throws Exception {
		String text = "1 1\n2 2\n3 3\n4 4\n5 5\n";
		// A cap of 2 keeps the first two rows in file order; a cap of 0 keeps all five.
		DataReader r = load(2, "cap", text);
		assertEquals(2, r.N);
		assertArrayEquals(new double[] { 2, 2 }, r.A[1], 0);
		assertEquals(5, load(0, "all", text).N);
	}

	@Test
	public void createRandomSampledWritesAtMostNEleOfTheRows() throws Exception {
		String text = "1 1\n2 2\n3 3\n4 4\n5 5\n";
		write("bench", text);
		String dir = tmp.getRoot().getPath() + File.separator;
		Set<String> rows = new HashSet<String>(Arrays.asList("1.0 1.0", "2.0 2.0", "3.0 3.0", "4.0 4.0", "5.0 5.0"));
		DataReader r = new DataReader(2);
		for (int nEle : new int[] { 3, 10 }) {
			// Output goes to benchRa.txt with values written as doubles; the reader's cap of 2
			// doesn't limit it, and asking for 10 of 5 rows writes all 5, none repeated.
			r.createRandomSampled(dir, "bench", nEle);
			List<String> out = Files.readAllLines(new File(dir + "benchRa.txt").toPath());
			assertEquals(Math.min(nEle, 5), out.size());
			assertEquals(out.size(), new HashSet<String>(out).size());
			assertTrue(rows.containsAll(out));
		}
	}

	@Test
	public void randomVectorHasDimensionEntriesAndLengthOneOverScale() throws Exception {
		DataReader r = load(0, "vec", "1 2 3 4\n5 6 7 8\n");
		double[] v = r.getDimRedRandVecReader(4);
		assertEquals(4, v.length);
		// An argument of 4 gives 4 entries and length 1/4.
		assertEquals(0.25, VectorOps.getLengthd(v), 1e-12);
	}
}
