/*
 * Cursor with no columns and zero rows; typed getters return null or zero and isNull is always
 * true, for callers that need a Cursor but have no data.
 */
package calvitec;

import android.database.AbstractCursor;

public final class EmptyCursor extends AbstractCursor {
    public String[] getColumnNames() { return new String[0]; }
    public int getCount() { return 0; }
    public String getString(int column) { return null; }
    public short getShort(int column) { return 0; }
    public int getInt(int column) { return 0; }
    public long getLong(int column) { return 0; }
    public float getFloat(int column) { return 0; }
    public double getDouble(int column) { return 0; }
    public boolean isNull(int column) { return true; }
}
