/*
 * Pairs a word with its score and a groupStart flag, and orders results by the sort settings held
 * in SearchOptions. Because compareTo reads those static settings, each sort uses whatever
 * settings are current when it runs.
 */
package settings;

public class SearchResult implements Comparable {

    public String word;
    public int score;
    public boolean groupStart;


    public SearchResult(){

    }

    public SearchResult(String w, int s, String u, boolean start){

        word = w;
        score = s;
        groupStart = start;

    }

    public String toString(){ //word followed by its score
        return word + ". " + score;
    }

    /**
     * By length, descending: longer words come first and equal lengths go A to Z, ignoring case;
     * ascending reverses both, so ties go Z to A. Score sorting works the same way; for example,
     * by score descending, "cat" and "dog" both at 5 put cat first.
     */
    public int compareTo(Object obj){

        int returnValue = 0;
        SearchResult o = (SearchResult)obj;

        //order the array based on score, length and direction

        if(SearchOptions.sortType.equals("length")) {
            if(SearchOptions.sortDir.equals("desc")){

                if(o.word.length() == word.length()){
                    //compare by name
                    returnValue = word.compareToIgnoreCase(o.word);

                } else {
                    //compare by length
                    returnValue = o.word.length() - word.length(); //descending

                }
            } else {

                if(o.word.length() == word.length()){
                    //compare by name
                    returnValue = o.word.compareToIgnoreCase(word);

                } else {
                    //compare by length
                    returnValue = word.length() - o.word.length(); //ascending order

                }

            }
        } else {  //sort after score
            if(SearchOptions.sortDir.equals("desc")){

                if(o.score == score)
                    returnValue = word.compareToIgnoreCase(o.word);
                else
                    returnValue = o.score - score; //descending

            } else {

                if(o.score == score)
                    returnValue = o.word.compareToIgnoreCase(word); //ascending
                else
                    returnValue = score - o.score;

            }
        }

     return returnValue;


    }

}
