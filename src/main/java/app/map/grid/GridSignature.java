/*
 * Holds three derived ints, two three-level short tables, a matrix and a vector, and compares and
 * hashes all of them by content rather than by reference.
 */
package app.map.grid;

import org.bouncycastle.util.Arrays;

public final class GridSignature {
	public int difference;
	public int firstValue;
	public short matrix[][];
	public short[][][] primaryTable;
	public int secondValue;
	public short[][][] secondaryTable;
	public short vector[];

	@Override
	public final boolean equals(Object obj) {
		if ((obj != null) && (obj instanceof GridSignature)) {
			GridSignature s = (GridSignature)obj;
			return ((firstValue == s.firstValue) &&
					(secondValue == s.secondValue) &&
					(difference == s.difference) &&
					java.util.Arrays.deepEquals(primaryTable, s.primaryTable) &&
					java.util.Arrays.deepEquals(secondaryTable, s.secondaryTable) &&
					java.util.Arrays.deepEquals(matrix, s.matrix) &&
					Arrays.areEqual(vector, s.vector));
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		int result = 0;
		result = 37 * result + firstValue;
		result = 37 * result + secondValue;
		result = 37 * result + difference;
		// look at elements of primaryTable
		int result2 = 0;
		// Reads primaryTable.length and secondaryTable.length, so hashCode needs both tables to be
		// non-null, while equals accepts nulls through deepEquals.
		for (int i = 0; i != primaryTable.length; i++) {
			// Each slice is folded with multiplier 257 before the combined value joins the outer
			// chain, which uses multiplier 37.
			result2 = 257 * result2 + Arrays.hashCode(primaryTable[i]);
		}
		result = 37 * result + result2;
		result2 = 0;
		for (int i = 0; i != secondaryTable.length; i++) {
			result2 = 257 * result2 + Arrays.hashCode(secondaryTable[i]);
		}
		result = 37 * result + result2;
		result = 37 * result + Arrays.hashCode(matrix);
		result = 37 * result + Arrays.hashCode(vector);

		return result;
	}

	public GridSignature(byte first, byte second, short[][][] primary,
				  short[][][] secondary, short[][] matrix,
				  short[] vector) {
		// Masking reads the bytes as unsigned values from 0 to 255. For example, first (byte)0xF0
		// gives 240 and second 0x10 gives 16, so difference is -224.
		firstValue = first & 0xFF;
		secondValue = second & 0xFF;
		difference = secondValue - firstValue;
		// The arrays are stored as given, not copied, so later changes by the caller alter the
		// results of equals and hashCode.
		primaryTable = primary;
		secondaryTable = secondary;
		this.matrix = matrix;
		this.vector = vector;
	}
}
