/*
 * Holds one static counter shared by every sender; being atomic, it gives distinct values even to
 * threads that increment it at the same time.
 */
package f;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Ids of the messages sent to the payment link's cloud, one sequence for all of them.
 */
public final class IdGenerator {
    public static final AtomicInteger counter = new AtomicInteger();

    private IdGenerator() {
    }
}
