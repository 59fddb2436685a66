/*
 * Maps primitive long keys to values in a hash table with separate chaining. A key is folded to a
 * non-negative int and taken modulo the bucket count, and new entries are pushed onto the head of
 * that bucket's chain. The table doubles once the entry count passes four thirds of the bucket
 * count, relinking the existing nodes rather than copying them. A nested subclass wraps every
 * method except getSize in the instance lock, and the static factories return that locked variant.
 */
package unnamed;

import java.util.Arrays;

/**
 * Long值的hash table 的拉链法实现
 *
 */
public class LongHashMap<T> {

  /**
   * Bucket count used by the no-argument constructor and by newSynchronizedMapDefault.
   */
  public static final int DEFAULT_CAPACITY = 16;

  /**
   * One link in a bucket chain; the key is fixed, while put overwrites value in place.
   */
  public static final class Node<T> {
    public final long key;
    public T value;
    public Node<T> next;

    public Node(final long key, final T value, final Node<T> next) {
      this.key = key;
      this.value = value;
      this.next = next;
    }
  }

  /**
   * Bucket count, which must be positive: zero makes the modulo in every lookup throw
   * ArithmeticException, and a negative value fails when the array is allocated.
   */
  public int capacity;

  /**
   * Entry count that triggers doubling, taken as capacity * 4 / 3: with 16 buckets it is 21, so
   * the 22nd distinct key rehashes the table to 32 buckets.
   */
  public int threshold;

  /**
   * Number of nodes across all chains; it is volatile so that getSize can read it without taking a
   * lock.
   */
  public volatile int size;

  public Node<T>[] buckets;

  public LongHashMap() {
    this(DEFAULT_CAPACITY);
  }

  public LongHashMap(int capacity) {
    this.capacity = capacity;
    this.threshold = capacity * 4 / 3;
    this.buckets = new Node[capacity];
  }

  public boolean containsKey(final long key) {
    final int hashValue = getPositiveHash(key);
    // Each lookup picks its bucket this way; the masked hash is non-negative, so the remainder is
    // a valid index.
    final int bucketNumber = hashValue % capacity;
    for (Node<T> node = buckets[bucketNumber]; node != null; node = node.next) {
      if (node.key == key) {
        return true;
      }
    }
    return false;
  }

  public T get(final long key) {
    final int hashValue = getPositiveHash(key);
    final int bucketNumber = hashValue % capacity;
    for (Node<T> node = buckets[bucketNumber]; node != null; node = node.next) {
      if (node.key == key) {
        return node.value;
      }
    }
    return null;
  }

  public int getSize() {
    return size;
  }

  public T remove(final long key) {
    final int hashValue = getPositiveHash(key);
    final int bucketNumber = hashValue % capacity;
    // prev trails node so the match can be unlinked: with no prev the bucket slot itself is moved
    // to the next node.
    for (Node<T> node = buckets[bucketNumber], prev = null; node != null; prev = node, node = node.next) {
      Node<T> nextNode = node.next;
      if (node.key == key) {
        if (prev == null) {
          buckets[bucketNumber] = nextNode;
        } else {
          prev.next = nextNode;
        }
        --size;
        return node.value;
      }
    }
    return null;
  }

  /**
   * If the key is present, the value is replaced, size stays the same and the old value is
   * returned; otherwise the entry is added and null is returned, so null also results when the old
   * value was null.
   */
  public T put(final long key, T newValue) {
    final int hashValue = getPositiveHash(key);
    final int bucketNumber = hashValue % capacity;
    Node<T> node = buckets[bucketNumber];
    Node<T> firstNode = node;
    for (; node != null; node = node.next) {
      if (node.key == key) {
        T oldValue = node.value;
        node.value = newValue;
        return oldValue;
      }
    }
    // firstNode was captured before the scan, so the new node becomes the head and the existing
    // chain follows it.
    buckets[bucketNumber] = new Node<T>(key, newValue, firstNode);
    ++size;
    // Growth is checked only after a new key is added, never when a value is replaced.
    if (size > threshold) {
      rehash(capacity * 2);
    }
    return null;
  }

