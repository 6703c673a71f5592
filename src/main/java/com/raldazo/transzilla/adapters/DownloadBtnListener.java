/*
 * Handles the start, stop and delete buttons of one download row. Each click builds an Intent,
 * limited to the app's own package, that carries a "type" code and the row's url. Start sends this
 * intent straight to the service. Stop and delete instead show a confirmation MessageDialog whose
 * extras carry the same type and url; request code 0 marks stop and 1 marks delete.
 */
package com.raldazo.transzilla.adapters;

import lib.android.ui.dialogs.message.MessageDialog;
import lib.android.ui.dialogs.message.MessageDialogBuilder;

import android.content.Intent;
import android.view.View;

import com.raldazo.tranzilla.R;

class DownloadBtnListener implements View.OnClickListener {
	
	/**
	 * Supplies the FragmentActivity used both to start the service and to get the fragment manager
	 * for the dialogs.
	 */
	final DownloadListAdapter adapter;
	private ViewHolder mViewHolder;
	private String url;
	
	public DownloadBtnListener(final DownloadListAdapter adapter, final String url, final ViewHolder viewHolder)
	{
		this.adapter = adapter;
		this.url = url;
		this.mViewHolder = viewHolder;
	}

	@Override
	public void onClick(View view) {
		// Setting the package makes the service intent explicit to this app, which newer Android
		// releases require for startService.
		final Intent intent = new Intent("com.raldazo.transzilla.services.IDownloadService").setPackage(adapter.mContext.getPackageName());
		
		if(view.getId() == R.id.btnStart)
		{
			// Start is the only button that sends its intent here, with type 6.
			intent.putExtra("type", 6);
			intent.putExtra("url", url);
			adapter.mContext.startService(intent);
		}
		
		if(view.getId() == R.id.btnStop)
		{
			// Stop does not start the service itself; only the intent's extras go to the dialog.
			intent.putExtra("type", 4);
			intent.putExtra("url", url);
			
			((MessageDialogBuilder) ((MessageDialogBuilder) MessageDialog.createBuilder(adapter.mContext, adapter.mContext.getSupportFragmentManager())
			.setMessage(R.string.msg_cancel_download_dict)
			.setPositiveButtonText(R.string.ok)
			.setNegativeButtonText(R.string.cancel)
			.setRequestCode(0))
			.setExtras(intent.getExtras()))
			.show();
		}
		
		if(view.getId() == R.id.btnDelete)
		{
			// Delete uses the same type 4 as stop; only its message and request code 1 differ.
			intent.putExtra("type", 4);
			intent.putExtra("url", url);
			((MessageDialogBuilder) ((MessageDialogBuilder) MessageDialog.createBuilder(adapter.mContext, adapter.mContext.getSupportFragmentManager())
			.setMessage(R.string.msg_remove_dictionary)
			.setPositiveButtonText(R.string.ok)
			.setNegativeButtonText(R.string.cancel)
			.setRequestCode(1))
			.setExtras(intent.getExtras()))
			.show();
		}
	}

}
