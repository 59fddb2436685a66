package unnamed;

/**
 * A word found in a text and where: from start to end, both inclusive.
 */
public class WordRange {
    public final int start;
    public final int end;
    public final String word;

    public WordRange(int start, int end, String word) {
        this.start = start;
        this.end = end;
        this.word = word;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int size() {
        return end - start + 1;
    }

    public String getWord() {
        return word;
    }
}
