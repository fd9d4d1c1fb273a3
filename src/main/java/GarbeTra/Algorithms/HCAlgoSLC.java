package GarbeTra.Algorithms;

import GarbeTra.Utils;
import GarbeTra.VectorOps;

import gnu.trove.list.TIntList;
import gnu.trove.list.array.TDoubleArrayList;
import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.Iterator;

public class HCAlgoSLC extends HCAlgoBase {
	public HCAlgoSLC() {
		super("HCAlgoSLC");
	}

	static final int upperOff = 2;

	int[] maxDistNeigh;

	int[] cri;
	int[] clsN;
	int[] clsP;
	int nextInd;
	int nCl;
	TDoubleArrayList result;

	@Override
	public TDoubleArrayList clusterEdgeCount(int iter) {
		ArrayList<int[]> currsets = null;
		ArrayList<int[]> uppersets = null;

		
		minOccThres = avgPro /3;

		if (iter == 0) {
			this.resetPtsPerCl();
			// Clusters created by merges get ids N, N+1, ..., so N leaves plus at most N-1 merges
			// need 2N-1 slots.
			cri = new int[2 * N - 1];
			clsN = new int[N];
			clsP = new int[N];
			result = new TDoubleArrayList();
			nextInd = N;
			nCl = N;
			maxDistNeigh = new int[N];
			for(int k =0; k< N; k++){
				maxDistNeigh[k] = -1;
			}
			for (int i = 0; i < 2 * N - 1; i++)
				cri[i] = i; // cri[i] == i means i is the root of its cluster.
			for (int i = 0; i < N; i++) {
				// clsN / clsP link the points of a cluster as a list (next / previous).
				clsN[i] = i;
				clsP[i] = i;
			}
		}

		// At iter 0 this asks N >= maxSetNBound * 4 * pointsPerCluster; otherwise the call is
		// treated as the final one.
		if (iter == 0 && N >= maxSetNBound*Math.pow(2, 2+iter)
				* getPtsPerCl()) {
			TIntList ptInd = new TIntArrayList(N);
			for (int k = 0; k < N; k++) {
				ptInd.add(k);
			}
			this.projectAndSetSizedSets(ptInd, reader.A);
		} else if (!(N >= maxSetNBound*Math.pow(2, 2+iter) * getPtsPerCl())){
			// marks the final iteration
			iter = naiveClusterIterThreshold;
			// floor(log2 N) + 1, e.g. N = 1000 gives 10 points per cluster.
			setPtsPerCl((int) (Math.log(N) / Math.log(2) + 1));	
			 minOccThres = 1;
		}

		uppersets = getSets(iter+upperOff);
		currsets = getSets(iter);

		edgeDist = new TDoubleArrayList((int) (N * Math.sqrt(getPtsPerCl())));
		edgeInd = new TIntArrayList((int) (N * Math.sqrt(getPtsPerCl())));
		
		ArrayList<TIntArrayList> neighedges = getEdgeDataCri(currsets, reader.A, cri);
		this.setOcc(uppersets);

		int[] feasEdge = new int[N];
		boolean eachPtHasFeas = true;

		Iterator<TIntArrayList> it = neighedges.iterator();
		int i = 0;
		while (it.hasNext() && eachPtHasFeas) { // WE have to go again through
													// as some pairs might not
													// be used for pt pairs
													// without feasible edgges.
			TIntArrayList currNeighs = it.next();
			feasEdge[i] = 0;
			eachPtHasFeas = eachPtHasFeas && !currNeighs.isEmpty();
			i++;
		}
		// Set only once a previous call has stored the last neighbour of each point at the end of
		// this method.
		if(maxDistNeigh[0] > -1){
			i = 0;
			it = neighedges.iterator();
			// we add the previous max-dist neighbour to each point's neighbours
			while (it.hasNext()) {
				TIntArrayList currNeighs = it.next();
				currNeighs.add(maxDistNeigh[i]);
				i++;
			}
		}

		double currThresTaken = Double.MAX_VALUE;
		boolean[] setHasTaken = new boolean[N];
		for (i=0;i<N;i++){
			setHasTaken[i] = false;
		}
		boolean hasTaken = true;
		int nDists = aedgeInd.length;
		int j = 0;
		for (j = 0; j < nDists ; j++) {
			// Keep merging only while every point still has a feasible edge, no edge has been
			// skipped by the threshold, or just two clusters remain.
			if(!(eachPtHasFeas || hasTaken || nCl ==2))
				break;
			
			// The edge code is id1 * 2N + id2, e.g. N = 5 and emin = 23 give ids 2 and 3.
			int emin = aedgeInd[j];
			int eminid1 = emin / (2 * N); // this is int div, so dist to
											// 2N
			int eminid2 = emin % (2 * N);

			int ind1 = cri[eminid1];
			int ind2 = cri[eminid2];

			while (ind1 != cri[ind1]) {
				ind1 = cri[ind1];
			}
			while (ind2 != cri[ind2]) {
				ind2 = cri[ind2];
			}

			if (ind1 != ind2) {
				double emindist = aedgeDist[j];
				// Once a point has run out of feasible edges, longer edges are skipped, which also
				// ends the loop unless two clusters remain.
				if(currThresTaken < emindist){
					hasTaken = false;
					continue;
				}
				float isFreq = this.edgeIsFrequent(eminid1, eminid2);
				// We stop when edgeIsFrequent exceeds 1, but not in the final
				// iteration.
				if (isFreq > 1 &&  iter != naiveClusterIterThreshold)
					break;
				result.add(emindist);
				// Both endpoints and both old roots point at the new node, which shortens later
				// root walks.
				cri[eminid1] = nextInd;
				cri[ind1] = nextInd;
				cri[eminid2] = nextInd;
				cri[ind2] = nextInd;
				nextInd++;
				nCl--;
				// With one cluster left the point lists are not spliced.
				if (nCl == 1) {
					break;
				}

				// we also have to update feassible edge matrix.
				int posN = clsN[eminid1];
				while (posN != clsN[posN]) {
					posN = clsN[posN];
				}
				int posP = clsP[eminid2];
				while (posP != clsP[posP]) {
					posP = clsP[posP];
				}
				// A list ends where clsN or clsP points to itself; this joins the tail of one
				// cluster to the head of the other.
				clsN[posN] = posP;
				clsP[posP] = posN;

				int posInit = clsP[eminid1];
				while (posInit != clsP[posInit]) {
					posInit = clsP[posInit];
				}

				int currPt = posInit;
				int lastCurr = currPt;
				do { // we have to go through the pts of the merged cluster
					lastCurr = currPt;

					int currCl = cri[currPt];
					while (currCl != cri[currCl]) {
						currCl = cri[currCl];
					}

					TIntArrayList cneighs2 = neighedges.get(currPt);
					boolean hasFeas = false;
					// feasEdge is a cursor that keeps its place across merges, so each neighbour
					// is checked at most once per call.
					while (feasEdge[currPt] < cneighs2.size()) {
						int neiId = cneighs2.get(feasEdge[currPt]);
						// heuristics: only edges with edgeIsFrequent <= 1 are
						// considered feasible
						if (this.edgeIsFrequent(neiId,currPt) <= 1
						) {
							while (neiId != cri[neiId]) {
								neiId = cri[neiId];
							}
							if (currCl != neiId) {
								hasFeas = true;
								break;
							}
						}
						feasEdge[currPt]++;
					}

					if (!(hasFeas) && !setHasTaken[currPt]) {
						eachPtHasFeas = false;
						// we also have to save upper bound
						int neiId = cneighs2.get(cneighs2.size()-1);
						double dist = VectorOps.getDist(reader.A[currPt],
								reader.A[neiId]);
						double dist2 = 0;
						if(cneighs2.size()>1)
						{
							int neiId2 = cneighs2.get(cneighs2.size()-2);
							dist2 = VectorOps.getDist(reader.A[currPt],
								reader.A[neiId2]);
						}
						// The bound is the larger distance to this point's last two neighbours.
						currThresTaken = Math.min(currThresTaken, Math.max(dist,dist2));
					}

					currPt = clsN[currPt];
				} while (lastCurr != currPt);
			}
		}
		
		for(int k=0; k<N; k++){
			TIntArrayList neighs = neighedges.get(k);
			// The previous neighbour appended above is last; the farther of the last two is kept.
			int last = neighs.size()-1;
			if (last > 0 && VectorOps.getDist(reader.A[k], reader.A[neighs.get(last-1)])
					> VectorOps.getDist(reader.A[k], reader.A[neighs.get(last)]))
				last--;
			maxDistNeigh[k] = neighs.get(last);
		}
		
		System.out.println("    hasFeas:"+eachPtHasFeas+"  hastaken:"+hasTaken+" nDists-j:"+(nDists - j)+" nCl:"+nCl);

		return result;
	}

