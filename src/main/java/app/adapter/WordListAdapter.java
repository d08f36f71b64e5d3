/*
 * Adapts an array of search results into list rows. Each row shows its word with letters colored
 * by match role, plus its score. Rows that start a group also get a collapsible heading and an
 * optional rectangle ad. All display choices come from static SearchOptions state, which a heading
 * click also changes before asking the results fragment's adapter to redraw.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialogs.DefinitionDialog;
import app.fragments.ResultsFragment;
import settings.SearchOptions;
import settings.SearchResult;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.thewordfinder.android.free.R;

import java.util.Locale;

public class WordListAdapter extends ArrayAdapter<SearchResult>
{
	public Context context;
	public int layoutResource;
	/**
	 * Must be a ResultsFragment when set, since both click handlers cast it; while null, clicks do
	 * nothing.
	 */
	public WordClickListener listener;
	public SearchResult[] items;
	
	public WordListAdapter(Context context, int layoutResource, SearchResult[] items)
	{
		super(context, layoutResource, items);
		this.layoutResource = layoutResource;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// Recycled rows keep their earlier visibility, so the code below sets each view's state
		// again.
		View row = convertView;
		if(row == null)
		{
			// Inflate a new view
			row = ((Activity)context).getLayoutInflater().inflate(layoutResource, parent, false);
		}
		
		final SearchResult item = this.items[position];
		final String word = item.word;
		StringBuilder wordHtml = new StringBuilder();
		char[] letters = word.toCharArray();
		
		int startsLeft = SearchOptions.starts.length();
		int containsLeft = SearchOptions.contains.length();
		int endsLeft = SearchOptions.ends.length();
		
		int startPos = word.indexOf(SearchOptions.starts);
		int containsPos = word.indexOf(SearchOptions.contains);
		int endsPos = word.indexOf(SearchOptions.ends);
		
		// Letters whose 1-based index is above this are the last ends.length() letters.
		int endLetterPos = word.length() - endsLeft;
		
		int index = 1;
		// Example: for PLANET with starts PL, contains AN and ends empty, startsLeft is 2 and
		// containsPos is 2. P and L go gray through starts, A and N go gray because indexes 3 and
		// 4 reach containsPos+1, then E and T stay plain.
		for(char letter : letters)
		{
			// Display result with extra letters in gray
			if(SearchOptions.useGrayLetters && startsLeft > 0 && index >= 1)
			{
				// This is the starting letters
				startsLeft--;
				wordHtml.append("<font color=\"#999999\">");
				wordHtml.append(Character.toUpperCase(letter));
				wordHtml.append("</font>");
			}
			else if(SearchOptions.useGrayLetters && containsLeft > 0 && index >= startsLeft + 1 && containsPos + 1 > 0 && index >= containsPos + 1)
			{
				// This is a contains letter
				containsLeft--;
				wordHtml.append("<font color=\"#999999\">");
				wordHtml.append(Character.toUpperCase(letter));
				wordHtml.append("</font>");
			}
			else if(SearchOptions.useGrayLetters && endsLeft > 0 && index > endLetterPos)
			{
				// This is an ending letter
				endsLeft--;
				wordHtml.append("<font color=\"#999999\">");
				wordHtml.append(Character.toUpperCase(letter));
				wordHtml.append("</font>");
			}
			else
			{
				// Orange highlight of blank tile value
				if(letter >= 'A' && letter <= '[')
				{
					wordHtml.append(letter);
				}
				else
				{
					wordHtml.append("<font color=\"#FF5500\">");
					wordHtml.append(Character.toUpperCase(letter));
					wordHtml.append("</font>");
				}
			}
			index++;
		}
		
		final LinearLayout rectContainer = row.findViewById(R.id.rectContainer);
		final RelativeLayout wordData = row.findViewById(R.id.wordData);
		final LinearLayout wordHeading = row.findViewById(R.id.wordHeading);
		
		int wordScore = SearchOptions.scoreWord(word, true);
		int wordScoreNoBlanks = SearchOptions.scoreWord(word, false);
		final TextView wordLengthTitle = row.findViewById(R.id.wordLengthTitle);
		if(item.groupStart)
		{
			// SearchOptions.wordLengths must be non-empty and end with an Integer.
			int lastWordLength = (Integer)SearchOptions.wordLengths.get(SearchOptions.wordLengths.size() - 1);
			int wordLength = word.length();
			
			// The ad slot shows for lengths whose lengthRows entry is 2 and for the last listed
			// length.
			boolean adGroup = SearchOptions.lengthRows[wordLength] == 2 || wordLength == lastWordLength;
			// The ad loads only when the container goes from hidden to shown, so a recycled row
			// already showing one sends no new request.
			if(adGroup && rectContainer.getVisibility() == View.GONE)
			{
				rectContainer.setVisibility(View.VISIBLE);
				AdView ad = row.findViewById(R.id.rectBanner);
				ad.loadAd(new AdRequest.Builder().build());
			}
			else if(!adGroup)
			{
				rectContainer.setVisibility(View.GONE);
			}
			
			wordHeading.setVisibility(View.VISIBLE);
			// Length sort shows the length and its count; any other sort shows the score and its
			// scoreCounts entry.
			wordLengthTitle.setText(SearchOptions.sortType.equals("length") ? String.format(Locale.ENGLISH, context.getString(R.string.lbl_num_letter_words), wordLength, SearchOptions.lengthCounts[wordLength]) : String.format(Locale.ENGLISH, context.getString(R.string.lbl_score_letter_words), wordScore, (SearchOptions.scoreCounts[wordScore])));
		}
		else
		{
			rectContainer.setVisibility(View.GONE);
			wordHeading.setVisibility(View.GONE);
		}
		
		wordHeading.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(listener != null)
				{
					ResultsFragment f = (ResultsFragment)listener;
					// Collapse or expand the group of this heading
					if(SearchOptions.sortType.equals("length"))
					{
						// Flipping the flag and then redrawing through the fragment's adapter
						// rebuilds the rows, so the group's word data hides or shows.
						SearchOptions.lengthCollapsed[word.length()] ^= true;
					}
					else
					{
						SearchOptions.scoreCollapsed[wordScore] ^= true;
					}
					f.adapter.notifyDataSetChanged();
				}
			}
		});
		
		TextView score = row.findViewById(R.id.wordScore);
		CharSequence wordScoreContents;
		if(!SearchOptions.scoreType.equals("hide"))
		{
			// Counts blanks, giving the same value as wordScore.
			wordScoreContents = new StringBuilder("<font color='black'>").append(String.valueOf(SearchOptions.scoreWord(word, true) + "</font>")).toString();
			score.setVisibility(View.VISIBLE);
			wordScoreContents = Html.fromHtml(wordScoreContents.toString());
		}
		else
		{
			score.setVisibility(View.GONE);
			wordScoreContents = "";
		}
		
		score.setText(wordScoreContents);
		
		TextView wordTitle = row.findViewById(R.id.word);
		// The case change covers the whole markup, tags included, and overrides the per-letter
		// uppercasing above.
		String upper = wordHtml.toString().toUpperCase(Locale.ENGLISH);
		String lower = wordHtml.toString().toLowerCase(Locale.ENGLISH);
		String currentDisplayWord = SearchOptions.useLowerCase ? lower : upper;
		wordTitle.setText(Html.fromHtml(currentDisplayWord));
		
		wordTitle.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(listener != null)
				{
					ResultsFragment f = (ResultsFragment)listener;
					// Looks up the word in the fragment's results by this position, so that array
					// must line up with items.
					new DefinitionDialog(f.activity, f.results[position].word).show();
				}
			}
		});
		
		boolean collapsed;
		if(SearchOptions.sortType.equals("length"))
		{
			collapsed = SearchOptions.lengthCollapsed[word.length()];
		}
		else
		{
			collapsed = SearchOptions.scoreCollapsed[wordScore];
		}
		
		// Collapsed groups keep their heading but hide each row's word data and show the down
		// arrow.
		if(collapsed)
		{
			wordData.setVisibility(View.GONE);
			((TextView)wordHeading.findViewById(R.id.wordScoreTitle)).setText(context.getString(R.string.lbl_down_arrow));
		}
		else
		{
			wordData.setVisibility(View.VISIBLE);
			((TextView)wordHeading.findViewById(R.id.wordScoreTitle)).setText(context.getString(R.string.lbl_up_arrow));
		}
		
		return row;
	}
	
	/**
	 * Empty interface used only as the listener field's type; clicks cast the listener to
	 * ResultsFragment instead.
	 */
	public interface WordClickListener
	{
	}
}
