/*
 * Returns a new array of the input's distinct non-null strings in ascending compareTo order. It
 * builds this by insertion sort into a scratch array of the input's length, then copies out the
 * filled part. Example: {"b", "a", null, "b"} gives {"a", "b"}.
 */
package OblaLia;

public class SortUtil {
    public static String[] SortIt(String[] unsortedArray) {
        int validElements = 0;
        int arraySize = unsortedArray.length;
        String[] sortedArray = new String[arraySize];
        int i = 0;

        while (i < arraySize) {
            String currElement = unsortedArray[i++];
            // null entries are skipped like duplicates
            boolean copyOfElement = (currElement == null);

            // A linear scan looks for an equal string already kept; equality is by compareTo, so
            // case matters.
            for (int j = 0; j < validElements; ++j) {
                if (currElement == null || currElement.compareTo(sortedArray[j]) == 0) {
                    // is a copy
                    copyOfElement = true;
                    break;
                }
            }

            if (!copyOfElement) {
                int insertIdx = validElements;
                // Shifts larger kept strings one slot right until the insertion point is found.
                while (insertIdx > 0) {
                    if (currElement.compareTo(sortedArray[insertIdx - 1]) < 0) {
                        sortedArray[insertIdx] = sortedArray[insertIdx - 1];
                        --insertIdx;
                    } else {
                        break;
                    }
                }

                sortedArray[insertIdx] = currElement;
                ++validElements;
            }
        }

        // Trims the result to the number of strings kept, so skipped nulls and duplicates leave no
        // trailing slots.
        String[] newArray = new String[validElements];
        for (int ii = 0; ii < validElements; ++ii) {
            newArray[ii] = sortedArray[ii];
        }
        return newArray;
    }
}
