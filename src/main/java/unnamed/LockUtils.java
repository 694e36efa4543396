/*
 * Runs a Function0 while holding a lock and returns its result, releasing the lock in a finally
 * block so it is freed even when the action throws. Each method handles a different lock: a plain
 * Lock, the read side of a ReentrantReadWriteLock, or its write side after the calling thread's
 * read holds are set aside.
 */
package unnamed;

import kotlin.internal.InlineOnly;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.InlineMarker;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LockUtils {
  @InlineOnly
  public static final <T> T withReadLock(ReentrantReadWriteLock lock, Function0<? extends T> action) {
    ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
    readLock.lock();
    try {
      return action.invoke();
    } finally {
      InlineMarker.finallyStart(1);
      readLock.unlock();
      InlineMarker.finallyEnd(1);
    }
  }

  @InlineOnly
  public static final <T> T withLock(Lock lock, Function0<? extends T> action) {
    lock.lock();
    try {
      return action.invoke();
    } finally {
      InlineMarker.finallyStart(1);
      lock.unlock();
      InlineMarker.finallyEnd(1);
    }
  }

  @InlineOnly
  public static final <T> T withWriteLockUpgrade(ReentrantReadWriteLock lock, Function0<? extends T> action) {
    ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
    int readHoldCount;
    // A thread that already holds the write lock may take it again even while it holds read holds,
    // so only a thread without a write hold needs to drop its read holds.
    if (lock.getWriteHoldCount() == 0) {
      readHoldCount = lock.getReadHoldCount();
    } else {
      readHoldCount = 0;
    }

    // read holds are released before the write lock can be taken
    for (int i = 0; i < readHoldCount; i++) {
      readLock.unlock();
    }

    ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
    writeLock.lock();
    try {
      return action.invoke();
    } finally {
      InlineMarker.finallyStart(1);
      // Read holds are taken again before the write lock is released, which the lock permits as a
      // downgrade; a thread that came in with two read holds leaves with two.
      for (int i = 0; i < readHoldCount; i++) {
        readLock.lock();
      }
      writeLock.unlock();
      InlineMarker.finallyEnd(1);
    }
  }
}
