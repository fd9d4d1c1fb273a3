/*
 * Builds hierarchical clusterings from candidate edges found by random projection.
 * projectAndSetSizedSets projects the points onto shuffled random unit directions, and
 * splitupNoSortElement recursively splits them, storing the pieces in sizedSets by size level.
 * getSets returns those sets by level. setEdgeDists or setEdgeDistsCri turn pairs within a set
 * into encoded edge ids with distances in edgeInd and edgeDist, and getEdgeData or getEdgeDataCri
 * sort them into per-point neighbour lists ordered by distance. The NoPara methods repeat the
 * abstract clustering steps until they yield N-1 values, while areEqual, similarity,
 * edgeIsFrequent and removalPts compare or filter results.
 */
package GarbeTra.Algorithms;

import GarbeTra.Edge;
import GarbeTra.Utils;
import GarbeTra.VectorOps;

import gnu.trove.iterator.TIntIterator;
import gnu.trove.list.TIntList;
import gnu.trove.list.array.TDoubleArrayList;
import gnu.trove.list.array.TIntArrayList;
import gnu.trove.set.hash.TIntHashSet;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

public abstract class HCAlgoBase extends AbstractAlgorithm{
	/**
	 * Static, so the value set by the most recent resetPtsPerCl or setPtsPerCl call on any
	 * instance is what getPtsPerCl reports for all.
	 */
	private static  int ptsPerCl=-1;
	static final double occthres=0.25;
	/**
	 * Static and not final; edgeIsFrequent returns 99 when two points' combined occurrence count
	 * is below it.
	 */
	static double minOccThres;
	/**
	 * Balance bound for splits: each pivot must put more than 1+nele*cutFactor and at most
	 * nele*(1-cutFactor) points on the smaller side.
	 */
	public static final float cutFactor=0.125f;
	protected int initLogPtsPerCl=3;//counted in powers of two
	private static final int logMaxSetNBound=1;
	protected static final int maxSetNBound=(int)Math.pow(2, logMaxSetNBound);
	
	public double log2=Math.log(2);
	public static String pathDeb="C:\\Users\\exampleuser\\Desktop\\";
	public static double numEps= 0.00000001;
	/**
	 * Fixed seed, so projections, pivots and shuffles repeat from run to run.
	 */
	public Random rand=new Random(4711);
	public static final int naiveClusterIterThreshold=214748364;
	
	
	/**
	 * Index is the size level: for logPtsPerCl=3, level k holds sets whose size lies in [2^(k+3),
	 * 2^(k+4)).
	 */
	private Vector<ArrayList<int[]>> sizedSets=new Vector<ArrayList<int[]>>();
	/**
	 * One row per projection direction, indexed by point id; only rows for points in the projected
	 * list are filled, and it is released after projection.
	 */
	private double [][] pro;
	private int logPtsPerCl;
	//auxiliaries
	TIntArrayList edgeInd;
	TDoubleArrayList edgeDist;
	TIntArrayList occSets[];
	//candidate edges pa
	int []aedgeInd;
	double []aedgeDist;
	
	private int nSizes;
	
	private int maxDim;
	/**
	 * Uses the field N, not nPts. For N=1000: log(1000)/log(0.75) is about -24.01, truncated to
	 * -24, giving 24+1-3+1=23 directions when initLogPtsPerCl is 3.
	 */
	private int computeMaxDim(int nPts){
		return -((int)(Math.log(N)/Math.log(0.75)))+1-initLogPtsPerCl+1;
	}
	protected void resetPtsPerCl(){
		logPtsPerCl=initLogPtsPerCl;
		ptsPerCl=1<<(logPtsPerCl);
	}
	protected void setPtsPerCl(int logptsPerCl_){
		logPtsPerCl=logptsPerCl_;
		ptsPerCl=1<<(logPtsPerCl);
	}
	public static int getPtsPerCl(){
		return ptsPerCl;
	}
	public HCAlgoBase(String name){
		super(name);
		resetPtsPerCl();
	}
	
	
	/**
	 * Subclasses return merge distances; the NoPara loops treat a result of N-1 entries as a
	 * complete hierarchy.
	 */
	public abstract TDoubleArrayList clusterDiffSize(int iter);
	
