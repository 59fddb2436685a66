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
  public List<TimeRange> filterOverlaps(Collection<TimeRange> paramCollection)
  {
    if (paramCollection == null)
      return null;
    ArrayList localArrayList = new ArrayList(paramCollection);
    Collections.sort(localArrayList, SORT_BY_START);
    int i = -1;
    Set localSet = new TreeSet();
    Iterator localIterator = localArrayList.iterator();
    while (localIterator.hasNext())
    {
      TimeRange localTimeRange = (TimeRange)localIterator.next();
      if ((localTimeRange.getStart() <= i) || (localTimeRange.getEnd() <= i))
      {
        localSet.add(localTimeRange);
      }
      else 
        i = localTimeRange.getEnd();
    }
    localArrayList.removeAll(localSet);
    return localArrayList;
  }
}
