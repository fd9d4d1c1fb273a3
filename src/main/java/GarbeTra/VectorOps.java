/*
 * Provides static helpers for dense vector arithmetic: differences, sums, copies, norms, squared
 * and plain distances, dot products and scalar products. Most of them loop over the shared static
 * di, which AbstractAlgorithm.setData assigns. The variants ending in d instead take their length
 * from one argument's array.
 */
package GarbeTra;

public class VectorOps {
	/**
	 * Until di is assigned it stays zero, so the di-based methods touch no entries and return
	 * empty arrays or zero.
	 */
	public static int di = 0;
	public static double[] getDiff(double[] vecPt1, double[] vecPt2) {		
		double[] diff = new double[di];
		for (int j = 0; j < di; j++) {
			diff[j] = vecPt1[j] - vecPt2[j];
		}
		return diff;
	}

	
	/**
	 * This accumulates into the second argument in place, and vecPt1 is only read.
	 */
	public static void add(double[] vecPt1, double[] vecPt2) {
		for (int j = 0; j < di; j++) {
			vecPt2[j] += vecPt1[j];
		}
	}
	
	public static double[] addN(double[] vecPt1, double[] vecPt2) {
		double[] res= new double[di];
		for (int j = 0; j < di; j++) {
			res[j] = vecPt2[j] + vecPt1[j];
		}
		return res;
	}
	
	public static double[] addNd(double[] vecPt1, double[] vecPt2) {
		int ndi = vecPt1.length;
		double[] res= new double[ndi];
		for (int j = 0; j < ndi; j++) {
			res[j] = vecPt2[j] + vecPt1[j];
		}
		return res;
	}
	
	/**
	 * The source is the first argument and the destination the second.
	 */
	public static void copy(double[] vecPt1, double[] vecPt2) {
		for (int j = 0; j < di; j++) {
			vecPt2[j] = vecPt1[j];
		}
	}
	
	/**
	 * The length comes from vecPt1, so vecPt2 must be at least as long.
	 */
	public static void copyd(double[] vecPt1, double[] vecPt2) {
		int ndi = vecPt1.length;
		for (int j = 0; j < ndi; j++) {
			vecPt2[j] = vecPt1[j];
		}
	}
	
	public static double getLength(double[] vecPt) {
		double dist = 0;
		
		for (int j = 0; j < di; j++) {
			dist += vecPt[j] * vecPt[j];
		}
		return Math.sqrt(dist);
	}
	public static double getLengthd(double[] vecPt) {
		double dist = 0;
		int ndi = vecPt.length;
		for (int j = 0; j < ndi; j++) {
			dist += vecPt[j] * vecPt[j];
		}
		return Math.sqrt(dist);
	}
	public static double getDist(double[] vecPt1, double[] vecPt2) {
		double dist = 0.0;
		for (int j = 0; j < di; j++) {
			dist += (vecPt1[j] - vecPt2[j]) * (vecPt1[j] - vecPt2[j]);
		}
		dist = Math.sqrt(dist);
		return dist;
	}
	/**
	 * This matches getDist without the square root, and HCAlgoALC uses it for edge costs and
	 * cluster centers.
	 */
	public static double getsquaredDist(double[] vecPt1, double[] vecPt2) {
		double dist = 0;
		for (int j = 0; j < di; j++) {
			dist += (vecPt1[j] - vecPt2[j]) * (vecPt1[j] - vecPt2[j]);
		}
		return dist;
	}

	public static double getProd(double[] vecPt1, double[] vecPt2) {
		double dist = 0;
				
		for (int j = 0; j < di; j++) {
			dist += vecPt1[j] * vecPt2[j];
		}
		return dist;
	}
	/**
	 * The length comes from vecPt2, so vecPt1 must be at least as long.
	 */
	public static double getProdd(double[] vecPt1, double[] vecPt2) {
		double dist = 0;
		int ndi = vecPt2.length;
		
		for (int j = 0; j < ndi; j++) {
			dist += vecPt1[j] * vecPt2[j];
		}
		return dist;
	}
		
	/**
	 * This writes into vecPt2 instead of returning a result; getProdSN is the form that allocates.
	 */
	public static void getProdS(double scalar, double[] vecPt1, double[] vecPt2) {
		for (int j = 0; j < di; j++) {
			vecPt2[j] = scalar * vecPt1[j];
		}
	}
	public static double[] getProdSN(double scalar, double[] vecPt1) {
		double[] vecPt2=new double[di];
		for (int j = 0; j < di; j++) {
			vecPt2[j] = scalar * vecPt1[j];
		}
		return vecPt2;
	}
	
	public static void getProdSd(double scalar, double[] vecPt1, double[] vecPt2) {
		int ndi = vecPt1.length;
		for (int j = 0; j < ndi; j++) {
			vecPt2[j] = scalar * vecPt1[j];
		}
	}
}
