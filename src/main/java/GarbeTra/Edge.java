/*
 * An undirected weighted edge between two point ids, ordered by distance, with ties broken by the
 * smaller id and then the larger id.
 */
package GarbeTra;

public class Edge implements Comparable<Edge> {
	public int id1;
	public int id2;
	public double dist;
	public Edge(int id1_, int id2_, double dist_) {
    // Storing the smaller id first makes Edge(5, 2, d) and Edge(2, 5, d) compare as 0, count as
    // equal and hash alike.
    id1 = Math.min(id1_, id2_);
    id2 = Math.max(id1_, id2_);
		dist = dist_;
	}

	@Override
	public int compareTo(Edge o) {
		if (o.dist < dist)
			return 1;
		else if (o.dist > dist)
			return -1;
		else {
			int mid1 =  Math.min(id1, id2);
			int mid2 =  Math.min(o.id1, o.id2);
			if (mid1 < mid2) return -1;
			else if (mid1>mid2) return 1;
			else {
				int maid1 = Math.max(id1, id2);
				int maid2 = Math.max(o.id1, o.id2);
				if (maid1 < maid2) return -1;
				else if (maid1>maid2) return 1;
				else return 0;
			}
		}
	}

	public boolean equals(Object o) {
		if (!(o instanceof Edge))
			return false;
		if (this.compareTo((Edge) o)==0) return true;
		return false;
	}

	public int hashCode() {
		return id1 + id2 * 10000000;
	}
}
