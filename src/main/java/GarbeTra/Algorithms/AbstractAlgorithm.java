/*
 * Stores an algorithm's name and, from a DataReader, the point count and dimension, and also sets
 * the shared VectorOps dimension.
 */
package GarbeTra.Algorithms;

import GarbeTra.DataReader;
import GarbeTra.VectorOps;

public abstract class AbstractAlgorithm {
	private String name;

	public int N;

	public int di;
	public static int avgPro;

	DataReader reader;

	public void setData(DataReader reader) {
		this.reader=reader;
		N = reader.N;

		di =  reader.di2;

		VectorOps.di = di;
		// For example, N=64 and di=16 give 10*log2(1024) = 100.
		avgPro = (int) (10 * Math.log(N * di) / Math.log(2.0));

	}

	protected AbstractAlgorithm(String name) {
		this.name = name;

	}

	public String getName() {
		return name;
	}

	

}
