/*
 * Holds the views of one download row and switches them among display states by choosing which of
 * start, stop and delete is visible, whether the progress bar shows and what the status says. Row
 * data travels as a SparseArray keyed by the KEY_ constants; getItemDataMap builds it and setData
 * shows it, also checking storage for a finished file or a partial download. A static map shared
 * by all holders keeps an integer state per url; saveActiveState writes it and restoreState
 * applies it. setData, onPause and bindTask do nothing unless the holder was built from a non-null
 * view, while the other state methods assume the views exist.
 */
package com.raldazo.transzilla.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raldazo.tranzilla.R;
import com.galdetec.download.utils.NetworkUtils;
import com.galdetec.download.utils.StorageUtils;
import com.galdetec.download.services.DownloadTask;

import java.util.HashMap;
import java.util.Map;

public class ViewHolder {

	/**
	 * SparseArray indices for row data; the KEY_SPEED slot holds the status text.
	 */
	public static final int KEY_URL = 0;
	public static final int KEY_SPEED = 1;
	public static final int KEY_PROGRESS = 2;
	public static final int KEY_IS_PAUSED = 3;
	public static final int KEY_NAME = 4;
	
	public TextView titleText;
	public TextView statusText;
	public ProgressBar progressBar;
	public Button btnStop;
	public Button btnStart;
	public Button btnDelete;
	
	private Context context;
	
	/**
	 * True only when the constructor received a non-null view and looked up the child views.
	 */
	private boolean hasInited = false;
	
	/**
	 * Static, so one url-to-state map is shared by every holder and every row. It stays null until
	 * the first saveActiveState call.
	 */
	private static Map activeStates;

	public ViewHolder(View itemView, Context context)
	{
		if(itemView != null)
		{
            titleText = (TextView) itemView.findViewById(R.id.dictName);
            statusText = (TextView) itemView.findViewById(R.id.status);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            btnStop = (Button)itemView.findViewById(R.id.btnStop);
            btnStart = (Button)itemView.findViewById(R.id.btnStart);
            btnDelete = (Button)itemView.findViewById(R.id.btnDelete);
            this.context = context;
			hasInited = true;
		}
	}
	
	/**
	 * Every slot is stored, even when its value is null.
	 */
	public static SparseArray getItemDataMap(final String name, final String url, final String status, final String progress, final String isPaused)
	{
		SparseArray data = new SparseArray();
		data.put(KEY_URL, url);
		data.put(KEY_NAME, name);
		data.put(KEY_SPEED, status);
		data.put(KEY_PROGRESS, progress);
		data.put(KEY_IS_PAUSED, isPaused);
		
		return data;
	}
	
