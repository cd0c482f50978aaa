/*
 * Lists downloaded shows and tracks one audio file per show, weighted 100, whose progress comes
 * from the DownloadManager entry of type 1 that maps to the show id. Each pass rereads the show
 * from the database through Show.dbGet and counts a path not starting with "http" as complete.
 * mDownloadProgressRunable keeps the last posted runnable, so detaching cancels only that pass.
 * Deleting a show removes its row at once while the database delete runs on a separate thread.
 */
package com.renrazo.dravovik.screens.main.downloaded_items;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapters.ShowAdapter;
import com.renrazo.dravovik.data.Show;
import com.renrazo.dravovik.utility.DownloadReceiver;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Adapter to list downloaded shows
 */
class DlShowAdapter extends RecyclerView.Adapter<ShowAdapter.ShowItemHolder> {

	/**
	 * A show has one audio part, so it carries the whole 100.
	 */
	private static final int DOWNLOAD_WEIGHT_SHOW = 100;

	private ArrayList<DlShowItem> mItems;
	private Context mContext;
	private Handler mDownloadProgressHandler = new Handler();
	/**
	 * Replaced on each repost, so removeCallbacks always targets the pass currently waiting.
	 */
	private Runnable mDownloadProgressRunable;
	private DownloadedItemsFragment.ItemClickListener mClick;

	public DlShowAdapter(Context context, DlShowItem[] items, DownloadedItemsFragment.ItemClickListener click) {
		mContext = context;
		mItems = new ArrayList<>();
		for (DlShowItem item : items) {
			mItems.add(item);
		}
		mClick = click;
		// Starts polling at construction. It reposts every 200 ms until every show reaches 100
		// or the list leaves the window.
		updateDownloadingItemProgress();
	}

	private final View.OnAttachStateChangeListener mAttachListener = new View.OnAttachStateChangeListener() {
		@Override
		public void onViewAttachedToWindow(View v) {
			restartPolling();
		}

		@Override
		public void onViewDetachedFromWindow(View v) {
			mDownloadProgressHandler.removeCallbacks(mDownloadProgressRunable);
		}
	};

	/**
	 * Cancels the waiting pass before running one now, so only one chain of posts is alive.
	 */
	private void restartPolling() {
		mDownloadProgressHandler.removeCallbacks(mDownloadProgressRunable);
		updateDownloadingItemProgress();
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		recyclerView.addOnAttachStateChangeListener(mAttachListener);
		// A non-null window token means the list is already on screen; otherwise the attach
		// listener starts polling later.
		if (recyclerView.getWindowToken() != null) {
			restartPolling();
		}
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		recyclerView.removeOnAttachStateChangeListener(mAttachListener);
		mDownloadProgressHandler.removeCallbacks(mDownloadProgressRunable);
	}


	@Override
	public ShowAdapter.ShowItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return new ShowAdapter.ShowItemHolder(LayoutInflater.from(mContext).inflate(R.layout.li_item_lesson, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(final ShowAdapter.ShowItemHolder showItemHolder, final int position) {
		final DlShowItem item = mItems.get(position);
		if (item.downloadPercentage < 100) {
			// Rows under 100 get no click or delete handlers.
			showItemHolder.setSimple(item.title, "", false);
			showItemHolder.setDownloadProgress(item.downloadPercentage);
		} else {
			showItemHolder.setSimple(item.title, "", true);
			showItemHolder.setClick(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mClick.onItemClick(position, showItemHolder, item);
						}
					}, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							removeShow(item.id, position);
						}
					}
			);
		}
	}

	private void removeShow(final int showId, int itemPos) {
		// The database delete runs on its own thread while the row is removed right away, without
		// waiting for it.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Show.dbDelete(mContext, showId);
			}
		}).start();
		mItems.remove(itemPos);
		notifyDataSetChanged();
	}

	public int getItemCount() {
		return (mItems.size());
	}

	static class DlShowItem {
		public int id;
		public String mp3;
		public String title;
		public int downloadPercentage;

		/**
		 * Column order is id, title, mp3; progress does not use this mp3 but rereads the show's
		 * path from the database.
		 */
		public DlShowItem(Cursor c) {
			id = c.getInt(0);
			title = c.getString(1);
			mp3 = c.getString(2);
		}
	}

	private void updateDownloadingItemProgress() {
		JSONArray downloadItemIds = DownloadReceiver.getDownloadingItemIds(mContext);
		DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Query q = new DownloadManager.Query();
		boolean allDownloaded = true;

		int totalDownloadBytes = 0;
		int bytesDownloadedSoFar = 0;
		for (int i = 0; i < mItems.size(); i++) {
			int showId = mItems.get(i).id;
			String showIdString = String.valueOf(showId);
			int downloadPercentage = 0;
			Show show = Show.dbGet(mContext, showId);
			// A local path makes the show count as fully downloaded.
			if (!show.mp3.startsWith("http")) {
				downloadPercentage += DOWNLOAD_WEIGHT_SHOW;
			} else {

				try {
					// Uses the first listed download with a row and a local filename that maps to
					// this show id and has type 1; with no such download the show stays at 0.
					for (int j = 0; j < downloadItemIds.length(); j++) {
						long id = downloadItemIds.getJSONObject(j).getInt("id");
						q.setFilterById(id);
						Cursor c = dm.query(q);
						if (c == null || !c.moveToFirst()) {
							if (c != null) {
								c.close();
							}
							continue;
						}
						String mp3 = c.getString(c.getColumnIndex("local_filename"));
						if (mp3 == null) {
							c.close();
							continue;
						}
						String showIdToDownload = DownloadReceiver.getItemIdFromMp3(mp3);
						if (showIdString.equals(showIdToDownload)) {
							int downloadType = DownloadReceiver.downloadType(mContext, id);
							// download type 1: show audio
							if (downloadType == 1) {
								totalDownloadBytes = c.getInt(c.getColumnIndex("total_size"));
								bytesDownloadedSoFar = c.getInt(c.getColumnIndex("bytes_so_far"));
								// Cut to int by the compound assignment: 1,200,000 of 3,000,000
								// bytes gives 0.4 × 100 = 40.
								downloadPercentage += ((float) bytesDownloadedSoFar / totalDownloadBytes) * DOWNLOAD_WEIGHT_SHOW;
								c.close();
								break;
							}
						}
						c.close();
					}
				} catch (JSONException e) {
					Log.e(getClass().getName(), e.getLocalizedMessage(), e);
				}
			}
			mItems.get(i).downloadPercentage = downloadPercentage;
			if (downloadPercentage < 100) {
				allDownloaded = false;
			}
		}
		notifyDataSetChanged();

		// One show below 100 is enough to keep polling for the whole list.
		if (!allDownloaded) {
			mDownloadProgressRunable = new Runnable() {
				@Override
				public void run() {
					updateDownloadingItemProgress();
				}
			};
			mDownloadProgressHandler.postDelayed(mDownloadProgressRunable, 200);
		}
	}
}
