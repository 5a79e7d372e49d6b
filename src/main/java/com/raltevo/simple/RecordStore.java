/*
 * Finds and saves lists of StoredRecord by StoreKey; defaultStore is a shared InMemoryRecordStore,
 * static as every interface field is.
 */
package com.raltevo.simple;

import java.util.List;

public interface RecordStore {

    RecordStore defaultStore = new InMemoryRecordStore();

     List<StoredRecord> findRecords(StoreKey key);

     void saveRecords(StoreKey key, List<StoredRecord> records);
}
