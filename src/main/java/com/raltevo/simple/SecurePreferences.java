/*
 * Encrypted key-value store over SQLite with write-behind buffering. put updates a memory cache,
 * queues a CacheEntry in pendingEntries and schedules WriteBatchTask on the main handler. The task
 * takes up to 200 entries under lock, encrypts them outside it and writes them in one transaction.
 * get checks the memory cache, then the pending queue, and only then decrypts the database row.
 * lock guards both in-memory maps, flushLock guards the task's running flag, and get and put first
 * wait in awaitReady.
 */
package com.raltevo.simple;

import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;

public final class SecurePreferences extends SecureStorage {

    /**
     * Span 0 records the flush task's first and latest run times; run closes the span in its
     * finally block.
     */
    public static final TimingHolder decoder = new TimingHolder(1);
    /**
     * Shared total of entries handed to the database by all instances, counted before the write's
     * outcome is known.
     */
    public static int writtenCount = 0;
    public SqlStore dbStore;
    public CryptoCipher cipher;
    /**
     * Guards memoryCache and pendingEntries; database reads, encryption and writes happen outside
     * it.
     */
    public Object lock = new Object();
    public StoreConfig config;
    public String namespace;
    /**
     * awaitReady polls ready; once ready, enabled decides whether reads, writes and flushes do
     * anything.
     */
    public boolean ready = false;
    public boolean enabled = false;
    /**
     * 待写入的条目缓冲区（LinkedHashMap，按插入顺序遍历）。
     * 键为 null 的条目是 flush 指令。
     */
    public HashMap<String, CacheEntry> pendingEntries = new LinkedHashMap<>();
    public WriteBatchTask flushTask = new WriteBatchTask();
    public Object flushLock = new Object();
    public MemoryCache memoryCache = new MemoryCache();

    public SecurePreferences(DatabaseProvider provider, StoreConfig storageConfig, String namespace) {
        new LinkedHashMap<>();
        this.config = storageConfig;
        this.namespace = namespace;
        this.dbStore = new SqlStore(provider, storageConfig.databaseName, namespace);
    }

    @Override
    public <T> T get(String key, T defaultValue, ValueDecoder<?> decoder) {
        if (!awaitReady())
            return defaultValue;
        checkNotClosed();
        // NOT_FOUND in the cache or queue marks a key known to be absent, so the default comes
        // back without a database read.
        Object myNothing = NOT_FOUND;

        T data;
        synchronized (lock) {
            // 先检查内存缓存
            data = (T) memoryCache.get(key);
            if (data == myNothing) return defaultValue;
            if (data != null) return data;

            // 再检查待写入缓冲区（数据可能尚未持久化）
            CacheEntry pending = pendingEntries.get(key);
            if (pending != null) {
                if (pending.value == myNothing) return defaultValue;
                if (pending.value != null) return (T) pending.value;
            }
        }

        // 从数据库读取
        String converted = encodeKey(key);
        // The row key is a hash of namespace plus key, and that same hash derives the 16-byte
        // cipher key, so each row has its own key material.
        data = null;
        byte[] encrypted = dbStore.read(converted);
        byte[] plain = cipher.decrypt(encrypted, keyBytes(converted));
        // If decrypt yields null, data stays null and the default is returned.
        if (plain != null)
            data = (T) decoder.decode(plain);

        // 再次检查缓存与缓冲区，避免覆盖并发写入的新值，然后写回内存缓存
        synchronized (lock) {
            // Example: a put that lands during the database read wins here, so the older value
            // from disk is neither returned nor cached.
            T cached = (T) memoryCache.get(key);
            if (cached == myNothing) return defaultValue;
            if (cached != null) return cached;

            CacheEntry pending = pendingEntries.get(key);
            if (pending != null) {
                if (pending.value == myNothing) return defaultValue;
                if (pending.value != null) return (T) pending.value;
            }

            if (data != null)
                memoryCache.put(key, data);
        }

        return data != null ? data : defaultValue;

    }

    @Override
    public <T> boolean put(String key, T value, ValueEncoder<?> encoder) {
        if (!awaitReady())
            return false;
        checkNotClosed();
        synchronized (lock) {
            Object current = memoryCache.get(key);
            // When an equal value is already cached, nothing is queued and the call still reports
            // success.
            if (current != null && current.equals(value))
                return true;
            memoryCache.put(key, value);
            // 使用 HashMap put 自动覆盖同 key 旧条目
            CacheEntry newEntry = CacheEntry.obtain();
            newEntry.key = key;
            newEntry.value = value;
            newEntry.encoder = encoder;
            // Re-putting a key replaces its CacheEntry, but LinkedHashMap keeps the key's original
            // position in the queue.
            pendingEntries.put(key, newEntry);
        }
        // Non-forced: the first put posts the task with a 1000 ms delay, and later puts inside
        // that window only join the same batch.
        scheduleFlush(false, false);
        return true;
    }

