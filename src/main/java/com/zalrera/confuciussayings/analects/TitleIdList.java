package com.zalrera.confuciussayings.analects;

import com.zalrera.confuciussayings.R;

import java.util.ArrayList;

/*
 * Creates the array list that holds the integer values of the book chapter names
 * for the text view with the book chapters
 */
class TitleIdList {

	// create array list
	private ArrayList<Integer> titleIds = new ArrayList<Integer>();

	// constructor
	TitleIdList() {
		populateTitleIds();
	}

	// add string resource IDs to array list
	private void populateTitleIds() {
		// Order defines the mapping. Index n must be book n, matching the row position in
		// ChapterAdapter and the raw file AnalDetails opens; 21 entries match getCount.
		titleIds.add(R.string.book00);
		titleIds.add(R.string.book01);
		titleIds.add(R.string.book02);
		titleIds.add(R.string.book03);
		titleIds.add(R.string.book04);
		titleIds.add(R.string.book05);
		titleIds.add(R.string.book06);
		titleIds.add(R.string.book07);
		titleIds.add(R.string.book08);
		titleIds.add(R.string.book09);
		titleIds.add(R.string.book10);
		titleIds.add(R.string.book11);
		titleIds.add(R.string.book12);
		titleIds.add(R.string.book13);
		titleIds.add(R.string.book14);
		titleIds.add(R.string.book15);
		titleIds.add(R.string.book16);
		titleIds.add(R.string.book17);
		titleIds.add(R.string.book18);
		titleIds.add(R.string.book19);
		titleIds.add(R.string.book20);

	}

	// return array list
	ArrayList<Integer> getTitleIds() {
		// Returns the live list, not a copy, so changes by a caller show up in later lookups.
		return titleIds;
	}

}
