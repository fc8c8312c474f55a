package analytics.heap;

import java.util.Random;

// Random ID generator returning numbers in the range [0..Math.pow(2, 53)).
public final class RandomIdGenerator {

  public final Random random = new Random();

  public final long nextId() {
    // Get 53 bits of random data by using a mask of all 1 bits. (2^53 -1)
    return random.nextLong() & ((1L << 53) - 1);
  }
}