	@Override
	public TDoubleArrayList clusterDiffSize(int iter) {
		ArrayList<int[]> currsets = null;

		this.setPtsPerCl(iter+initLogPtsPerCl);

		if (iter == 0 && N >= 4 * getPtsPerCl()) {
			TIntList ptInd = new TIntArrayList(N);
			for (int k = 0; k < N; k++) {
				ptInd.add(k);
			}
			this.projectAndSetSizedSets(ptInd, reader.A);
		} else {
			setPtsPerCl((int) (Math.log(N) / Math.log(2) + 1));
		}

		currsets = getSets(iter);

		TDoubleArrayList result = new TDoubleArrayList();
		
		edgeDist = new TDoubleArrayList((int) (N * Math.sqrt(getPtsPerCl())));
		edgeInd = new TIntArrayList((int) (N * Math.sqrt(getPtsPerCl())));
		this.setEdgeDists(currsets, reader.A);

		int[] cri = new int[2 * N - 1];
		for (int i = 0; i < 2 * N - 1; i++)
			cri[i] = i; // cri[i] == i means i is the root of its cluster.

		int[] aedgeInd = edgeInd.toArray();
		double[] aedgeDist = edgeDist.toArray();
		Utils.heapsort(aedgeDist, aedgeInd);
	
		int nCl = N;
		
		int nDists = aedgeInd.length;
		System.out.println(" nedges "+nDists+" out of"
				+(N*(N-1)/2) +" N "+N );
		int nextInd = N;
		// Each edge that joins two different roots adds its distance to result.
		for (int i = 0; i < nDists; i++) {
			int emin = aedgeInd[i];
			int eminid1 = emin / (2 * N); // this is int div, so dist to
											// 2N
			int ind1 = cri[eminid1];
			while (ind1 != cri[ind1]) {
				ind1 = cri[ind1];
			}
			int eminid2 = emin % (2 * N);
			int ind2 = cri[eminid2];
			while (ind2 != cri[ind2]) {
				ind2 = cri[ind2];
			}
			if (ind1 != ind2) {
				result.add(aedgeDist[i]);
				cri[eminid1] = nextInd;
				cri[ind1] = nextInd;
				cri[eminid2] = nextInd;
				cri[ind2] = nextInd;
				nextInd++;
				nCl--;
				if (nCl == 1) {
					break;
				}
			}
		}

		return result;

	}

}