	public void setData(SparseArray data)
	{
		if(hasInited)
		{
            titleText.setText((String)data.get(KEY_NAME));
			statusText.setText((String) data.get(KEY_SPEED));
			final String progress = (String) data.get(KEY_PROGRESS);
			// Null or empty progress shows 0; other text must parse as an int, for example "42"
			// gives 42, or a NumberFormatException is thrown.
			if(TextUtils.isEmpty(progress))
			{
				progressBar.setProgress(0);
			} else {
				progressBar.setProgress(Integer.parseInt(progress));
			}
			// Only "true", in any case, counts as paused; null or any other text does not.
			if(Boolean.parseBoolean((String) data.get(KEY_IS_PAUSED)))
			{
				onPause();
			}
			
			final String url = (String)data.get(KEY_URL);	
			// A stored file overrides the paused handling above: start and stop are hidden, status
			// reads "Installed", and state 1 is saved for the url.
			if(StorageUtils.fileExists(url, context))
			{
				btnStart.setVisibility(View.GONE);
				btnStop.setVisibility(View.GONE);
				btnDelete.setVisibility(View.VISIBLE);
				statusText.setText("Installed");
				progressBar.setVisibility(View.GONE);
				// state 1: download complete
				saveActiveState(url, 1);	
			} else if (StorageUtils.hasDownloadTemp(url, context)) {
				// A download under way keeps the given status and progress.
				onProcess();
			} else {
				// With neither a finished file nor a partial one, only the start button is shown.
				btnStart.setVisibility(View.VISIBLE);
				btnStop.setVisibility(View.GONE);
				btnDelete.setVisibility(View.GONE);
				statusText.setText("Not Installed");	
				progressBar.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Hides only the stop button; start, delete and progress are left as they were.
	 */
	public void onPause()
	{
		if(hasInited)
		{
			btnStop.setVisibility(View.GONE);
		}
	}
	
	public void setData(String name, String url, String status, String progress)
	{
		setData(name, url, status, progress, "false");
	}
	
	/**
	 * Updates only the status text and progress; the title, buttons and paused value are left
	 * untouched.
	 */
	public void setData(String name, String url, String status, String progress, String isPaused)
	{
		if(hasInited)
		{
			SparseArray data = getItemDataMap(name, url, status, progress, isPaused);
			statusText.setText(status);
			if(TextUtils.isEmpty(progress))
			{
				progressBar.setProgress(0);
			} else {
				progressBar.setProgress(Integer.parseInt((String) data.get(KEY_PROGRESS)));
			}	
		}
	}
	
	/**
	 * Fills the row from a live task. For example, speed 120, downloaded 500 and total 1000 give
	 * "120kbps | 500 / 1000"; the progress is truncated to int by the cast.
	 */
	public void bindTask(DownloadTask task)
	{
		if(hasInited)
		{
			titleText.setText(NetworkUtils.fileNameFromUrl(task.getUrl()));
			statusText.setText(task.getSpeed() + "kbps | " + task.getDownloadedSize() + " / " + task.getTotalSize());
			progressBar.setProgress((int) task.getProgress());
			if(task.isPaused())
			{
				onPause();
			}
		}
	}
	
	/**
	 * Does nothing until some state has been saved. After that, a url with no saved state, or with
	 * a code not listed below such as 2, falls to the default and is shown as stopped.
	 */
	public void restoreState(final String url)
	{
		if(activeStates != null)
		{
			int state = -1;
			if(activeStates.containsKey(url))
			{
				state = ((Integer) activeStates.get(url)).intValue();
			}
			switch (state)
			{
			case 1:
				onComplete();
				break;
			case 0:
				onProcess();
				break;
			case 6:
				onAdd();
				break;
			case 7:
				onStop();
				break;
			case 9:
				onError();
				break;
			default:
				onStop();
				break;
			}
		}
	}
	
	/**
	 * Creates the shared map on first use and replaces any earlier state for the url.
	 */
	public void saveActiveState(final String url, final Integer state)
	{
		if(activeStates == null)
		{
			activeStates = new HashMap();
		}
		activeStates.remove(url);
		activeStates.put(url, state);
	}
	
	/**
	 * Unlike setData, none of these state methods check hasInited; on a holder built from a null
	 * view, they throw a NullPointerException.
	 */
	public void onAdd()
	{
		btnStart.setVisibility(View.GONE);
		btnStop.setVisibility(View.VISIBLE);
		btnDelete.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		statusText.setText("Starting download...");	
	}
	
	public void onComplete()
	{
		btnStart.setVisibility(View.GONE);
		btnStop.setVisibility(View.GONE);
		btnDelete.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		statusText.setText("Installed");
	}
	
	/**
	 * The only state method that leaves the status text unchanged, so the text last set by setData
	 * or bindTask stays visible.
	 */
	public void onProcess()
	{
		btnStart.setVisibility(View.GONE);
		btnStop.setVisibility(View.VISIBLE);
		btnDelete.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}
	
	public void onStop()
	{
		btnStart.setVisibility(View.VISIBLE);
		btnStop.setVisibility(View.GONE);
		btnDelete.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		statusText.setText("Not Installed");
	}
	
	/**
	 * Same buttons and hidden progress bar as onStop; only the status text differs.
	 */
	public void onError()
	{
		btnStart.setVisibility(View.VISIBLE);
		btnStop.setVisibility(View.GONE);
		btnDelete.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		statusText.setText("Error");
	}
}
