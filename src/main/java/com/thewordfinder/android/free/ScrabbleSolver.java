package com.thewordfinder.android.free;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The word engine: holds the word lists, checks single words and finds every word that a rack of
 * letter tiles can make.
 */
public class ScrabbleSolver {

    public static ScrabbleSolver instance;

    /** The loaded word lists by their dict name: lower case a-z words, sorted. */
    public final Map<String, String[]> handle = new HashMap<>();

    public static synchronized ScrabbleSolver getInstance() {
        if (instance == null) {
            instance = new ScrabbleSolver();
        }
        return instance;
    }

    /** Reads the word list of that dict from the assets (words/wwf.txt, words/us.txt), a word a line. */
    public void load(AssetManager assets, String dict) throws IOException {
        ArrayList<String> words = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open("words/" + dict + ".txt"), StandardCharsets.US_ASCII))) {
            String line;
            while ((line = reader.readLine()) != null) {
                words.add(line);
            }
        }
        handle.put(dict, words.toArray(new String[0]));
    }

    /** 1 when the word, in either case, is in the dict's list, else 0. */
    public int check(Map<String, String[]> handle, String dict, String word) {
        return Arrays.binarySearch(handle.get(dict), word.toLowerCase(Locale.ENGLISH)) >= 0 ? 1 : 0;
    }

    /**
     * The words of the dict's list that the tiles in letters can make ('?' a blank tile, and at
     * least blanks blank tiles), that start with starts, contain contains and end with ends.
     * Letters laid by real tiles are upper case, letters a blank stands for lower case. Words come
     * grouped by length, longest first (shortest first when sortDirection is 1), inside a group
     * alphabetically (sortType 1) or with the fewest blanks first; at most maxResults of them,
     * from offset on. The first four entries are a header: the tiles, the blank tiles, the number
     * of words, and the seconds taken.
     */
    public String[] find(Map<String, String[]> handle, String dict, String letters, String starts, String contains, String ends,
                         int blanks, int maxResults, int sortType, final int sortDirection, int offset) {
        long began = System.nanoTime();
        starts = starts.toLowerCase(Locale.ENGLISH);
        contains = contains.toLowerCase(Locale.ENGLISH);
        ends = ends.toLowerCase(Locale.ENGLISH);
        int[] tiles = new int[26];
        int letterTiles = 0;
        int blankTiles = 0;
        for (char c : letters.toLowerCase(Locale.ENGLISH).toCharArray()) {
            if (c == '?') {
                blankTiles++;
            } else if (c >= 'a' && c <= 'z') {
                tiles[c - 'a']++;
                letterTiles++;
            }
        }
        blankTiles = Math.max(blankTiles, blanks);

        List<String> found = new ArrayList<>();
        for (String word : handle.get(dict)) {
            if (word.length() <= letterTiles + blankTiles && word.startsWith(starts) && word.contains(contains) && word.endsWith(ends)) {
                String laid = lay(word, tiles, blankTiles);
                if (laid != null) {
                    found.add(laid);
                }
            }
        }

        Comparator<String> inGroup = sortType == 1 ? String.CASE_INSENSITIVE_ORDER : new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                int byBlanks = blanksIn(a) - blanksIn(b);
                return byBlanks != 0 ? byBlanks : a.compareToIgnoreCase(b);
            }
        };
        Collections.sort(found, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                int byLength = sortDirection == 1 ? a.length() - b.length() : b.length() - a.length();
                return byLength != 0 ? byLength : inGroup.compare(a, b);
            }
        });
        found = found.subList(Math.min(offset, found.size()), Math.min(offset + maxResults, found.size()));

        String[] result = new String[4 + found.size()];
        result[0] = String.valueOf(letterTiles + blankTiles);
        result[1] = String.valueOf(blankTiles);
        result[2] = String.valueOf(found.size());
        result[3] = String.format(Locale.ENGLISH, "%.3f", (System.nanoTime() - began) / 1e9);
        for (int i = 0; i < found.size(); i++) {
            result[4 + i] = found.get(i);
        }
        return result;
    }

    /** The word laid with the tiles (blank letters in lower case), or null when they can't make it. */
    public static String lay(String word, int[] tiles, int blankTiles) {
        int[] left = tiles.clone();
        char[] laid = new char[word.length()];
        for (int i = 0; i < laid.length; i++) {
            char c = word.charAt(i);
            if (left[c - 'a'] > 0) {
                left[c - 'a']--;
                laid[i] = Character.toUpperCase(c);
            } else if (blankTiles-- > 0) {
                laid[i] = c;
            } else {
                return null;
            }
        }
        return new String(laid);
    }

    public static int blanksIn(String laid) {
        int count = 0;
        for (int i = 0; i < laid.length(); i++) {
            if (Character.isLowerCase(laid.charAt(i))) {
                count++;
            }
        }
        return count;
    }
}
