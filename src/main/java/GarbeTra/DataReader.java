package GarbeTra;

import gnu.trove.list.TIntList;
import gnu.trove.list.array.TIntArrayList;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Loads whitespace- or comma-separated data files into row arrays. The first column is treated as
 * the class column.
 */
public class DataReader {
	private boolean isSparse; // False for full
	double maxEle;
	public int di2; // Dimension of the data
	public int currdi;
	public int N;
	public double[][] A; // The data matrix
	public double[][] fullA; 
	public int[][] indA;
	public boolean useSparse;
	public long projectDuration;
	/**
	 * Cap on the number of rows readfile keeps per file. Zero or negative never reaches 0 when
	 * counted down, so it imposes no cap.
	 */
	int maxNEle;																	 
	private Random rand = new Random();
	public DataReader(int maxPts) {
		maxNEle = maxPts;
	}

	/**
	 * Only "k:v" tokens count, and a single k that differs from its position is enough. "1 1:0.5
	 * 2:0.3" is dense; "1 1:0.5 3:0.3" is sparse. readfile checks only the first line.
	 */
	boolean isSparse(String[] tokens) {
		boolean isSparse = false;
		for (int i = 1; i < tokens.length; i++) {
			String[] parts = tokens[i].split(":");
			if (parts.length == 2) {
				int irow = Integer.parseInt(parts[0]);
				if (irow != i) {
					isSparse = true;
					break;
				}
			}
		}
		return isSparse;
	}

	// Write a randomly sampled subset of at most nEle rows of the data set
	public void createRandomSampled(String path, String benchname, int nEle) {
		// Lifts the row cap so every row is available to the shuffle, not just the first ones.
		maxNEle = Integer.MAX_VALUE;
		ArrayList<double[]> matrix = readfile(path + benchname + ".txt");
		N = matrix.size();
		// Requires at least one row.
		int dim = matrix.get(0).length;
		ArrayList<Integer> randomNumber = new ArrayList<Integer>(N);
		for (int i = 0; i < N; i++) {
			randomNumber.add(i);
		}
		// Unseeded shuffle, so each run writes a different sample. The output is named benchname +
		// "Ra.txt" and holds min(nEle, N) rows narrowed to float.
		Collections.shuffle(randomNumber);
		try {
			FileWriter fstream = new FileWriter(path + benchname + "Ra.txt");
			BufferedWriter out = new BufferedWriter(fstream);
			for (int i = 0; i < Math.min(nEle, N); i++) {
				int numb = randomNumber.get(i);
				double[] currRow = matrix.get(numb);
				out.write("" + (float) currRow[0]);
				for (int j = 1; j < dim; j++)
					out.write(" " + (float) currRow[j]);
				out.write("\n");
			}
			out.close();
		} catch (IOException e) {
			System.err.println("Error: " + e.getMessage());
		}
	}

	ArrayList<double[]> readfile(String path) {
		boolean isGisette = path.contains("isette")
				|| path.contains("ScaleDimensions");
		boolean isParkinson = path.contains("parkinson");
		boolean isComm = path.contains("communities");
		boolean isMagic04 = path.contains("magic04");
		boolean isMusk = path.contains("Musk");
		boolean isSkin = path.contains("SkinNonSkin");
		boolean isMadel = path.contains("adelon");
		if (isMadel) {System.out.println(""); }
		ArrayList<double[]> matrix = new ArrayList<double[]>();
		try (BufferedReader bis = new BufferedReader(new FileReader(path))) {
			String input = bis.readLine();
			if (input == null) {
				return (matrix);
			}
			// "\\s\\s" is tried first, so a double space is one separator. Three spaces leave an
			// empty token, which the parse loop skips.
			String[] tokens = input.split("\\s\\s|\\s|,");
			isSparse = isSparse(tokens);
			int maxreadEle = maxNEle;

			// Row width is fixed by the first line. Longer rows are cut at nFeat and shorter ones
			// are zero-padded. Sparse rows keep each of their own entries.
			int nFeat = tokens.length; // Number of all attributes (1st column is the labels)
			if (isGisette) {
				nFeat = 5001;
				isSparse = false;
			}
			// Double.MIN_VALUE is the smallest positive double, so maxEle never ends below it. The
			// label column also feeds maxEle.
			maxEle = Double.MIN_VALUE;
			di2 = 0;
			int sumClassLabels = 0;
			String[] labels = null;
			int currrow = 0;
			do {
				currrow++;
				tokens = input.split("\\s\\s|\\s|,");
				// Keeps token 0 and tokens from index 3 on.
				if (isMusk) { // Drop the second and third elements
					int ns = 0;
					List<String> list = new ArrayList<String>();
					for (String token : tokens) {
						if (ns == 0 || ns > 2)
							list.add(token);
						ns++;
					}
					tokens = list.toArray(new String[list.size()]);
				}
				// A blank line splits into one empty token.
				if (tokens.length > 0 && input.length() > 0) {
					double[] rows = new double[isSparse ? tokens.length : nFeat];
					double[] ind = isSparse ? new double[tokens.length] : null;
					for (int i = 0; i < tokens.length; i++) {
						if (i < rows.length) { // Ignore elements beyond nFeat
							// Column 3 of this set is never parsed and stays 0.
							if (!(i == 3 && isComm)) {
								String[] parts = tokens[i].split(":");
								double tmpf = 0;
								if (parts.length == 2) {
									tmpf = Double.parseDouble(parts[1]);
									int irow = Integer.parseInt(parts[0]);
									if (irow > di2)
										di2 = irow;
									if (isSparse) {
										ind[i] = irow;
										rows[i] = tmpf;
									} else
										rows[irow] = tmpf;
								} else if (parts.length == 1) {
									if (parts[0].length() == 0)
										continue; // Skip extra spaces
									tmpf = Double.parseDouble(parts[0]);
									rows[i] = tmpf;
									if (i == 0) { // Only for the first column
										if (Math.abs(tmpf) <= 1)
											sumClassLabels += tmpf;
									}
								}
								else System.out.println(" Parser error");
								if (tmpf > maxEle) {
									maxEle = tmpf;
								}
							}
						}
					}
					// The swap runs before the jitter, so the value moved into column 0 is
					// jittered and the one moved to column 122 is not.
					if (isComm)
						switchCol(rows, 122);
					if (isComm) { // Add a small random value to the first 122 columns
						for (int j = 0; j < 122; j++) {
							rows[j] += Math.random() / 100;
						}
					}

					if (isMagic04)
						switchCol(rows, 10);
					if (isParkinson)
						switchCol(rows, 5);
					if (isSkin)
						switchCol(rows, 3);
					matrix.add(rows);
					if (isSparse)
						matrix.add(ind);

					// Only non-empty rows count toward the cap. In sparse mode each row adds two
					// list entries but counts once.
					maxreadEle--;
					if (maxreadEle == 0)
						break;
				} else {
					System.out.println("Empty row: Nb: " + currrow + "   row:"
							+ input);
				}
			} while ((input = bis.readLine()) != null);
		} catch (IOException ex) {
			System.out.println(ex);
		}
		return (matrix);
	}

