package GarbeTra;

public class Utils {
	/**
	 * Sorts a[left..right] (both ends inclusive) ascending, swapping index in step so index[k]
	 * still tags the value now at a[k].
	 */
	public static void quicksort(double[] a,int[] index, final int left, final int right) {		 
		if (right <= left)
			return;
		final int i = partition(a, index, left, right);
		quicksort(a,index, left, i - 1);
		quicksort(a,index, i + 1, right);
	}
		 
	private static int partition(double[] a,int[] index, final int left, final int right) {
		int i = left - 1;
		int j = right;
		// The middle element is the pivot; parking it at right lets the i scan stop there without
		// a bounds check, since a[right] is never less than itself.
		int ele=(left+right)/2;
		exch(a,index, ele, right);
		while (true) {
			while (a[++i] < a[right]);
			// Nothing on the left side guards this scan, so it must stop itself at left.
			while (a[right] < a[--j])
				if (j == left)
				break;
			if (i >= j)
				break;
			exch(a,index, i, j);
		}
		// Put the pivot at i, its final place; everything left of i is not greater and everything
		// right of it is not smaller.
		exch(a,index, i, right);
		return i;
	}
		 
	/**
	 * Every swap of a values is mirrored in index, which keeps the two arrays aligned.
	 */
	private static void exch(double[] a,int[] index, final int i, final int j) {
		double swap = a[i];
		a[i] = a[j];
		a[j] = swap;
		int b = index[i];
		index[i]=index[j];
		index[j]=b;
	}
	
	/**
	 * Expects array sorted ascending between low and high, both inclusive. Returns an index of rs
	 * there, or else that of the first larger value (high+1 if there is none).
	 */
	public static int bsearch(double[] array,double rs,int low,int high) {
		int middle=low;
		while (low <= high) {
			// + binds tighter than >>>, so this is (low+high)>>>1; the unsigned shift keeps the
			// midpoint non-negative even if the sum overflows int.
			middle = low + high >>> 1;
			if ( array[middle] > rs)
				high = middle-1;
			else if (array[middle] < rs)
				low = middle+1;
			else if(array[middle] == rs)
				break;
		}
		if (array[middle] < rs)
			middle++;
		return middle;
	}
	
	/**
	 * Same result as quicksort, but the pending right partitions go on an explicit stack of
	 * [first,last] pairs instead of into recursive calls.
	 */
	public static boolean quicksort2(double[] nData, int[] index, int nFirst, int nLast)
	{
	//*******************************************************************************
	// PURPOSE : sort a data field nData accroding the the data in it. using the base
	//           algorithm from C.A.R. Hoare using stacks instead of a real recursive
	//           call of the quicksort function.
	// PARAM   : nData     data array (will be sorted in place)
	//           index     index array, permuted along with nData
	//           nFirst    lowest index in the area of nData to sort
	//           nLast     highest index i the area of nData to sort
	// RETURN  : TRUE once the sort has completed
	//*******************************************************************************
		boolean bSortOK = false;	
		int i,j;
		int nTmp;
		double nTmp2;
		int nStkPtr = 0;
		boolean bSortCompleted=false;
		boolean bDirection=true;
	
		final int nStackMax = (nLast+3)*2;
		int nStack[][] = new int[nStackMax][2];
	
		while (true)
		{
	       // Setup scan loop, copy over first and last pointer
	       i = nFirst;
	       j = nLast;
	
	       bDirection = true;
	
	       do
	       {
	          if (nData[i] > nData[j])
	          {
	             nTmp2=nData[i];
	             nData[i]=nData[j];
	             nData[j]=nTmp2;
	             nTmp=index[i];
	             index[i]=index[j];
	             index[j]=nTmp;
	             // After a swap the pivot has moved to the other pointer, so the other pointer
	             // moves next.
	             bDirection = !bDirection;
	          }
	               
	          if (bDirection)
	             j--;
	          else
	             i++;
	
	       } while (i < j);
	
	       // Push the right partition onto the stack
	       if ( (i+1) < nLast)
	       {
	          nStkPtr++;
			  nStack[nStkPtr][0] = i+1;
	          nStack[nStkPtr][1] = nLast;
	       }
	
	       // Adjust last pointer
	       nLast=i-1;
	
	       // Test whether the contents of the stack should be popped in the
	       // last stack entry
	       if (nFirst >= nLast)
	       {
	          if (nStkPtr==0)
				  bSortCompleted=true;
			  else
			  {
				  // Pop last stack entry and correct algo variables
				  nFirst=nStack[nStkPtr][0];
				  nLast=nStack[nStkPtr][1];
				  nStkPtr--;
			  }
		 	  if (bSortCompleted)
			  {
		   	     // quicksort is done 
				 bSortOK = true;
				 break;
			  }
		   }
		}
		return (bSortOK);
	}

	/**
	 * Sorts all of a ascending with a max-heap, moving ind along with a.
	 */
	public static void heapsort(double[] a, int ind[]) {
		// build the heap
		int n = a.length;
		for (int i = n / 2; i >= 0; i--)
			percDown(a, ind,i, n);
		for (int i = n - 1; i > 0; i--) {
			double tmp = a[0];
			a[0] = a[i];
			a[i] = tmp;
			int itemp=ind[0];
			ind[0]=ind[i];
			ind[i]=itemp;
			percDown(a, ind, 0, i);
		}
	}
	private static void percDown(double[] a, int[] ind, int i, int n) {
		int child;
		double tmp;
		int itemp=ind[i];
		
		for (tmp = a[i]; 2 * i + 1 < n; i = child) {
			child = 2 * i + 1;
			// The first test makes sure a right child exists before it is compared.
			if (child != n - 1 && a[child] < a[child + 1])
				child++;
			if (tmp < a[child]) {
				a[i] = a[child];
				ind[i] = ind[child];
			} else
				break;
		}
		// The sifted value is held in tmp/itemp and written only once, at the slot where it comes
		// to rest.
		a[i] = tmp;
		ind[i]=itemp;
	}

	

}
