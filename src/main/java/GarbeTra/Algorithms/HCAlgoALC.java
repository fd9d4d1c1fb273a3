/*
 * Builds an agglomerative clustering of the reader's N points and returns the N-1 merge costs in
 * merge order. clusterDiffSize sets up parent links, sizes, centers and variances over 2N-1 slots,
 * then repeats rounds. Each round gathers the current root clusters, splits them into sets by
 * projection when there are many, and calls clusterALCSub. clusterALCSub builds within-set edges
 * with computeEdgesALC, polls them from a PriorityQueue, merges two roots into the next free slot,
 * and re-queues edges whose endpoints were already absorbed. Each round allows larger sets until
 * N-1 merges are recorded.
 */
package GarbeTra.Algorithms;

import GarbeTra.Edge;
import GarbeTra.VectorOps;

import gnu.trove.list.TIntList;
import gnu.trove.list.array.TDoubleArrayList;
import gnu.trove.list.array.TIntArrayList;
import gnu.trove.set.hash.TIntHashSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.PriorityQueue;

public class HCAlgoALC extends HCAlgoBase{
	
	/**
	 * This is the fraction of getPtsPerCl() used as the size cap inside projected sets; for
	 * example, 8 gives max(2, 4) = 4.
	 */
	double thresMaxClSizeCurr=0.5;
	double siFac=4;
	/**
	 * These are parent links: slots 0..N-1 are points and later slots are merged clusters, and a
	 * slot is a root when cri[i]==i.
	 */
	int[] cri;
	int[] crisize;
	double[] crivar;
	public double[][] criCenters;
	public HCAlgoALC() {
		super("HCAlgoALC");	
	}
	
	void clusterALCSub(ArrayList<int[]> currsets, TDoubleArrayList result, int thresMaxClSize)
	{
		
		// Each recorded merge removes one cluster, so this counts the clusters still alive.
		int nCl=N-result.size();
		System.out.print("E");
		ArrayList<Edge> edgeDists2 = computeEdgesALC(currsets, criCenters,crivar, nCl);
		System.out.print(" " + Math.round(100*(edgeDists2.size()) * 1.0 / (N*N/2)) + " ");
		System.out.print("H");
		PriorityQueue<Edge> edgeHeap = new PriorityQueue<Edge>(edgeDists2);
		System.out.print("C");
		int maxClsize = 1;	
		
		

		// Merged clusters are numbered after the points, so the k-th merge overall lands in slot
		// N+k-1.
		int nextInd = N + result.size();
		
		TIntHashSet insertedEdges = new TIntHashSet((int) (N * Math.log(N)));
		// Sizes here count only merges made in this call, starting at 1, so the threshold limits
		// growth from the clusters as they stood at entry.
		int currSize[]=new int[2*N-1];
		for(int i=0; i<2*N-1; i++)
			currSize[i]=1;
		while (!edgeHeap.isEmpty() && maxClsize < thresMaxClSize)
		{
			Edge emin = edgeHeap.poll();
			
			int ind1 = cri[emin.id1];
			int oind1 = emin.id1;
			while (ind1 != cri[ind1]) ind1 = cri[ind1];
			
			int ind2 = cri[emin.id2];
			int oind2 = emin.id2;
			while (ind2 != cri[ind2])  ind2 = cri[ind2];

			if (ind1 == ind2) continue;//If both connected just skip

			// An edge is current only when both of its stored endpoints are still roots.
			if (oind1 == ind1 && oind2 == ind2) {
				
				double currdist = emin.dist;
				
				double[] scPt1 = VectorOps.getProdSN(crisize[ind1], criCenters[ind1]);
				
				double[] scPt2 = VectorOps.getProdSN(crisize[ind2], criCenters[ind2]);
				
				// This sums into scPt2, so newCenter is the size-weighted mean; for example, sizes
				// 1 and 3 at centers 0 and 4 give (0+12)/4 = 3.
				VectorOps.add(scPt1, scPt2);
				
				double[] newCenter = VectorOps.getProdSN(1.f/(crisize[ind1]+crisize[ind2]), scPt2);
				
				double newvar = emin.dist + crivar[ind1] + crivar[ind2];

				result.add(currdist);
				
				emin.id1 = ind1;emin.id2 = ind2;
				
				
				crisize[nextInd] = crisize[ind2] + crisize[ind1];				
				currSize[nextInd] = currSize[ind2] + currSize[ind1];
				crivar[nextInd] = newvar;criCenters[nextInd] = newCenter;
				
				
				// Both roots now point to the new slot, which is its own root because cri starts
				// as the identity.
				cri[ind1] = nextInd;cri[ind2] = nextInd;
				
				maxClsize = Math.max(maxClsize, currSize[nextInd]);
				nextInd++;
				
				// Once a single cluster is left, no edge can merge anything further.
				if (--nCl == 1) break;
				
			}
			else{
				
				// The key uses the popped edge's original endpoints, so each such pair is
				// re-queued at most once per call.
				int currid=0;
				if(oind1>oind2)
					currid = oind1 * 2 * N + oind2;
						
				else
					currid = oind2 * 2 * N + oind1;
				
				if (!insertedEdges.contains(currid)) {
					insertedEdges.add(currid);
					double newCenterDist =  VectorOps.getsquaredDist(criCenters[ind1], criCenters[ind2]);
					double currVar=crivar[ind1]+crivar[ind2];
					// The replacement cost is the squared center distance plus both roots'
					// variances, the same formula that computeEdgesALC uses.
					edgeHeap.add(new Edge(ind1, ind2, newCenterDist + currVar));	//Add New Edge
					
					
				}
			}
				
		}	
	}
	
