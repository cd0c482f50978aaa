/*
 * Lists downloaded lessons and shows a download percentage for each, built from three audio parts
 * weighted 40 for the lesson audio, 30 for the dialogue and 30 for the review.
 * updateDownloadingItemProgress reads each lesson from the database; a part whose mp3 path does
 * not start with "http" counts in full, otherwise its share comes from the matching
 * DownloadManager entry among those DownloadReceiver lists. After all items are set it refreshes
 * the list and, unless every item is complete, schedules itself again on mDownloadProgressHandler.
 * Listeners on the RecyclerView stop and restart that loop as the list leaves and rejoins the
 * window.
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
import com.renrazo.dravovik.adapters.LessonItemAdapter;
import com.renrazo.dravovik.data.lessondata.Lesson;
import com.renrazo.dravovik.utility.DownloadReceiver;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Adapter to send DlLessonItems to the RecyclerView.
 */
class DlLessonAdapter extends RecyclerView.Adapter<LessonItemAdapter.LessonHolder> {

	/**
	 * The three weights add up to 100, so a lesson with all parts stored locally reads exactly
	 * 100.
	 */
	private static final int DOWNLOAD_WEIGHT_LESSON = 40;
	private static final int DOWNLOAD_WEIGHT_REVIEW = 30;
	private static final int DOWNLOAD_WEIGHT_DIALOGUE = 30;

