/*
 * Generates point files, then times the HCAlgoSLC and HCAlgoALC runs on files loaded through
 * DataReader and checks whether their results agree. main sets pathin, pathout and the static
 * maxPts from the arguments, and fills pathin through createBenchScale. It then runs runAllBench
 * over the dataHC folder and runAllBenchScale over pathin for each algorithm. Each file is loaded
 * into a new DataReader and handed to the algorithm with setData. Each run writes one line per
 * file: LaTeX table cells for runAllBench, space-separated numbers for the scale runs.
 */
package GarbeTra;

import GarbeTra.Algorithms.HCAlgoALC;
import GarbeTra.Algorithms.HCAlgoBase;
import GarbeTra.Algorithms.HCAlgoSLC;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Random;

public class HCBenchmarks {	
	String basicPath = "C:\\Users\\alice\\Desktop\\projects\\RandomProjectionsAndClustering\\paperDensity\\paperHCDensity\\";
	String pathin = basicPath + "data\\";
	String pathout = basicPath + "databench\\";
    String[] benches = { "gaussmatDim7", "dim512", "magic04", "svmguide3", "Aggregation", "Compound", "spiral"};
    final String runtimeFile = "runtime";
    final String clustersFile = "cris";
	/**
	 * Passed to each DataReader as its row cap. main reads it from the arguments, and sets it to 10000 for
	 * the scale runs.
	 */
	public static int maxPts;

	/**
	 * Times clusterDiffSize with a cap of Integer.MAX_VALUE / 10, then NoParaClusterDiffSize,
	 * then, for HCAlgoSLC only, NoParaClusterEdgeCount. It writes the times as LaTeX cells,
	 * followed by Yes or No from areEqual: the first result against the second, and the second
	 * against the third.
	 */
	void runAlgo(HCAlgoBase alg, BufferedWriter out) throws IOException {
		long st1 = System.currentTimeMillis();
		double[] hc1 = alg.clusterDiffSize(Integer.MAX_VALUE / 10).toArray();
		long st2 = System.currentTimeMillis();
		double[] hc2 = alg.NoParaClusterDiffSize().toArray();
		long st3 = System.currentTimeMillis();
		boolean areThesameEdge = false;
		if (alg instanceof HCAlgoSLC) {
			double[] hc3 = alg.NoParaClusterEdgeCount().toArray();
			areThesameEdge = alg.areEqual(hc2, hc3);
		}
		// st4 is read after the second areEqual call, so the third time includes that comparison.
		long st4 = System.currentTimeMillis();
		boolean areThesame = alg.areEqual(hc1, hc2);

		String binVal = (areThesame) ? "Yes" : "No";
		String binVal2 = (areThesameEdge) ? "Yes" : "No";
		out.write(" & " + outputSec(st2 - st1) + " &  " + outputSec(st3 - st2));
		if (alg instanceof HCAlgoSLC)
			out.write(" & " + outputSec(st4 - st3));
		out.write(" & " + binVal);
		if (alg instanceof HCAlgoSLC)
			out.write(" & " + binVal2) ;
	}

	/**
	 * Writes one row per file in dataHC: the name, N and di from HCAlgoSLC, then the cells from
	 * runAlgo for both algorithms. The two algorithm objects are reused across files and are given
	 * each new reader through setData.
	 */
	void runAllBench() {
		String pathHc = pathin +  "dataHC/";
		System.out.println(pathHc);
		File folder = new File(pathHc);
		HCAlgoSLC algslc = new HCAlgoSLC();
		HCAlgoALC algalc = new HCAlgoALC();
		try {
			FileWriter fstream = new FileWriter(pathout + "AllBenches"
					+ ".txt");
			BufferedWriter out = new BufferedWriter(fstream);

			// Only the text before the last dot is kept, and setDataStructure appends .txt, so
			// every file is read as name.txt. Names with no dot, or starting with one, are
			// skipped.
			for (final File fileEntry : folder.listFiles()) {
				String fileName = fileEntry.getName();
				int dotIndex = fileName.lastIndexOf('.');
				if (dotIndex > 0) {
					String benchname = fileName.subSequence(0, dotIndex)
							.toString();
					System.out.println("Read data " + benchname + " ");
					DataReader curr = new DataReader(maxPts);
					curr.setDataStructure(pathHc + benchname);
					algslc.setData(curr);
					out.write(benchname + " & " + algslc.N + " & " + algslc.di);
					runAlgo(algslc, out);
					algalc.setData(curr);
					runAlgo(algalc, out);
					out.write("\\\\ \n");
					out.flush();
				}
			}	
			out.close();
		} catch (IOException e) {
			System.err.println("Error: " + e.getMessage());
		}
	}