	public abstract TDoubleArrayList clusterEdgeCount(int iter);
	
	/**
	 * Stops only when two successive calls both return N-1 values that areEqual accepts, so the
	 * loop runs until the results settle.
	 */
	public TDoubleArrayList NoParaClusterDiffSize() {
		TDoubleArrayList currcluster=clusterDiffSize(0);
		TDoubleArrayList priorcluster=null;
		boolean areTheSame=false;
		// Loop until the current iteration produces a similar cluster as the
		// previous iteration:
		int iter=0;
		while (!areTheSame) {
			iter++;
			System.out.println("   Iter "+iter);
			priorcluster = currcluster;
			currcluster = clusterDiffSize(iter);
			if (currcluster.size()==N-1 && priorcluster.size()==N-1){
				areTheSame = areEqual(priorcluster.toArray(),currcluster.toArray());

			}
		}
		
		return currcluster;
	}
	public TDoubleArrayList NoParaClusterEdgeCount() {
		System.out.println("EdgeCount");
		// Loop until the current iteration produces a complete hierarchy
		// of N-1 edges:
		TDoubleArrayList currcluster= null;
		int iset=0;
		do {
			currcluster = clusterEdgeCount(iset);
			iset++;
		} while (currcluster==null || currcluster.size()!=N-1);
	
		return currcluster;
	}
	/**
	 * Returns the points still eligible: a point is dropped if its merge level exceeds minLev, and
	 * every point of a set is dropped if any member has level -1 or at least topLev.
	 */
	public TIntList removalPts(
			ArrayList<int[]> sets,
			int[]mergeLevel,
			int minLev, int topLev) {
		TIntArrayList result=new TIntArrayList();
		
		boolean []isCandidate=new boolean[N];
		for(int l=0;l<N;l++)
			isCandidate[l]=true;
		Iterator<int[]> it1=sets.iterator();
		while(it1.hasNext()){
			int pinSet[] =it1.next();
			int len=pinSet.length;
		
			boolean noPointCandidate=false;
			for(int j=0;j< len;j++){
				int ind = pinSet[j];
				// After the break, the loop below marks the whole set, including members not yet
				// visited.
				if(mergeLevel[ind]>=topLev || mergeLevel[ind]==-1){
					noPointCandidate=true;
					break;
				}
				if(mergeLevel[ind]>minLev){
					isCandidate[ind]=false;
				}
			}
			if(noPointCandidate){
				for(int j=0;j< len;j++){
					int ind = pinSet[j];
					isCandidate[ind]=false;
				}
				
			}
		}
		for(int l=0;l<N;l++){
			if(isCandidate[l]){
				result.add(l);
			}}
		
		return result;
	}
	/**
	 * Returns how far apart two points' set memberships are, relative to maxAllowedDiff; values
	 * above 1 mean too different. It relies on setOcc having filled occSets with ascending set
	 * ids.
	 */
	float edgeIsFrequent(int i,int j){
		TIntArrayList set1=occSets[i];
		TIntArrayList set2=occSets[j];
		
		int nOcc=set1.size();
		int nOcc2=set2.size();

		
		int nSets = Math.min(nOcc2, nOcc);
		//number of allowed conflicts
		int maxAllowedDiff=
				(int)Math.round((0.75)*nSets);
		if(Math.abs(nOcc2-nOcc)>maxAllowedDiff){
			return (Math.abs(nOcc2-nOcc)*1.f)/maxAllowedDiff;
		}
		
		//check if the combined number of occurrences reaches the threshold
		if(nOcc+nOcc2<minOccThres){
			return 99;
		}
		
		TIntIterator compit=set1.iterator();
		TIntIterator compit2=set2.iterator();
		// Both ids start at 0, so the first pass advances both iterators.
		int idset=0;
		int idset2=0;
		int currdiff = 0;
		// Merge walk over the two sorted id lists: each id skipped because the other list lacks it
		// adds one to currdiff. For [0,2,5] and [0,3,5], 2 is counted here, 3 at the next check,
		// and 5 matches in the tail loop, giving currdiff 2, so 1/2 = 0.5 with maxAllowedDiff 2.
		while(compit.hasNext() && compit2.hasNext()
				&& currdiff/2<=maxAllowedDiff){
			if (idset == idset2) {
				idset = compit.next();
				idset2 = compit2.next();
			} else {
				if (idset < idset2) {
					idset = compit.next();
					currdiff++;
				} else {
					idset2 = compit2.next();
					currdiff++;
				}
			}
		}
		// Unequal last ids are not counted yet: the one of a list that still has ids is counted
		// here, the other at the end unless the rest of that list holds it.
		if(idset!=idset2) currdiff++;
		while(compit.hasNext()  && currdiff/2<=maxAllowedDiff){
			if(compit.next()==idset2) idset=idset2;
			else currdiff++;
		}
		while(compit2.hasNext()  && currdiff/2<=maxAllowedDiff){
			if(compit2.next()==idset) idset2=idset;
			else currdiff++;
		}
		if(idset!=idset2) currdiff++;
		// currdiff/2 is integer division before scaling.
		return (currdiff/2)*1.f/maxAllowedDiff;

		
	}
	/**
	 * Set ids follow the iteration order of sets, so each point's list is ascending, as
	 * edgeIsFrequent requires.
	 */
	public void setOcc(ArrayList<int[]> sets) {
		occSets= new TIntArrayList[N];
		for(int l=0;l<N;l++){
			TIntArrayList list= new TIntArrayList(avgPro);
			occSets[l]=list;
		}
		int setId=0;
		Iterator<int[]> it1=sets.iterator();
		while(it1.hasNext()){
			int pinSet[] =it1.next();
			int len=pinSet.length;
			for(int j=0;j< len;j++){
				int ind = pinSet[j];
				occSets[ind].add(setId);}
			setId++;
		}
	}
	/**
	 * Like getEdgeData, but cri is a parent array: it is flattened to roots in place, and only
	 * pairs whose roots differ become edges.
	 */
	public ArrayList<TIntArrayList> getEdgeDataCri(ArrayList<int[]> sets,
			double [][]A,int[]cri){
		//get corresponding elements of points
				final ArrayList<TIntArrayList> neighEdges=new ArrayList<TIntArrayList>(N);
				
				int nEdgeEstimatePerPoint=(int)Math.sqrt(avgPro*getPtsPerCl());
				for(int l=0;l<N;l++){
					TIntArrayList list=new TIntArrayList(nEdgeEstimatePerPoint);
					neighEdges.add(list);					}
					
				//resolve every point to the root of its cluster
				for(int l=0;l<N;l++)
				{ int ind1=cri[l];
				// Follows parent links to the root and stores it back, so setEdgeDistsCri can
				// compare roots directly.
				while(ind1!=cri[ind1])
					ind1=cri[ind1];
				cri[l]=ind1;}
				setEdgeDistsCri(sets,A, cri);
				
				aedgeInd=edgeInd.toArray();
				aedgeDist=edgeDist.toArray();
				int nDists = aedgeInd.length;
				// N*(N-1)/2 is the number of all point pairs, printed for comparison.
				System.out.println(" nedges Pa "+ nDists+" out of"+(N*(N-1)/2)+" N "+N);
				if (N*(N-1)/2 == nDists) System.out.println("All");		
				
					//sort the edges with respect to distances
					if (nDists>0)
						Utils.heapsort(aedgeDist, aedgeInd);
					// An edge id is larger index*2N + smaller index. With N=10, points 3 and 7
					// give 143, decoded as 143/20=7 and 143%20=3. Ids fit an int only for N up to
					// 32767.
					for(int i=0;i<nDists;i++){
						int emin=aedgeInd[i];
						int eminid1 = emin/(2*N);
						int eminid2=emin%(2*N);
						//add current information
						TIntArrayList cneighs2 = neighEdges.get(eminid1);
						cneighs2.add(eminid2);
						TIntArrayList cneighs= neighEdges.get(eminid2);
						cneighs.add(eminid1);
										
					}
				
				
				return neighEdges;
	}
	public ArrayList<TIntArrayList> getEdgeData(ArrayList<int[]> sets,
			double [][]A){
		//get corresponding elements of points
				final ArrayList<TIntArrayList> neighEdges=new ArrayList<TIntArrayList>(N);
				
				int nEdgeEstimatePerPoint=(int)Math.sqrt(avgPro*getPtsPerCl());
				for(int l=0;l<N;l++){
					TIntArrayList list=new TIntArrayList(nEdgeEstimatePerPoint);
					neighEdges.add(list);					}
					
				setEdgeDists(sets,A);
				
				aedgeInd=edgeInd.toArray();
				aedgeDist=edgeDist.toArray();
				int nDists = aedgeInd.length;
				System.out.println(" nedges Pa "+ nDists+" out of"+(N*(N-1)/2)+" N "+N);
				if (N*(N-1)/2 == nDists) System.out.println("All");		
				
					//sort the edges with respect to distances
					if (nDists>0)
						Utils.heapsort(aedgeDist, aedgeInd);
					for(int i=0;i<nDists;i++){
						int emin=aedgeInd[i];
						int eminid1 = emin/(2*N);
						int eminid2=emin%(2*N);
						//add current information
						TIntArrayList cneighs2 = neighEdges.get(eminid1);
						cneighs2.add(eminid2);
						TIntArrayList cneighs= neighEdges.get(eminid2);
						cneighs.add(eminid1);
										
					}
				
				
				return neighEdges;
	}
	
	
	public void setEdgeDists(ArrayList<int[]> sets, double [][]A){
		Iterator<int[]> it1=sets.iterator();
		// Deduplicates pairs that share several sets. With a single set, each pair occurs once, so
		// ids are not stored.
		TIntHashSet foundEdges=new TIntHashSet((int)(N*Math.sqrt(getPtsPerCl()))); 
		while(it1.hasNext()){
			int pinSet[] =it1.next();
			int len=pinSet.length;
			for(int j=0;j< len-1;j++){
				int oldind = pinSet[j];
				for(int i=j+1;i<len;i++){
					int ind = pinSet[i];
					int currid=Math.max(ind*2*N+oldind,oldind*2*N+ind);
					if(!foundEdges.contains(currid)){
						if (sets.size()>1)
							foundEdges.add(currid);
						double dist = VectorOps.getDist(A[ind],A[oldind]);
						edgeDist.add(dist);
						edgeInd.add(currid);
	
					}
				}
			}
			
		}
	}
	public void setEdgeDistsCri(ArrayList<int[]> sets, double [][]A, int []cri){
		Iterator<int[]> it1=sets.iterator();
		TIntHashSet foundEdges=new TIntHashSet((int)(N*Math.sqrt(getPtsPerCl()))); 
		while(it1.hasNext()){
			int pinSet[] =it1.next();
			int len=pinSet.length;
			for(int j=0;j< len-1;j++){
				int oldind = pinSet[j];
				for(int i=j+1;i<len;i++){
					int ind = pinSet[i];
					// Skips pairs already in the same cluster, which needs cri to hold roots as
					// getEdgeDataCri leaves it.
					if(cri[ind]!=cri[oldind]){
						int currid=Math.max(ind*2*N+oldind,oldind*2*N+ind);
						if(!foundEdges.contains(currid)){
							if (sets.size()>1)
								foundEdges.add(currid);
						double dist=VectorOps.getDist(A[ind],A[oldind]);
						edgeDist.add(dist);
						edgeInd.add(currid);
	
					}
					}
				}
			}
			
		}
	}
	/**
	 * Accepts two arrays of equal length whose entries all differ by at most numEps relative to
	 * 1+|a|+|b|. For example, 100 and 100.000001 give about 5e-9, which counts as equal.
	 */
	public boolean areEqual(double[] ds, double[] ds2) {
		
		
		if(ds==null || ds2==null) return false;
		if(ds.length!=ds2.length)
		{
			System.out.println("Difflength");
			return false;
		}
		// compare difference and sum of edge distances
		double diff = 0.0;
		double tot = 0;
		
		for (int i = ds.length-1; i >=0;  i--) {
			diff += Math.abs(ds[i] - ds2[i]);
			tot += Math.abs(ds[i] + ds2[i]) / 2.0;
		}
		

		// make an elementwise comparison
		for (int i = 0; i < ds.length; i++) {
			if(Math.abs(ds[i]-ds2[i])/(1+Math.abs(ds[i])+Math.abs(ds2[i]))>numEps ){
				System.out.println("Diff at " + i + " " + ds[i] + " " + ds2[i]);
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Returns the average and maximum relative distance error of position-paired edges, plus the
	 * fraction of hc1's edge ids also present in hc2. hc2 must be at least as long as hc1. The id
	 * keeps the id1, id2 order, so a reversed pair does not match.
	 */
	public double[] similarity(ArrayList<Edge> hc1, ArrayList<Edge> hc2) {
		Iterator<Edge> it = hc1.iterator();
		Iterator<Edge> it2 = hc2.iterator();
		double totErr = 0;
		double maxErr = 0;
		double nEdges = hc1.size();
		TIntList idhc1=new TIntArrayList(N-1);
		TIntList idhc2=new TIntArrayList(N-1);
		int sameIds = 0;
		while (it.hasNext()) {
			Edge edge1 = it.next();
			Edge edge2 = it2.next();
			idhc1.add(edge1.id1*2*N+edge1.id2);
			idhc2.add(edge2.id1*2*N+edge2.id2);
			double dist = Math.abs(edge1.dist - edge2.dist);
			
			// relative error
			double minLen = Math.min(edge1.dist, edge2.dist);

			// A zero distance in either edge makes this infinite or NaN.
			double err = Math.abs(dist / minLen);
			maxErr = Math.max(maxErr, err);
			totErr += err;
		}
		// Sorting lets the merge walk below count common ids in one pass.
		idhc1.sort();
		idhc2.sort();
		TIntIterator idit=idhc1.iterator();
		TIntIterator idit2=idhc2.iterator();
		int curr=1;
		int curr2=1;
		// Reads on while the list that must advance has ids left: idhc1 unless curr is the larger,
		// idhc2 unless curr2 is.
		while((curr>curr2 || idit.hasNext()) && (curr<curr2 || idit2.hasNext())){
			if(curr==curr2){
				curr=idit.next();
				curr2=idit2.next();
			}else if(curr>curr2)
				curr2=idit2.next();
			else
				curr=idit.next();
			if(curr==curr2)
				sameIds++;
			
		}
		
		// over all error
		double avgEdgErr = totErr / nEdges;
		
		double result[]=new double[3];
		result[0]=avgEdgErr;
		result[1]=maxErr;
		double sameRat = 0;
		if(sameIds>0)
			sameRat=sameIds*1.f/nEdges;
		result[2]=sameRat;
		
		return result;
	}
	/**
	 * Levels beyond those built fall back to one set holding all N points.
	 */
	public ArrayList<int[]> getSets(int level){
		ArrayList<int[]> currsets;
		if(level>sizedSets.size()-1)
		{
			TIntList ptInd=new TIntArrayList(N);
			for(int k=0;k<N;k++)
				ptInd.add(k);
					
			currsets=new ArrayList<int[]>();
			currsets.add(ptInd.toArray());
			return currsets;
		}else
			currsets=sizedSets.get(level);
			return currsets;
	}
	public void projectAndSetSizedSets(TIntList ptList,final double[][] A){
		
		// Caps the leaf size at the truncated log2 of four times the list size. For 1000 points
		// and logPtsPerCl 3, log2(4000)≈11.97, so 3 stays.
		setPtsPerCl((int)Math.min(logPtsPerCl,
				Math.log(4*ptList.size())/Math.log(2))
				);
		//set number of actual sets with sizes
		nSizes=Math.max(0,Integer.numberOfTrailingZeros(Integer.highestOneBit(
				ptList.size()))-logPtsPerCl)+1;
	
		//create sized sets
		sizedSets=new Vector<ArrayList<int[]>>(nSizes);
		for (int j=0;j<nSizes;j++){
			sizedSets.add(new ArrayList<int[]>(
					(int)(avgPro*Math.pow(2, nSizes-j-logPtsPerCl+1))
					));
						}
		maxDim=computeMaxDim(ptList.size());
		//create random projection for every Pro
		pro=new double[maxDim][2*N];
	
		double tmpPro[][]=new double[maxDim][];
		
		
		for (int j=0;j<maxDim;j++){
			double sum = 0;
			//create directional vector
			double currRp[]=new double[di];
			for(int i=0;i<di;i++) {
				// Components uniform in [-0.5, 0.5), then scaled to unit length.
				double fl=(rand.nextDouble()-.5);
				currRp[i]=fl;
				sum+=fl*fl;
			}
			
			sum=Math.sqrt(sum);
			//normalize
			for(int i=0;i<di;i++) {
				currRp[i]/=sum;}
			//project point set
			double currPro[]=pro[j];
			TIntIterator it=ptList.iterator();
			while(it.hasNext()){
				int cind = it.next();
				double vecPt[]=A[cind];
				sum = 0;
				for (int i=0;i<di;i++) {
					sum+=currRp[i]*vecPt[i];
				}
				currPro[cind]=sum;
			}

			
		}
		//shuffle projection
		
		TIntArrayList proind=new TIntArrayList(maxDim);
		for (int j=0;j<maxDim;j++){
			proind.add(j);
		}
		
		// Each of the avgPro runs permutes the projection rows, so successive recursion depths use
		// the directions in a new order, and splits again, adding more sets to sizedSets.
		for(int avgP=0;avgP<avgPro;avgP++)
		{
			
		//shuffle run
			for (int i=0;i<maxDim;i++){
				tmpPro[i]=pro[i];
				
			}
			
			proind.shuffle(rand);
			TIntIterator it=proind.iterator();
			int i=0;
			while(it.hasNext()){
				int cind = it.next();
				pro[cind]=tmpPro[i];
				i++;
			}
			if(ptList.size()>=ptsPerCl){
				splitupNoSortElement(ptList.toArray(),0);
			}}
		
		pro=null;
	}

	/**
	 * Recursively cuts ind at a random pivot of projection dim until pieces are no larger than
	 * ptsPerCl. Each child that leaves its parent's size level is recorded in sizedSets, and every
	 * child of at least ptsPerCl points recurses on projection dim+1, so depth must stay below
	 * maxDim.
	 */
	public void splitupNoSortElement(int []ind,int dim){
		int nele=ind.length;
		
		if(nele>ptsPerCl){

			double currpro[]=pro[dim];
			//split around a randomly drawn pivot element
			//stop criterion for split
			//aim: split elements evenly 
			int nSmaller=0;
			float te[]=new float[nele];
			int raind=0;
			double splitEle=0;
			// Redraws the pivot until the split is balanced; for nele=64 the smaller side must
			// hold 10 to 56 points. Points equal to the pivot count as smaller only when they come
			// before it, so ties still split.
			do{
				nSmaller=0;
				raind=(int)Math.floor(nele*rand.nextFloat());
				splitEle=(currpro[ind[raind]]);
				
				for(int l=0;l<nele;l++){
					te[l]=(float)(currpro[ind[l]]);
					if(currpro[ind[l]]<splitEle){
						nSmaller++;
					}
					else if(currpro[ind[l]]==splitEle){
						if(l<raind)
							nSmaller++;
					}
					
				}
				
			}while(nSmaller<=1+nele*cutFactor || nSmaller>nele*Math.abs(-1+cutFactor));
			
			int ind2[]=new int[nSmaller];
			int ind2pos=0;
			int ind1[]=new int[nele-nSmaller];
			int ind1pos=0;
			for(int l=0;l<nele;l++){
				if(currpro[ind[l]]<splitEle || 
						(currpro[ind[l]]==splitEle && l<raind)){
					ind2[ind2pos]=ind[l];
					ind2pos++;
					
				}
				else{
					ind1[ind1pos]=ind[l];
					ind1pos++;
				}
			}
			// Level of the parent. A child of 80 from a parent of 100 stays at level 3 and is not
			// stored again, while children of 60 and 40 go to level 2.
			int parsetsize=Integer.numberOfTrailingZeros(Integer.highestOneBit(nele))-logPtsPerCl;
			if(ind2pos>=ptsPerCl){
				int setsize=Integer.numberOfTrailingZeros(Integer.highestOneBit(
						ind2pos))-logPtsPerCl;
				//add cluster
				if(setsize!=parsetsize){
					sizedSets.get(setsize).add(ind2);
				}
				splitupNoSortElement(ind2,dim+1);
						}
			

			if(ind1pos>=ptsPerCl){
				int setsize=Integer.numberOfTrailingZeros(Integer.highestOneBit(
						ind1pos))-logPtsPerCl;
				//add cluster
				if(setsize!=parsetsize){
					sizedSets.get(setsize).add(ind1);
				}
				
				splitupNoSortElement(ind1,dim+1);
				
			}

		}

	}

	
	/**
	 * Creates or empties pathDeb+fName+".txt" without writing to it; an IOException is printed,
	 * not thrown.
	 */
	public void outhcres(String fName){
		try{
		File file = new File(pathDeb+fName+".txt");
		FileWriter fstream = new FileWriter(file);
		BufferedWriter out = new BufferedWriter(fstream);
		out.close();
		}catch(IOException ex){System.out.println(ex);}
	}
	
	
	
	
	/**
	 * Prints edges pairwise, stopping at the end of the shorter list.
	 */
	public void display(ArrayList<Edge> li,ArrayList<Edge> li2) {
		Iterator<Edge> it = li.iterator();
		Iterator<Edge> it2 = li2.iterator();
		System.out.println(" Cluster comparision");
		int k = 0;
		while (it.hasNext() && it2.hasNext()) {
			Edge e1 = it.next();
			Edge e2 = it2.next();
			System.out.println(k + ": " + e1.id1 + " " + e1.id2 + " " + e1.dist + "  -  "
					+ e2.id1 + " " + e2.id2 + " " + e2.dist);
			k++;
		}
	}
	

	/**
	 * Prints values pairwise up to the shorter array's length.
	 */
	private void display2(double[] hc1, double[] hc2) {
		int idx1 = 0;
		int idx2 = 0;

		System.out.println(" Cluster comparision");
		while (idx1 < hc1.length && idx2 < hc2.length) {
			System.out.print(hc1[idx1] + "  -  " + hc2[idx2]);
			System.out.println();

			idx1++;
			idx2++;
		}
	}

	
}
