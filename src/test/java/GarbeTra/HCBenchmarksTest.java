/*
 * Runs HCBenchmarks.main on a temporary root folder in its path and create modes and checks what
 * it leaves: one row per set in databench/AllBenches.txt, one seven-column line per generated set
 * in each algorithm's Scale file, and the sets under data/. makeRoot supplies a fixed 60-point set
 * in data/dataHC for both modes.
 */
package GarbeTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HCBenchmarksTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A root with data/, databench/ and one fixed set of 60 points in three groups in data/dataHC. */
	File makeRoot() throws Exception {
		File root = tmp.newFolder("root");
		new File(root, "databench").mkdir();
		File hc = new File(root, "data/dataHC");
		hc.mkdirs();
		Random ra = new Random(7);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 60; i++)
			sb.append(i % 3).append(' ').append(5 * (i % 3) + ra.nextGaussian()).append(' ')
					.append(ra.nextGaussian()).append('\n');
		Files.write(new File(hc, "small.txt").toPath(), sb.toString().getBytes());
		return root;
	}

	/** The first two columns, N and dimension, of each line of a scale file. */
	List<String> sizes(File root, String algo) throws Exception {
		List<String> res = new ArrayList<String>();
		for (String line : Files.readAllLines(new File(root, "databench/" + algo + "Scale.txt").toPath())) {
			String[] cols = line.split(" ");
			assertEquals(line, 7, cols.length);
			res.add(cols[0] + " " + cols[1]);
		}
		return res;
	}

	List<String> dataFiles(File root) {
		String[] names = new File(root, "data").list();
		Arrays.sort(names);
		return Arrays.asList(names);
	}

	@Test
	public void pathBenchmarksOwnSetAndScaleSetsCappedByMaxpts() throws Exception {
		File root = makeRoot();
		HCBenchmarks.main(new String[] { "path", root.getPath(), "100" });

		List<String> rows = Files.readAllLines(new File(root, "databench/AllBenches.txt").toPath());
		assertEquals(1, rows.size());
		String[] cells = rows.get(0).split(" & ");
		assertEquals(11, cells.length);
		assertEquals(Arrays.asList("small", "60", "3"), Arrays.asList(cells).subList(0, 3));
		assertEquals(Arrays.asList("Yes", "Yes"), Arrays.asList(cells).subList(6, 8));
		// The row ends with a doubled backslash and a space, the LaTeX line break.
		assertEquals("Yes\\\\ ", cells[10]);

		List<String> expected = new ArrayList<String>();
		// With a cap of 100, every scale set has 100 points and the dimension falls from 100 to 10
		// over 14 sets.
		for (int d : new int[] { 100, 89, 74, 61, 51, 42, 35, 29, 24, 20, 17, 14, 12, 10 })
			expected.add("100 " + d);
		assertEquals(expected, sizes(root, "HCAlgoSLC"));
		assertEquals(expected, sizes(root, "HCAlgoALC"));
		// The 14 generated sets plus the dataHC folder.
		assertEquals(15, dataFiles(root).size());
	}

	@Test
	public void createLeavesAndBenchmarksOnlyTheSetsAskedFor() throws Exception {
		File root = makeRoot();
		Files.write(new File(root, "data/old.txt").toPath(), "1 2\n3 4\n".getBytes());
		HCBenchmarks.main(new String[] { "create", root.getPath(), "500", "12", "3", "40" });

		// The earlier old.txt is gone; names pad the point count to 8 and the dimension to 6
		// characters.
		assertEquals(Arrays.asList("Pts      40randDim    10.txt", "Pts      40randDim    12.txt",
				"Pts     500randDim     3.txt", "dataHC"), dataFiles(root));
		List<String> expected = Arrays.asList("500 3", "40 12", "40 10");
		assertEquals(expected, sizes(root, "HCAlgoSLC"));
		assertEquals(expected, sizes(root, "HCAlgoALC"));
		// The small set from dataHC is still benchmarked in create mode.
		assertTrue(Files.readAllLines(new File(root, "databench/AllBenches.txt").toPath()).get(0)
				.startsWith("small & 60 & 3 & "));
	}
}
