/*
 * Holds the search form and sort settings as static fields shared across screens, stores them in
 * Prefs under one key each, and scores words by letter values. loadOptions and saveOptions mirror
 * each other key for key, so a new setting has to be added to both. scoreWord reads scoreType, so
 * a word's score depends on the score type selected at that moment. showKeyboard and hideKeyboard
 * swap between the in-app KeyboardView and the activity's tab bar.
 */
package settings;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.thewordfinder.android.free.AppController;
import com.thewordfinder.android.free.activities.MainActivity;

import java.util.ArrayList;

public class SearchOptions {


    public static String rack = "";
    public static String contains = "";
    public static String ends = "";
    /**
     * ResultsFragment picks the dictionary from scoreType, not from this field.
     */
    public static String dict = "wwf";
    public static String starts = "";
    public static String scoreType = "wwf";
    public static String sortDir = "desc";
    /**
     * SearchResult.compareTo reads sortType and sortDir while sorting, so a change here reorders
     * the next sort.
     */
    public static String sortType = "length";
    public static boolean useLowerCase = false;
    public static boolean useGrayLetters = true;
    public static KeyboardView keyboardView = null;
    /**
     * ResultsFragment replaces scoreCollapsed and lengthCollapsed with arrays of these same sizes,
     * so the sizes must stay in step.
     */
    public static int[] scoreCounts = new int[255];
    public static int[] lengthCounts = new int[25];
    public static int[] lengthRows = new int[25];
    public static boolean[] scoreCollapsed = new boolean[255];
    public static boolean[] lengthCollapsed = new boolean[25];

    public static ArrayList wordLengths;

    public static boolean showAdvanced = false;

    /**
     * Prefs.getInstance().preferences has to be non-null, because every read here dereferences it.
     */
    public static void loadOptions() {

        showAdvanced = Prefs.getInstance().preferences.getBoolean("showAdvancedOptions", false);

        useLowerCase = Prefs.getInstance().preferences.getBoolean("useLowerCase", false);
        useGrayLetters = Prefs.getInstance().preferences.getBoolean("useGrayLetters", false);
        rack = Prefs.getInstance().preferences.getString("rack", "");
        contains = Prefs.getInstance().preferences.getString("contains", "");
        ends = Prefs.getInstance().preferences.getString("ends", "");
        starts = Prefs.getInstance().preferences.getString("starts", "");
        dict = Prefs.getInstance().preferences.getString("dict", "wwf");
        scoreType = Prefs.getInstance().preferences.getString("scoreType", "wwf");
        sortDir = Prefs.getInstance().preferences.getString("sortDir", "desc");
        sortType = Prefs.getInstance().preferences.getString("sortType", "length");
    }

    public static void saveOptions() {
        //save prefs
        Prefs.getInstance().preferences.edit().putBoolean("showAdvancedOptions", SearchOptions.showAdvanced).apply();

        Prefs.getInstance().preferences.edit().putBoolean("useLowerCase", SearchOptions.useLowerCase).apply();
        Prefs.getInstance().preferences.edit().putBoolean("useGrayLetters", SearchOptions.useGrayLetters).apply();
        Prefs.getInstance().preferences.edit().putString("rack", SearchOptions.rack).apply();
        Prefs.getInstance().preferences.edit().putString("contains", SearchOptions.contains).apply();
        Prefs.getInstance().preferences.edit().putString("ends", SearchOptions.ends).apply();
        Prefs.getInstance().preferences.edit().putString("starts", SearchOptions.starts).apply();
        Prefs.getInstance().preferences.edit().putString("dict", SearchOptions.dict).apply();
        Prefs.getInstance().preferences.edit().putString("scoreType", SearchOptions.scoreType).apply();
        Prefs.getInstance().preferences.edit().putString("sortDir", SearchOptions.sortDir).apply();
        Prefs.getInstance().preferences.edit().putString("sortType", SearchOptions.sortType).apply();



    }

    /**
     * Sums letter values over the uppercase letters A to Z in word; anything else, including
     * lowercase letters and '?', adds 0. With scoreType "wwf", "QUIZ" scores 10+2+1+10 = 23; with
     * the other table it scores 10+1+1+10 = 22.
     */
    public static int scoreWord(String word, boolean containsBlanks){

        String check[] = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z",""};
        int score[] = {1,3,3,2,1,4,2,4,1,8,5,1,3,1,1,3,10,1,1,1,1,4,4,8,4,10,0};


        if(scoreType.equals("wwf")) {
            //wwf letter scores
            int score2[] = {1,2,4,2,1,4,3,3,1,10,5,1,4,2,1,4,10,1,1,1,2,5,4,8,3,10,0};
            // Copies the 27 wwf values over the default table, entry by entry.
            for(int i=0;i<score2.length;i++) score[i] = score2[i];

        }


        int sc = 0;
        // Only the first 26 entries are read, so the empty last pattern is never searched.
        for(int i=0;i<26;i++){
            String testString = word;

            String letter = check[i];

            int icount = 0;
            int index = testString.indexOf(letter);

            // Counts occurrences by cutting the string after each match. For example, "BOOK" finds
            // O twice, so with wwf values O adds 2.
            while(index != -1){
                icount++;
                testString = testString.substring(index +1);
                index = testString.indexOf(letter);
            }

            if(icount > 0){
                sc = sc + (icount * score[i]);
                // Removes the counted letter from word. Each pattern is a single uppercase
                // letter, so the regex matches it literally.
                word = word.replaceAll(check[i], "");
            }
        }

        return sc;
    }

    public static void showKeyboard(View v, MainActivity activity){

        // Shows the in-app keyboard, hides the tab bar, and closes the system soft keyboard for v
        // so that only the in-app keyboard is visible.
        if(keyboardView != null) { keyboardView.setVisibility(View.VISIBLE); keyboardView.setEnabled(true); }
        if(activity != null) {
            activity.tabBar.setVisibility(View.GONE);
        }

        if(v != null) {

            Context ctx = AppController.appContext;

            InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    }

    public static void hideKeyboard(MainActivity activity){

        // Reverses showKeyboard; the system soft keyboard is left as it is.
        if(keyboardView != null) { keyboardView.setVisibility(View.GONE); keyboardView.setEnabled(false); }
        if(activity != null) {
            activity.tabBar.setVisibility(View.VISIBLE);
        }


    }



}