    public void flushAndWait() {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // A store that is not ready or not enabled queues no flush marker; the latch is counted
        // down at once, so await returns immediately.
        if (this.ready && this.enabled) {
            synchronized (lock) {
                // 取出已排队的 flush 指令，交由新的指令一并执行，避免重复入队
                Runnable barrier = null;
                if (pendingEntries.containsKey(null)) {
                    CacheEntry flushEntry = pendingEntries.remove(null);
                    barrier = (Runnable) flushEntry.value;
                    flushEntry.recycle();
                }

                Runnable runnable2 = new CountDownRunnable(this, barrier, countDownLatch);
                CacheEntry newEntry2 = CacheEntry.obtain();
                newEntry2.key = null;
                newEntry2.value = runnable2;
                newEntry2.encoder = null;
                // Removing and re-adding the null key puts the marker at the end of insertion
                // order, after every entry queued before this call.
                pendingEntries.put(null, newEntry2);
            }

            scheduleFlush(true, true);
        } else
            countDownLatch.countDown();

        try {
            // Blocks until the latch is counted down; an interrupt ends the wait early without
            // restoring the interrupt flag.
            countDownLatch.await();
        } catch (InterruptedException e) {
            // ignore
        }
    }

    public boolean scheduleFlush(boolean force, boolean atFrontOfQueue) {
        boolean schedule;
        synchronized (flushLock) {
            // A forced request always posts; otherwise a task already marked running absorbs the
            // request. A forced post not at the front waits 100 ms.
            schedule = force || !flushTask.running;
            if (schedule) {
                flushTask.running = true;
                if (atFrontOfQueue)
                    MainHandlerHolder.mainHandler.postAtFrontOfQueue(flushTask);
                else {
                    MainHandlerHolder.mainHandler.postDelayed(flushTask, force ? 100 : 1000);
                }
            }
            return true;
        }
    }

    public String encodeKey(String key) {
        // The namespace prefix keeps equal keys from different namespaces on different rows.
        return KeyUtils.hashKey(namespace + key);
    }

    public final byte[] keyBytes(String k) {
        return KeyUtils.deriveBytes(k, 16);
    }

    public final boolean verifyIntegrity() {
        // Passes only when encrypting the int 1 and upserting it under a fixed probe key both
        // succeed with a positive result; nothing is read back.
        String k = encodeKey("t26a26ebfab9b4e5f9f39784402706fd6efdf7081");
        byte[] v = cipher.encrypt(AppUtils.intToBytes(1), keyBytes(k));
        if (v == null) return false;
        return dbStore.upsert(k, v) > 0L;
    }

    public final boolean awaitReady() {
        synchronized (this) {
            // Each wait is capped at 1000 ms, so ready is rechecked every second even without a
            // notify; an interrupt is printed and the loop continues.
            while (!ready) {
                try {
                    wait(1000L);
                } catch (InterruptedException ignored) {
                    ignored.printStackTrace();
                }
            }
        }
        return enabled;
    }

    public final void checkNotClosed() {
        if (config.isClosed())
            throw new RuntimeException("SecurePreferences " + config.databaseName + " is closed.");
    }

    public class WriteBatchTask implements Runnable {
        /**
         * True from posting until run begins; while it is set, scheduleFlush skips non-forced
         * posts.
         */
        public volatile boolean running = false;

        // 复用的数组缓冲区，避免每批次分配。
        public volatile CacheEntry[] slots = new CacheEntry[200];

