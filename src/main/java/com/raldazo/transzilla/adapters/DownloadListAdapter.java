/*
 * List adapter for downloadable dictionaries. Each entry is a SparseArray built by
 * ViewHolder.getItemDataMap. Every row is bound through a fresh ViewHolder and gets its own
 * DownloadBtnListener for its three buttons. A row's state comes from the stored data, from
 * whether the file already exists in storage, and from ViewHolder's shared per-url state applied
 * by restoreState.
 */
package com.raldazo.transzilla.adapters;

import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.raldazo.tranzilla.R;
import com.galdetec.download.utils.StorageUtils;

import java.util.ArrayList;

public class DownloadListAdapter extends BaseAdapter
{
	/**
	 * Package-private so DownloadBtnListener can use it to start the service and reach the
	 * fragment manager.
	 */
	FragmentActivity mContext;
	private ArrayList dataList;
	
	public DownloadListAdapter(final FragmentActivity context)
	{
		mContext = context;
		dataList = new ArrayList();
	}

	@Override
	public int getCount()
	{
		return dataList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids follow the position, not the item, so an id changes when earlier items shift.
		return position;
	}
	
	/**
	 * Takes title before url and swaps them for the three-argument overload; items added this way
	 * start unpaused.
	 */
	public void addItem(final String title, final String url)
	{
		addItem(url, title, false);
	}
	
	public void addItem(final String url, final String title, final boolean isPaused)
	{
		// Status starts empty and progress null, which ViewHolder.setData shows as zero progress.
		SparseArray itemData = ViewHolder.getItemDataMap(title, url, "", null, String.valueOf(isPaused));
		dataList.add(itemData);
		notifyDataSetChanged();
	}
	
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View itemView = convertView;
		if(itemView == null)
		{
			// Inflated without a parent, so the root's layout_ attributes in the XML are not
			// applied.
			itemView = LayoutInflater.from(mContext).inflate(R.layout.listitem_download_dict, null);
		}
		
		SparseArray data = (SparseArray)dataList.get(position);
		String url = (String) data.get(ViewHolder.KEY_URL);
		itemView.setTag(url);
		// A new holder is built on every call rather than cached on the view.
		ViewHolder viewHolder = new ViewHolder(itemView, mContext);
		viewHolder.setData(data);
		
		if(StorageUtils.fileExists(url, mContext))
		{
			// The stop button is tagged with 1 only when the downloaded file already exists in
			// storage.
			viewHolder.btnStop.setTag(Integer.valueOf(1));	
		}
		
		// Runs after setData, so a saved state overrides the visibility setData chose; for an
		// existing file setData has just saved state 1.
		viewHolder.restoreState(url);
		
		final DownloadBtnListener listener = new DownloadBtnListener(this, url, viewHolder);
		
		viewHolder.btnStop.setOnClickListener(listener);
		viewHolder.btnStart.setOnClickListener(listener);
		viewHolder.btnDelete.setOnClickListener(listener);
		
		return itemView;
	}
}
