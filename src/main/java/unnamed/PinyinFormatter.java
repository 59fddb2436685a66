/*
 * Turns a Chinese string into pinyin text with a separator between units. Without a segmenter or
 * an overlap strategy, it converts each character through PinyinHelper. Otherwise it segments the
 * string, lets the strategy drop overlapping ranges, sorts the rest with POSITION_COMPARATOR and
 * walks the string. At each range start it reaches, it writes the dictionary syllables in upper
 * case; every other character gets one PinyinHelper result. getPinyinArray does the dictionary
 * lookup and throws when no dictionary holds a word.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PinyinFormatter {


    /**
     * 将中文字符串转换成拼音
     *
     * @param chinese   中文字符串
     * @param segmenter 分词策略
     * @param dicts     拼音字典(多音字)
     * @param separator 不同字(拼音)之间的分割符
     * @param strategy  拼音分词之间的重叠规则
     * @return 拼音字符串
     * @throws IllegalArgumentException 若拼音中含有不存在字典中的字(词)则会抛出异常
     */
    public static String formatPinyin(String chinese,
                                      WordSegmenter segmenter,
                                      List<LookupTable> dicts,
                                      String separator,
                                      OverlapStrategy strategy) {
        // Null or empty input is returned as is, so null in gives null out.
        if (null == chinese || chinese.length() == 0) {
            return chinese;
        }

        if (null == segmenter || null == strategy) {
            StringBuffer result = new StringBuffer();
            for (int i = 0; i < chinese.length(); i++) {
                result.append(PinyinHelper.toPinyin(chinese.charAt(i)));
                if (i != chinese.length() - 1) {
                    result.append(separator);
                }
            }
            return result.toString();
        }

        // Collections.sort reorders this list in place, so the strategy must return a modifiable
        // list.
        List<WordRange> ranges = strategy.filterOverlaps(segmenter.segment(chinese));
        Collections.sort(ranges, POSITION_COMPARATOR);

        StringBuffer result = new StringBuffer();

        int index = 0;
        int rangeIndex = 0;
        while (index < chinese.length()) {
            // Ranges are taken strictly in sorted order and only when one starts exactly at index,
            // so the filtered ranges must not overlap or start inside an earlier range.
            if (rangeIndex < ranges.size() &&
                    index == ranges.get(rangeIndex).getStart()) {
                String[] pinyins = getPinyinArray(ranges.get(rangeIndex).getWord(), dicts);
                for (int i = 0, len = pinyins.length; i < len; ++i) {
                    // Dictionary syllables are upper-cased while single characters keep
                    // PinyinHelper's form; e.g. with separator "-", a two-character range with
                    // values {"chong","qing"} followed by one loose character c gives
                    // "CHONG-QING-" plus toPinyin(c).
                    result.append(pinyins[i].toUpperCase());
                    if (i != len - 1) {
                        result.append(separator);
                    }
                }
                index += ranges.get(rangeIndex).size();
                ++rangeIndex;
            } else {
                result.append(PinyinHelper.toPinyin(chinese.charAt(index)));
                ++index;
            }

            // 防止到达末尾仍然添加分隔符
            if (index != chinese.length()) {
                result.append(separator);
            }
        }

        return result.toString();
    }

    /**
     * Returns the values of the first dictionary in list order whose key set contains the word,
     * skipping null dictionaries and null key sets; a null list or no match throws.
     */
    public static String[] getPinyinArray(String word, List<LookupTable> dictArray) {
        if (dictArray != null) {
            for (LookupTable dict : dictArray) {
                if (dict != null &&
                        dict.getKeySet() != null &&
                        dict.getKeySet().contains(word)) {
                    return dict.getValues(word);
                }
            }
        }
        throw new IllegalArgumentException("No pinyin dict contains word: " + word);
    }

    public final static PositionComparator POSITION_COMPARATOR = new PositionComparator();

    /**
     * Orders by start ascending and, for equal starts, puts the larger size first: (0,1), (3,1),
     * (0,2) sort to (0,2), (0,1), (3,1).
     */
    public final static class PositionComparator implements Comparator<WordRange> {

        @Override
        public int compare(WordRange first, WordRange second) {

            if (first.getStart() == second.getStart()) {
                if (first.size() < second.size()) {
                    return 1;
                } else if (first.size() == second.size()) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                if (first.getStart() < second.getStart()) {
                    return -1;
                } else if (first.getStart() == second.getStart()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        }

    }
}