	void switchCol(double[] row, int ind) {
		double tmp = row[0];
		row[0] = row[ind];
		row[ind] = tmp;
	}

	/**
	 * Returns di2 Gaussian entries scaled to Euclidean length 1/scale. For example, scale 2 gives
	 * length 0.5.
	 */
	public double[] getDimRedRandVecReader(double scale) {
		double sum = 0;
		double[] currRp = new double[di2];
		for (int i = 0; i < di2; i++) {
			double gauss = rand.nextGaussian();
			currRp[i] = gauss;
			sum += gauss * gauss;
		}
		sum = scale * Math.sqrt(sum);
		for (int i = 0; i < di2; i++) {
			currRp[i] /= sum;
		}
		return currRp;
	}

	// Read in data into fullA and A.
	public void setDataStructure(String fName) {
		System.gc(); 
		ArrayList<double[]> matrix = readfile(fName + ".txt");
		N = matrix.size();
		if (!isSparse) {
			// Width includes the label column because it comes from the first row's length
			// (nFeat).
			di2 = matrix.get(0).length;
			fullA = new double[N][di2];
			for (int j = 0; j < N; j++) {
				double[] pt = matrix.get(j);
				for (int i = 0; i < di2; i++)
					fullA[j][i] = pt[i];
			}
			A = fullA;
		}
		if (isSparse) {
			fullA = new double[N][];
			indA = new int[N][];
			// A holds the rows dense, as in the full case: the label in column 0 and each value
			// at its index, so the width is the largest index plus one.
			A = new double[N / 2][++di2];
			// The list alternates value rows and index rows, hence the step of 2 and the halving
			// of N below.
			for (int j = 0; j < N; j += 2) {
				int jind = j / 2;
				double[] pt = matrix.get(j);
				double[] ind = matrix.get(j + 1);
				fullA[jind] = new double[pt.length-1];
				indA[jind] = new int[pt.length-1];
				int i = 1;
				while (i < pt.length) {
					fullA[jind][i - 1] = pt[i];
					indA[jind][i - 1] = (int) ind[i];
					A[jind][indA[jind][i - 1]] = pt[i];
					i++;
				}
				// Set last, since a skipped empty token leaves index 0 with the value 0.
				A[jind][0] = pt[0];
			}
			N /= 2;
		}
		// projectDuration covers only building the index list.
		long start = System.nanoTime();
		TIntList ptInd = new TIntArrayList(N);
		for (int k = 0; k < N; k++) {
			ptInd.add(k);
		}
		long end = System.nanoTime();
		projectDuration = end - start;
		// Static, so the latest setDataStructure call sets the dimension for every user of
		// VectorOps.
		VectorOps.di = di2;
		matrix = null;
		System.gc();
	}

	/**
	 * Thirteen fixed rows: seven with positive first columns 1..64 and six with negative first
	 * columns -2..-64.
	 */
	ArrayList<double[]> getTestData() {
		ArrayList<double[]> matrix = new ArrayList<double[]>();		
		double[] a1 = {1, 0, 0};
		matrix.add(a1);
		double[] a2 = {2, 0, 0};
		matrix.add(a2);
		double[] a3 = {4, 1, 0};
		matrix.add(a3);
		double[] a4 = {8, 0, 2};
		matrix.add(a4);
		double[] a5 = {16, 4, 0};
		matrix.add(a5);
		double[] a6 = {32, 0, 8};
		matrix.add(a6);
		double[] a7 = {64, 16, 0};
		matrix.add(a7);
		
		double[] b1 = {-2, 0, 0};
		matrix.add(b1);
		double[] b2 = {-4, 1, 0};
		matrix.add(b2);
		double[] b3 = {-8, 0, 2};
		matrix.add(b3);
		double[] b4 = {-16, 4, 0};
		matrix.add(b4);
		double[] b5 = {-32, 0, 8};
		matrix.add(b5);
		double[] b6 = {-64, 16, 0};
		matrix.add(b6);
		return matrix;
	}
}