        /**
         * 将一批条目提交到数据库。
         * 在锁内从 pendingEntries 取出最多 200 个条目并立即移除，
         * 然后在锁外加密并写入数据库。
         */
        public <T> int commitBatch() {
            boolean scheduleAgain;
            int count = 0;
            CacheEntry flushEntry = null;

            synchronized (lock) {
                // An empty queue returns 0 with no database work, as when a duplicate forced post
                // runs after the queue was drained.
                if (pendingEntries.isEmpty()) return 0;

                // 遍历缓冲区收集最多 200 个条目
                for (int i = 0; i < slots.length; i++) slots[i] = null;

                Iterator<CacheEntry> iter = pendingEntries.values().iterator();
                while (iter.hasNext()) {
                    CacheEntry e = iter.next();
                    // A flush marker is recognised by a null key, a null encoder and a Runnable
                    // value, and it does not count toward the 200-entry batch.
                    if (e.key == null && e.encoder == null && (e.value instanceof Runnable)) {
                        flushEntry = e;
                        continue; // 记住 flush 指令
                    }
                    // A marker behind more than 200 entries is not reached this round; e.g. 250
                    // entries then a marker: the first batch writes 200, the second writes 50 and
                    // then runs the marker.
                    if (count >= slots.length) break;
                    slots[count++] = e;
                }

                // 移除 flush 指令
                if (flushEntry != null) {
                    pendingEntries.remove(null);
                }
                // 移除已收集的数据条目
                for (int i = 0; i < count; i++) {
                    if (slots[i] != null) pendingEntries.remove(slots[i].key);
                }
                scheduleAgain = !pendingEntries.isEmpty();
            }
            // 在锁外完成加密操作
            for (int i = 0; i < count; i++) {
                if (slots[i] == null) continue;
                // 计算 encodeKey 只需一次
                slots[i].encodedKey = encodeKey(slots[i].key);
                Object value = slots[i].value;
                // NOT_FOUND values get null bytes instead of ciphertext and reach writeEntries
                // that way.
                if (value != NOT_FOUND) {
                    byte[] encoded = ((ValueEncoder) slots[i].encoder).encode(value);
                    slots[i].bytes = cipher.encrypt(encoded, keyBytes(slots[i].encodedKey));
                }
                else slots[i].bytes = null;
            }
            writtenCount += count;

            // 数据库 I/O 不持有锁；写入返回失败时最多再试一次
            SqlStore store = dbStore;
            CacheEntry[] batch = slots;
            SQLiteDatabase database = store.getDatabase();
            int attempts = 0;
            boolean success = true;
            // At most two attempts: a false result or an exception sets success to false and
            // triggers the second.
            do {
                attempts++;
                try {
                    // Statements are compiled once and cached on the store; an exception clears
                    // them so the retry compiles them again.
                    if (store.replaceStatement == null) {
                        store.replaceStatement = database.compileStatement("REPLACE INTO \"" + store.tableName + "\" ("
                                + store.keyColumn + "," + store.valueColumn + ") VALUES(?, ?);");
                    }
                    if (store.deleteStatement == null) {
                        store.deleteStatement = database.compileStatement("DELETE FROM \"" + store.tableName + "\" WHERE "
                                + store.keyColumn + "=?");
                    }
                    database.beginTransaction();
                    success = store.writeEntries(batch, count);
                    // Only a true result marks the transaction successful; endTransaction in
                    // finally then commits or rolls back.
                    if (success) database.setTransactionSuccessful();
                } catch (Exception e) {
                    success = false;
                    // 丢弃预编译语句，下次重新编译
                    store.replaceStatement = null;
                    store.deleteStatement = null;
                } finally {
                    if (database != null && database.inTransaction()) database.endTransaction();
                }
            } while (!success && attempts < 2);

            if (!success) {
                synchronized (lock) {
                    for (int i = 0; i < count; i++) {
                        // Failed entries are re-queued only when no newer put for the same key
                        // arrived meanwhile, so a later value is not replaced by the failed one.
                        if (slots[i] != null && !pendingEntries.containsKey(slots[i].key))
                            pendingEntries.put(slots[i].key, slots[i]);
                    }
                    scheduleAgain = true;
                }
            }

            // The marker's runnable runs after the write attempt, whether or not the write
            // succeeded.
            if (flushEntry != null) {
                try {
                    ((Runnable) flushEntry.value).run();
                } catch (Throwable throwable) {
                    // ignore, best-effort
                }
            }
            if (scheduleAgain) scheduleFlush(true, false);
            return count;
        }

        @Override
        public void run() {
            try {
                TimingHolder.Span span = decoder.spans[0];
                long now = span.lastMillis = SystemClock.uptimeMillis();
                long start = span.startMillis;
                span.startMillis = start != 0L ? start : now;
                synchronized (flushLock) {
                    // Cleared before committing so puts that arrive during the commit post a new
                    // task instead of being absorbed by this one.
                    running = false;
                }
                // A store that is not ready or not enabled leaves its queue untouched.
                if (ready && enabled) commitBatch();
            } catch (Throwable all) {
                all.printStackTrace();
            } finally {
                running = false;
                decoder.finish(0);
            }
        }
    }
}
