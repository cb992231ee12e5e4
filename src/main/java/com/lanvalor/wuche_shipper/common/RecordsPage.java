package com.lanvalor.wuche_shipper.common;

import java.util.List;

/** The "data" of a list answer: its records, one page or the whole list. */
public class RecordsPage<T> {
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }
}