	void createRandomSampled() {
		String pathHc = pathin + "dataHC/";
		File folder = new File(pathHc);
		DataReader reader = new DataReader(Integer.MAX_VALUE);
		for (final File fileEntry : folder.listFiles()) {
			String fileName = fileEntry.getName();
			int dotIndex = fileName.lastIndexOf('.');
			if (dotIndex > 0) {
				String benchname = fileName.subSequence(0, dotIndex).toString();
				System.out.println("Read data " + benchname + " ");
				reader.createRandomSampled(pathHc, benchname, 10000);
			}
		}	
	}
 
	
	/**
	 * Milliseconds to seconds with one decimal: 1234 ms gives 12.34, which rounds to 12, giving
	 * 1.2.
	 */
	String outputSec(final long millis) {
		return "" + Math.round(millis * 1f / 100) * 1f / 10;
	}

	/**
	 * Writes one line per file in pathin: N, di, the two times, 1 or 0 for the first result
	 * against the second, then the third time and 1 or 0 for the first result against the third.
	 * For non-SLC algorithms st4 equals st3, so those last fields are 0.0 and 0.
	 */
	void runAllBenchScale(HCAlgoBase alg) {
		try {
			FileWriter fstream = new FileWriter(pathout + alg.getName()
					+ "Scale.txt");
			BufferedWriter out = new BufferedWriter(fstream);
			System.out.println("Algo " + alg.getName());

			File folder = new File(pathin);
			File[] flist = folder.listFiles();
			// The sort is descending and ignores case, so with the padded numbers from createFile
			// the largest point counts and dimensions run first.
			Arrays.sort(flist, new Comparator<File>() {
				public int compare(File f1, File f2) {
					return -f1.getName().compareToIgnoreCase(f2.getName());
				}
			});
			for (final File fileEntry : flist) {
				String fileName = fileEntry.getName();
				int dotIndex = fileName.lastIndexOf('.');
				if (dotIndex > 0) {
					String benchname = fileName.subSequence(0, dotIndex)
							.toString();
					System.out.println("Read data " + benchname + " ");
					DataReader curr = new DataReader(maxPts);
					curr.setDataStructure(pathin + benchname);
					
					alg.setData(curr);
					long st1 = System.currentTimeMillis();
					System.out.println("Naive");
					double[] hc1 = alg.clusterDiffSize(Integer.MAX_VALUE / 10).toArray();
					long st2 = System.currentTimeMillis();
					System.out.println("NoPara");
					double[] hc2 = alg.NoParaClusterDiffSize().toArray();
					long st3 = System.currentTimeMillis();
					long st4 = st3;
					boolean areThesameEdge = false;
					if (alg instanceof HCAlgoSLC) {
						double[] hc3 = alg.NoParaClusterEdgeCount().toArray();
						st4 = System.currentTimeMillis();
						areThesameEdge = alg.areEqual(hc1, hc3);
					}
					boolean areThesame = alg.areEqual(hc1, hc2);

					int binVal = (areThesame) ? 1 : 0;
					int binVal2 = (areThesameEdge) ? 1 : 0;
					out.write(alg.N + " " + alg.di + " " + outputSec(st2 - st1) + " " +
							outputSec(st3 - st2) + " " + binVal);
					out.write(" " + outputSec(st4 - st3) + " " + binVal2);
					out.write("\n");
					out.flush();
				}
			}
			out.close();
		} catch (IOException e) {
			System.err.println("Error: " + e.getMessage());
		}
	}

