/*
 * Removes ranges that overlap an earlier kept range. The ranges are walked in SORT_BY_START order,
 * and a new sorted list is returned without changing the input; null input returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public final class OverlapFilter
  implements OverlapStrategy
{
  public static final PinyinFormatter.PositionComparator SORT_BY_START = new PinyinFormatter.PositionComparator();

  @Override
  public List<WordRange> filterOverlaps(Collection<WordRange> ranges)
  {
    if (ranges == null)
      return null;
    ArrayList sorted = new ArrayList(ranges);
    Collections.sort(sorted, SORT_BY_START);
    int lastEnd = -1;
    Set overlapping = new TreeSet();
    Iterator iterator = sorted.iterator();
    while (iterator.hasNext())
    {
      WordRange range = (WordRange)iterator.next();
      // A range is dropped when its start or end is at or before the end of the last kept range.
      // For example, [0,3], [2,5], [4,6] keeps [0,3] (lastEnd 3), drops [2,5], then keeps [4,6].
      if ((range.getStart() <= lastEnd) || (range.getEnd() <= lastEnd))
      {
        overlapping.add(range);
      }
      else 
        lastEnd = range.getEnd();
    }
    sorted.removeAll(overlapping);
    return sorted;
  }
}
