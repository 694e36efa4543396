package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LockUtils {
  @InlineOnlyApi
  public static final <T> T withReadLock(ReentrantReadWriteLock lock, Thunk<? extends T> action) {
    ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
    readLock.lock();
    try {
      return action.invoke();
    } finally {
      InlineMarkers.markFinallyStart(1);
      readLock.unlock();
      InlineMarkers.markFinallyEnd(1);
    }
  }

  @InlineOnlyApi
  public static final <T> T withLock(Lock lock, Thunk<? extends T> action) {
    lock.lock();
    try {
      return action.invoke();
    } finally {
      InlineMarkers.markFinallyStart(1);
      lock.unlock();
      InlineMarkers.markFinallyEnd(1);
    }
  }

  @InlineOnlyApi
  public static final <T> T withWriteLockUpgrade(ReentrantReadWriteLock lock, Thunk<? extends T> action) {
    ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
    int readHoldCount;
    // A thread that already holds the write lock can take it again, so its read holds are left
    // alone.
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
      InlineMarkers.markFinallyStart(1);
      // The read holds are taken back before the write lock is released. The thread therefore
      // never drops to holding no lock, and it leaves with the same read count it came in with.
      for (int i = 0; i < readHoldCount; i++) {
        readLock.lock();
      }
      writeLock.unlock();
      InlineMarkers.markFinallyEnd(1);
    }
  }
}
