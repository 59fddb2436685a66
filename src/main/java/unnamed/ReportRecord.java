/*
 * Holds one report row: a type code, column values and a target table name.
 */
package unnamed;

import android.content.ContentValues;

/**
 * 上报记录对象
 */
public final class ReportRecord {
    public int type;
    public ContentValues values;
    public String table;
}