	@Override
		public TDoubleArrayList clusterDiffSize(int iter) {
					
			double incr=Math.log(siFac)/log2;
			double logptsCurr=Math.min(initLogPtsPerCl + iter * incr, 1 + Math.log(N) / log2);
			
			TDoubleArrayList result=new TDoubleArrayList();
			
			// The arrays hold N point slots plus N-1 slots, one for each merge.
			cri = new int[2*N-1];
			crisize = new int[2*N-1];
			criCenters = new double[2*N-1][];	
			crivar=new double[2*N-1];
			for(int i=0; i<2*N-1; i++)
			{
				cri[i]=i;
				crivar[i]=0.f;
				
				if (i < N){
					// Point centers refer to reader rows directly; merges allocate new center
					// arrays, so those rows are left unchanged.
					criCenters[i] = reader.A[i];
					crisize[i] = 1;
				}
			}
			
			int clMiss=N-1;
			while(result.size()<N-1)
			{
				TIntList ptInd = new TIntArrayList(clMiss+1);
				// Only slots created so far can be roots: the N points plus one slot per merge
				// already recorded.
				for(int k = 0; k < N + result.size(); k++)
				{
					if (cri[k] == k) ptInd.add(k);
				}
				int roundlogPtsPerCl=(int) Math.round(logptsCurr);
				setPtsPerCl(roundlogPtsPerCl);
				
				// With many roots, clustering runs within projected sets under a size cap;
				// otherwise all roots form one set, capped at their own count, so merging can run
				// down to one cluster.
				if(ptInd.size()> maxSetNBound*getPtsPerCl())
				{
					projectAndSetSizedSets(ptInd, criCenters);
					ArrayList<int[]> currsets = getSets(0);
					int maxClSizeThres=(int) Math.max(2, getPtsPerCl()*thresMaxClSizeCurr);
					clusterALCSub(currsets,result,maxClSizeThres);
				}
				else
				{
					ArrayList<int[]> currsets=new ArrayList<int[]>();
					currsets.add(ptInd.toArray());
					clusterALCSub(currsets,result,ptInd.size());
				}
				clMiss=N-result.size()-1;
				// Raising the exponent each round lets later rounds work with larger sets.
				logptsCurr+=incr;
			}
			return result;
		}
		
		public ArrayList<Edge> computeEdgesALC(ArrayList<int[]> sets, double[][] A, double[] crivar, int nCl)
		{
		
		// This is only a capacity estimate, and the list grows as needed.
		ArrayList<Edge> alledges = new ArrayList<Edge>((int) (nCl * Math.sqrt(getPtsPerCl())));

		Iterator<int[]> it1 = sets.iterator();
		
		TIntHashSet foundEdges = new TIntHashSet((int) (nCl * Math.sqrt(getPtsPerCl())));
		while (it1.hasNext()) {
			int[] pinSet = it1.next();
			int len=pinSet.length;
			int currid=0;
			// Reading pinSet[0] means every set must be non-empty.
			int ind = pinSet[0];
			
			for(int j=0; j<len - 1; j++)
			{
				int oldind=pinSet[j];
				for (int i=j+1; i<len; i++) {
					ind=pinSet[i];
					// key for the unordered pair (larger index first)
					if(ind>oldind)
						currid = ind * 2 * N + oldind;
					else
						currid = oldind * 2 * N + ind;
					
					
					if (!foundEdges.contains(currid)) {
						// Within a single set each pair occurs once, so keys need recording only
						// to drop pairs shared by several sets.
						if(sets.size()>1)
							foundEdges.add(currid);

						double dist = VectorOps.getsquaredDist(A[ind], A[oldind]);
						
						Edge newEdge=new Edge(ind, oldind, dist + crivar[ind]+crivar[oldind]);
						
						alledges.add(newEdge);

					}
				}
			}
		}
		
		return alledges;
	}	


	@Override
	public TDoubleArrayList clusterEdgeCount(int iter) {
		return null;
	}
	
}
