/*
 * Reads one entry of a table vector held in a ByteBuffer: getTableCursor finds entry number index
 * in the vector stored in table.metadata and points a per-thread TableCursor at it, and the
 * getters read fields through that cursor. Each getter calls getTableCursor again.
 */
package font;

import metadata.TableBuffer;
import metadata.TableCursor;

import java.nio.ByteBuffer;

public final class GlyphCoverage {
	/**
	 * One cursor per thread, shared by every instance, so a cursor returned earlier is rebound by
	 * the next accessor call on that thread.
	 */
	public static final ThreadLocal cache = new ThreadLocal();
	public volatile int cacheVersion = 0;

	public final TableRoot table;
	public final int index;

	public GlyphCoverage(TableRoot table, int index) {
		this.table = table;
		this.index = index;
	}

	/**
	 * index must be below getCodepointCount().
	 */
	public final int getCodepoint(int index) {
		TableCursor tc = getTableCursor();
		int offset = tc.offset(16);
		// The field holds a relative offset to an int vector: for a field at P holding 20, element
		// i is read at P+20+4+4*i. An absent field gives 0.
		return offset != 0 ? ((ByteBuffer) tc.buffer).getInt(((ByteBuffer) tc.buffer).getInt(offset + tc.position) + offset + tc.position + 4 + index * (int) 4) : 0;
	}

	public final int getCodepointCount() {
		TableCursor tc = getTableCursor();
		int offset = tc.offset(16);
		return offset != 0 ? ((ByteBuffer) tc.buffer).getInt(((ByteBuffer) tc.buffer).getInt(offset + tc.position) + offset + tc.position) : 0;
	}

	public final TableCursor getTableCursor() {
		TableCursor tc = (TableCursor) cache.get();
		if (tc == null) {
			tc = new TableCursor();
			cache.set(tc);
		}
		TableBuffer to = (TableBuffer) table.metadata;
		int offset = to.offset(6);
		// When metadata lacks the vector, the cursor is returned as last bound.
		if (offset != 0) {
			int vectorStart = offset + to.position;
			// Skips the 4-byte length, then 4 bytes per entry: index 2 reads the slot at
			// vectorStart+12, whose stored offset plus that slot position gives the table.
			int _index = ((ByteBuffer) to.buffer).getInt(vectorStart) + vectorStart + 4 + index * 4;
			int tablePosition = ((ByteBuffer) to.buffer).getInt(_index) + _index;
			ByteBuffer bb = (ByteBuffer) to.buffer;
			tc.buffer = bb;
			short vtableSize;
			if (bb != null) {
				tc.position = tablePosition;
				// The table begins with a signed int offset back to its vtable, whose first short
				// is the vtable size.
				int vtableStart = tc.vtableStart = tablePosition - bb.getInt(tablePosition);
				vtableSize = ((ByteBuffer) tc.buffer).getShort(vtableStart);
			} else {
				vtableSize = 0;
				tc.position = 0;
				tc.vtableStart = 0;
			}
			tc.vtableSize = vtableSize;
		}
		return tc;
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append(", id:");
		TableCursor tc = getTableCursor();
		int offset_id = tc.offset(4);
		sb.append(Integer.toHexString(offset_id != 0 ? ((ByteBuffer) tc.buffer).getInt(offset_id + tc.position) : 0));
		int codepointCount = getCodepointCount();
		sb.append(", codepoints:");
		// Each getCodepoint call rebinds the cursor before reading.
		for (int i = 0; i < codepointCount; i++)
			sb.append(Integer.toHexString(getCodepoint(i))).append(" ");
		return sb.toString();
	}
}
