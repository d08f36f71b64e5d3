/*
 * Calls the word engine directly on a one-list map keyed "t" and checks the words it returns for
 * racks with letters and '?' blanks, starts, contains and ends filters, limits and sort settings.
 * find returns four header strings followed by the words, where the third header equals the word
 * count and the fourth parses as a double; a lower-case letter in a word marks a letter filled by
 * a blank.
 */
package com.thewordfinder.android.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * The word engine's rules, on a small list.
 */
public class ScrabbleSolverTest {

    final ScrabbleSolver solver = new ScrabbleSolver();
    /**
     * A small word list, so each expected word set can be worked out by hand.
     */
    final Map<String, String[]> handle = Collections.singletonMap("t", new String[]{"act", "at", "cat", "cats", "scat", "tact", "tat", "zoo"});

    /**
     * Checks the header against the result count, then strips the four header strings; parseDouble
     * throws if the fourth header is not a number, which fails the test.
     */
    String[] words(String letters, String starts, String contains, String ends, int blanks, int maxResults, int sortType, int sortDirection) {
        String[] found = solver.find(handle, "t", letters, starts, contains, ends, blanks, maxResults, sortType, sortDirection, 0);
        assertEquals(found.length - 4, Integer.parseInt(found[2]));
        Double.parseDouble(found[3]);
        return Arrays.copyOfRange(found, 4, found.length);
    }

    @Test
    public void tilesMakeWordsGroupedByLengthLongestFirst() {
        // With sort type 1, direction 2 puts longer words first and direction 1 shorter first;
        // rack case does not matter, and a limit of 2 keeps only the first two words of the sorted
        // list.
        assertArrayEquals(new String[]{"ACT", "CAT", "AT"}, words("tac", "", "", "", 0, 100, 1, 2));
        assertArrayEquals(new String[]{"AT", "ACT", "CAT"}, words("TAC", "", "", "", 0, 100, 1, 1));
        assertArrayEquals(new String[]{"ACT", "CAT"}, words("tac", "", "", "", 0, 2, 1, 2));
    }

    @Test
    public void blanksComeFromQuestionMarksAndAtLeastTheBlanksGiven() {
        String[] found = solver.find(handle, "t", "tac?", "", "", "", 0, 100, 1, 2, 0);
        // The rack "tac?" gives seven words, matching the third header "7".
        assertArrayEquals(new String[]{"4", "1", "7"}, Arrays.copyOfRange(found, 0, 3));
        String[] withBlank = {"CATs", "sCAT", "TACt", "ACT", "CAT", "TAt", "AT"};
        assertArrayEquals(withBlank, Arrays.copyOfRange(found, 4, found.length));
        assertArrayEquals(withBlank, words("tac", "", "", "", 1, 100, 1, 2));
        // One blank given by count, or a '?' together with a count of 1, gives the same words, so
        // the larger of the two is used rather than their sum; three blanks with no letters give
        // every word of three letters or fewer.
        assertArrayEquals(withBlank, words("tac?", "", "", "", 1, 100, 1, 2));
        assertArrayEquals(new String[]{"act", "cat", "tat", "zoo", "at"}, words("", "", "", "", 3, 100, 1, 2));
    }

    @Test
    public void fewestBlanksFirstInsideGroupUnlessAlphabetical() {
        // In the three-letter group, sort type 1 puts the one-blank words "AcT" and "cAT" before
        // the no-blank "TAT", while sort type 2 puts "TAT" first.
        assertArrayEquals(new String[]{"TAcT", "AcT", "cAT", "TAT", "AT"}, words("tat?", "", "", "", 0, 100, 1, 2));
        assertArrayEquals(new String[]{"TAcT", "TAT", "AcT", "cAT", "AT"}, words("tat?", "", "", "", 0, 100, 2, 2));
    }

    @Test
    public void filtersNarrowTheWords() {
        // The starts filter ignores case: "C" keeps "CAT" and "CATs"; contains "cat" drops "ACT",
        // ends "T" drops "CATs", and starts "x" leaves no words.
        assertArrayEquals(new String[]{"CAT", "CATs"}, words("cat?", "C", "", "", 0, 100, 1, 1));
        assertArrayEquals(new String[]{"CATs", "sCAT", "CAT"}, words("cat?", "", "cat", "", 0, 100, 1, 2));
        assertArrayEquals(new String[]{"sCAT", "TACt", "ACT", "CAT", "TAt", "AT"}, words("tac?", "", "", "T", 0, 100, 1, 2));
        assertEquals(0, words("cat?", "x", "", "", 0, 100, 1, 2).length);
    }

    @Test
    public void checkIsInEitherCase() {
        // check matches regardless of case, returning 1 for a listed word and 0 for "sca", which
        // is only the start of one.
        assertEquals(1, solver.check(handle, "t", "ScAt"));
        assertEquals(1, solver.check(handle, "t", "zoo"));
        assertEquals(0, solver.check(handle, "t", "sca"));
    }
}
