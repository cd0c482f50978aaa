/*
 * Feeds a ViewPager with one page per RecyclerView adapter, wrapping each adapter in a
 * GeneralRecycler fragment and titling it from the entry at the same index. getShowAdapter and
 * getLessonAdapter take for granted that index 0 holds a DlShowAdapter and index 1 a
 * DlLessonAdapter, casting to those types.
 */
package com.renrazo.dravovik.screens.main.downloaded_items;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renrazo.dravovik.screens.GeneralRecycler;

/**
 *
 * Adapter to send titles/fragments to ViewPager
 */
class DlItemsRecyclerAdapter extends FragmentStatePagerAdapter {

	final Context mContext;
	final String[] mTitles;
	final RecyclerView.Adapter[] mAdapters;

	public DlItemsRecyclerAdapter(FragmentManager fm, Context context, String[] titles, RecyclerView.Adapter... adapters) {
		super(fm);
		// Titles and adapters are paired by index, so unequal lengths, for example 2 titles and 3
		// adapters, throw here instead of at page lookup.
		if (titles.length != adapters.length) {
			throw new UnsupportedOperationException(getClass().getSimpleName() +
					"titles.length != adapters.length" +
					" (" + titles.length + " != " + adapters.length + ")");
		}
		mContext = context;
		mTitles = titles;
		mAdapters = adapters;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mTitles[position];
	}

	@Override
	public int getCount() {
		return mAdapters.length;
	}

	@Override
	public Fragment getItem(int position) {
		return GeneralRecycler.newInstance(mAdapters[position]);
	}

	public DlShowAdapter getShowAdapter() {
		return mAdapters == null ? null : (DlShowAdapter) mAdapters[0];
	}

	public DlLessonAdapter getLessonAdapter() {
		return mAdapters == null ? null : (DlLessonAdapter) mAdapters[1];
	}
}