	private ArrayList<DlLessonItem> mItems;
	private Context mContext;
	/**
	 * Created with the constructing thread's Looper, so the polling runs on that thread.
	 */
	private Handler mDownloadProgressHandler = new Handler();
	private Runnable mDownloadProgressRunable;
	private DownloadedItemsFragment.ItemClickListener mClick;
	private final View.OnAttachStateChangeListener mAttachListener = new View.OnAttachStateChangeListener() {
		@Override
		public void onViewAttachedToWindow(View v) {
			// Clears any pending post before running at once, so re-attaching does not start a
			// second polling chain.
			mDownloadProgressHandler.removeCallbacksAndMessages(null);
			updateDownloadingItemProgress();
		}

		@Override
		public void onViewDetachedFromWindow(View v) {
			mDownloadProgressHandler.removeCallbacksAndMessages(null);
		}
	};

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		// Polling from here on follows the view's window attach state, and it restarts right away.
		recyclerView.addOnAttachStateChangeListener(mAttachListener);
		mDownloadProgressHandler.removeCallbacksAndMessages(null);
		updateDownloadingItemProgress();
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		recyclerView.removeOnAttachStateChangeListener(mAttachListener);
		mDownloadProgressHandler.removeCallbacksAndMessages(null);
	}

	public DlLessonAdapter(Context context, DlLessonItem[] items, DownloadedItemsFragment.ItemClickListener click) {
		mContext = context;
		mItems = new ArrayList<>();
		for (DlLessonItem item : items) {
			mItems.add(item);
		}
		mClick = click;

		// The first pass runs at construction, before any RecyclerView is attached.
		updateDownloadingItemProgress();
	}

	@Override
	public LessonItemAdapter.LessonHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return new LessonItemAdapter.LessonHolder(LayoutInflater.from(mContext)
				.inflate(R.layout.li_item_lesson, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(final LessonItemAdapter.LessonHolder lessonHolder, final int position) {
		final DlLessonItem item = mItems.get(position);
		// Incomplete rows show the progress bar and get no delete action.
		if (item.downloadPercentage < 100) {
			lessonHolder.setSimple(item.title, item.date, false);
			lessonHolder.setDownloadProgress(item.downloadPercentage);
		} else {
			lessonHolder.setSimple(item.title, item.date, true);
			lessonHolder.setDeleteClick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					removeLesson(item.id, position);
				}
			});
		}
		lessonHolder.setClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mClick.onItemClick(position, lessonHolder, item);
			}
		});
	}

	private void removeLesson(int lessonId, int itemPos) {
		// Removes the database record and then the row, and redraws the whole list.
		Lesson.deleteLessonFromDatabase(mContext, lessonId, null);
		mItems.remove(itemPos);
		notifyDataSetChanged();
	}

	public int getItemCount() {
		return (mItems.size());
	}

	private void updateDownloadingItemProgress() {
		// JSON objects whose "id" fields are DownloadManager download ids.
		JSONArray downloadItemIds = DownloadReceiver.getDownloadingItemIds(mContext);
		DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Query q = new DownloadManager.Query();

		boolean allDownloaded = true;

		// These byte counts are reassigned from each matching cursor row before use.
		int totalDownloadBytes = 0;
		int bytesDownloadedSoFar = 0;
		for (int i = 0; i < mItems.size(); i++) {
			int lessonId = mItems.get(i).id;
			String lessonIdString = String.valueOf(lessonId);
			int downloadPercentage = 0;
			Lesson lesson = Lesson.getLessonFromDatabase(mContext, lessonId);
			// A path not starting with "http" means the lesson audio is already local, so it
			// counts in full.
			if (!lesson.lessonMp3.startsWith("http")) {
				downloadPercentage += DOWNLOAD_WEIGHT_LESSON;
			} else {
				try {
					// Queries every listed download and keeps the first one that has a row and a
					// local filename, whose file maps to this lesson id, and whose type is 2; with
					// no such download the part adds 0.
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
						String lessonIdToDownload = DownloadReceiver.getItemIdFromMp3(mp3);
						if (lessonIdString.equals(lessonIdToDownload)) {
							int downloadType = DownloadReceiver.downloadType(mContext, id);
							// download type 2: lesson audio
							if (downloadType == 2) {
								totalDownloadBytes = c.getInt(c.getColumnIndex("total_size"));
								bytesDownloadedSoFar = c.getInt(c.getColumnIndex("bytes_so_far"));
								// Float share times weight, cut to int by the compound assignment:
								// 500,000 of 1,500,000 bytes gives 0.333 × 40 = 13.3, so 13 is
								// added.
								downloadPercentage += ((float)bytesDownloadedSoFar / totalDownloadBytes) * DOWNLOAD_WEIGHT_LESSON;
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
			// Same search as the lesson audio, but matching type 3 and weighted 30.
			if (!lesson.dialogueMp3.startsWith("http")) {
				downloadPercentage += DOWNLOAD_WEIGHT_DIALOGUE;
			} else {
				try {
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
						String lessonIdToDownload = DownloadReceiver.getItemIdFromMp3(mp3);
						if (lessonIdString.equals(lessonIdToDownload)) {
							int downloadType = DownloadReceiver.downloadType(mContext, id);
							// download type 3: dialogue audio
							if (downloadType == 3) {
								totalDownloadBytes = c.getInt(c.getColumnIndex("total_size"));
								bytesDownloadedSoFar = c.getInt(c.getColumnIndex("bytes_so_far"));
								downloadPercentage += ((float) bytesDownloadedSoFar / totalDownloadBytes) * DOWNLOAD_WEIGHT_DIALOGUE;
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
			// Same search again, matching type 4 and weighted 30.
			if (!lesson.reviewMp3.startsWith("http")) {
				downloadPercentage += DOWNLOAD_WEIGHT_REVIEW;
			} else {
				try {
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
						String lessonIdToDownload = DownloadReceiver.getItemIdFromMp3(mp3);
						if (lessonIdString.equals(lessonIdToDownload)) {
							int downloadType = DownloadReceiver.downloadType(mContext, id);
							// download type 4: review audio
							if (downloadType == 4) {
								totalDownloadBytes = c.getInt(c.getColumnIndex("total_size"));
								bytesDownloadedSoFar = c.getInt(c.getColumnIndex("bytes_so_far"));
								downloadPercentage += ((float) bytesDownloadedSoFar / totalDownloadBytes) * DOWNLOAD_WEIGHT_REVIEW;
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
			// Stored on the item so onBindViewHolder can choose the progress row or the complete
			// row.
			mItems.get(i).downloadPercentage = downloadPercentage;
			if (downloadPercentage < 100) {
				allDownloaded = false;
			}
		}
		// A single refresh after every item is updated, not one per item.
		notifyDataSetChanged();

		// Polling ends once every item reaches 100, or while the list is off screen.
		if (!allDownloaded) {
			mDownloadProgressRunable = new Runnable() {
				@Override
				public void run() {
					updateDownloadingItemProgress();
				}
			};
			// The runnable is posted again after 200 ms, which gives the next polling pass.
			mDownloadProgressHandler.postDelayed(mDownloadProgressRunable, 200);
		}
	}

	/**
	 * Row model filled from a cursor: id from column 0 and title from column 1. The constructor
	 * does not set date, and downloadPercentage is written by each polling pass.
	 */
	static class DlLessonItem {
		public int id;
		public String title;
		public String date;
		public int downloadPercentage;

		public DlLessonItem(Cursor c) {
			id = c.getInt(0);
			title = c.getString(1);
		}
	}
}