  /**
   * XORs the high and low 32 bits, then clears the sign bit: key 0x100000002 gives 2 ^ 1 = 3,
   * which is bucket 3 of 16.
   */
  private int getPositiveHash(final long key) {
    return ((((int) key) ^ ((int) (key >>> 32))) & 0x7FFFFFFF);
  }

  /**
   * Returns a copy of entries.
   * 
   */
  public Node<T>[] entries() {
    // The array is new, but it holds the map's own Node objects, so setting value on one changes
    // the map; the order is by bucket, then by chain.
    Node<T>[] nodes = new Node[size];
    int index = 0;
    for (Node<T> head : buckets) {
      for (Node<T> node = head; node != null; index++, node = node.next) {
        nodes[index] = node;
      }
    }
    return nodes;
  }

  /**
   * Moves every existing node onto the head of its new bucket without allocating nodes, so chain
   * order may reverse; the inline hash equals getPositiveHash because XOR is commutative.
   */
  public void rehash(int newCapacity) {
    Node<T>[] newBuckets = new Node[newCapacity];
    for (Node<T> head : buckets) {
      for (Node<T> node = head; node != null;) {
        long key = node.key;
        int hashValue = (((int) (key >>> 32)) ^ ((int) key)) & 0x7FFFFFFF;
        int newBucketNumber = hashValue % newCapacity;
        Node<T> newNode = newBuckets[newBucketNumber];
        Node<T> nextNode = node.next;
        node.next = newNode;
        newBuckets[newBucketNumber] = node;
        node = nextNode;
      }
    }
    buckets = newBuckets;
    capacity = newCapacity;
    // The threshold is recomputed with the same four-thirds rule as the constructor.
    threshold = newCapacity * 4 / 3;
  }

  public long[] keys() {
    long[] keys = new long[size];
    int index = 0;
    for (Node<T> head : buckets) {
      for (Node<T> node = head; node != null; index++, node = node.next) {
        keys[index] = node.key;
      }
    }
    return keys;
  }

  public void clear() {
    // Keeps the current bucket array and capacity and only empties the slots.
    size = 0;
    Arrays.fill(buckets, null);
  }

  /**
   * Sizes the table for an expected entry count at five thirds buckets per entry: 30 entries ask
   * for 50 buckets, and the rehash happens only if that exceeds the current count, so the table
   * never shrinks.
   */
  public void ensureCapacity(final int capacity) {
    if (capacity * 5 / 3 > this.capacity) {
      rehash(capacity * 5 / 3);
    }
  }

  /**
   * Each override holds the instance lock; put may call the synchronized rehash while already
   * holding the lock, which Java's reentrant monitors allow. getSize is not overridden and relies
   * on size being volatile.
   */
  public static class SynchronizedLongHashMap<T> extends LongHashMap<T> {

    public SynchronizedLongHashMap(int capacity) {
      super(capacity);
    }

    @Override
    public synchronized boolean containsKey(long key) {
      return super.containsKey(key);
    }

    @Override
    public synchronized T get(long key) {
      return super.get(key);
    }

    @Override
    public synchronized T remove(long key) {
      return super.remove(key);
    }

    @Override
    public synchronized T put(long key, T newValue) {
      return super.put(key, newValue);
    }

    @Override
    public synchronized Node<T>[] entries() {
      return super.entries();
    }

    @Override
    public synchronized long[] keys() {
      return super.keys();
    }

    @Override
    public synchronized void clear() {
      super.clear();
    }

    @Override
    public synchronized void rehash(int newCapacity) {
      super.rehash(newCapacity);
    }

    @Override
    public synchronized void ensureCapacity(int capacity) {
      super.ensureCapacity(capacity);
    }
  }

  /**
   * Returns the locked variant typed as the base class.
   */
  public static <T> LongHashMap<T> newSynchronizedMapDefault() {
    return new SynchronizedLongHashMap<T>(DEFAULT_CAPACITY);
  }

  public static <T> LongHashMap<T> newSynchronizedMap(final int capacity) {
    return new SynchronizedLongHashMap<T>(capacity);
  }
}