    /**
     * argv[2] becomes maxPts in every mode, and path and data set the same fields. With no
     * arguments maxPts stays 0, so createBenchScale clears pathin and writes no files.
     */
    public static void main(String argv[]) {
        System.out.println("Usage: path <path> <maxpts>    or    create <path> <maxpts> <maxdim>   <dimForPts> <ptsForDim>");

		HCBenchmarks bench = new HCBenchmarks();

		if (argv.length > 0) {
			if (argv[0].equals("path")) { // Update the paths
				String rootPath = argv[1];
				maxPts = Integer.parseInt(argv[2]);
				bench.pathin = rootPath + "/data/";
				bench.pathout = rootPath + "/databench/";
			} else if (argv[0].equals("create")) {
				String rootPath = argv[1];
				bench.pathin = rootPath + "/data/";
				bench.pathout = rootPath + "/databench/";
				maxPts = Integer.parseInt(argv[2]);
				// Create scale lines
				bench.createBenchScale(Integer.parseInt(argv[3]),
						Integer.parseInt(argv[2]), Integer.parseInt(argv[5]),
						Integer.parseInt(argv[4]));
			} else if (argv[0].equals("data")) { // Just need to update the
													// rootpath
				String rootPath = argv[1];
				bench.pathin = rootPath + "/data/";
				bench.pathout = rootPath + "/databench/";
				maxPts = Integer.parseInt(argv[2]);
			} else {
				System.out.println("First arg does not match.");
			}
			System.out.println("Pathin " + bench.pathin);
		}

		// Create lines, unless create has written the ones asked for
		if (argv.length == 0 || !argv[0].equals("create"))
			bench.createBenchScale(maxPts, maxPts, Math.min(1000, maxPts), 5); 

		 bench.runAllBench();
		// From here on, each DataReader in the scale runs keeps at most 10000 rows.
		maxPts = 10000;

		bench.runAllBenchScale(new HCAlgoSLC());
		maxPts = 10000;
		bench.runAllBenchScale(new HCAlgoALC());

        System.out.println("Done");

    }

    /**
     * Writes two series of uniform files. In the first, N grows from 500 by a factor of 1.2 at
     * dimension d0pts. In the second, the dimension grows from 10 by 1.2 at n0dim points. Each
     * series ends with the maximum itself when the last step fell below it; for maxn 1000 the
     * counts are 500, 600, 720, 864 and 1000.
     */
    void createBenchScale(int maxd, int maxn, int n0dim,
			int d0pts) {

		// Clean directory
		File f = new File(pathin);
		for (File file : f.listFiles()) 
			file.delete();
		
		// n plot
		double currn = 500;
		float factor = 1.2f;
		while (currn < maxn) {
			createFile(d0pts,(int) currn);
			currn *= factor;
		}
		if (currn / factor < maxn)
			createFile(d0pts, maxn);

		double currd = 10;
		while (currd < maxd) {
			createFile((int) currd, n0dim);
			currd *= factor;
		}
		if (currd / factor < maxd)
			createFile(maxd, n0dim);
	}

	/**
	 * Points come in blocks of N / nClusters. At each later block start, every center coordinate
	 * moves up by a value in [0, 10), and each coordinate is its center plus standard Gaussian
	 * noise. For N 1000 and 4 clusters, the shifts come at points 250, 500 and 750. If N is below
	 * nClusters the block size is 0, and the modulus throws ArithmeticException, which the catch
	 * prints.
	 */
	void createFileGaussian(int dim, int N, int nClusters) {
		try {
			// Clean directory
			File f = new File(pathin);
			for (File file : f.listFiles()) 
				file.delete();
		
			FileWriter fstream = new FileWriter(pathin + "GaussianPts" +  String.format("%1$8s",N)
					+ "randDim" + String.format("%1$6s",dim)  + ".txt");
			BufferedWriter out = new BufferedWriter(fstream);
			Random ra = new Random();
			double [] centers = new double[dim];
			for (int ipt = 0; ipt < N; ipt++) {
				if (ipt % (N/nClusters) == 0 && ipt > 0) {
					for (int d = 0; d < dim; d++) {
						centers[d] += 10*Math.random();
					}
				}
				for (int d = 0; d < dim; d++) {
					double number = centers[d]+ra.nextGaussian();
					out.write((number) + " ");
				}
				out.write("\n");
			}
			out.close();
		} catch (Exception e) {// Catch exception if any
			System.err.println("Error : " + e.toString());
		}
	}
	
	/**
	 * Each point draws one offset in [0, 1) and adds a fresh value in [0, 1) per coordinate, so
	 * the coordinates lie in [0, 2) around that offset, rounded to six decimals.
	 */
	void createFile(int dim, int N) {
		try {
			// %1$8s and %1$6s pad N and dim with leading spaces to fixed widths, so name order
			// follows numeric order.
			FileWriter fstream = new FileWriter(pathin + "Pts" +  String.format("%1$8s",N)
					+ "randDim" + String.format("%1$6s",dim)  + ".txt");
			BufferedWriter out = new BufferedWriter(fstream);
			for (int ipt = 0; ipt < N; ipt++) {
				double offset = Math.random();
				for (int d = 0; d < dim; d++) {
					double number = Math.round((offset+Math.random())*1e6)*1f/1e6f;
					out.write((number) + " ");
				}
				out.write("\n");
			}
			out.close();
		} catch (Exception e) {// Catch exception if any
			System.err.println("Error : " + e.toString());
		}
	}
}
