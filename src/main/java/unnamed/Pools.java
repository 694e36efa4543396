/*
 * Defines a small object pool contract with two implementations, both backed by an unbounded
 * LinkedList. SimplePool hands items out first-in, first-out and returns null when it is empty.
 * SynchronizedPool wraps acquire, release and clear in one shared lock object.
 */
package unnamed;

import java.util.LinkedList;

public final class Pools {

    /**
     * Interface for managing a pool of objects.
     */
    public interface Pool<T> {

        /**
         * @return An instance from the pool if such, null otherwise.
         */
        T acquire();

        /**
         * Release an instance to the pool.
         */
        boolean release(T instance);

        void clear();
    }

    /**
     * Simple (non-synchronized) pool of objects.
     */
    public static class SimplePool<T> implements Pool<T> {

        public final LinkedList<T> items = new LinkedList<>();

        @Override
        public T acquire() {
            return items.poll();
        }

        @Override
        public boolean release(T instance) {
            // Duplicates are rejected through equals in a linear scan. Release therefore costs
            // more as the pool grows, and it returns false for an instance the pool already holds.
            if (containsItem(instance)) {
                return false;
            }
            return items.add(instance);
        }

        @Override
        public void clear() {
            items.clear();
        }

        public final boolean containsItem(T instance) {
            return items.contains(instance);
        }
    }

    public static class SynchronizedPool<T> extends SimplePool<T> {

        public final Object lock = new Object();

        @Override
        public T acquire() {
            synchronized (lock) {
                return super.acquire();
            }
        }

        @Override
        public boolean release(T instance) {
            synchronized (lock) {
                return super.release(instance);
            }
        }

        @Override
        public void clear() {
            synchronized (lock) {
                super.clear();
            }
        }
    }
}
