/*
 * Fills the preview list from the Preview activity's parallel mainTexts and subTexts lists, one
 * row per entry. A row whose main text equals "Screenshot" uses the screenshot layout and shows
 * the saved image file at half size. Every other row uses the plain two-text layout.
 * getItemViewType and getViewTypeCount report these two row kinds to the list, and getView repeats
 * the same test to choose which layout to inflate and fill.
 */
package com.example.FeedbackLibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

final class PreviewListAdapter extends ArrayAdapter<Object> {
	final Preview preview;

	PreviewListAdapter(Preview preview) {
		// mainTexts backs the adapter, so its size sets the row count; subTexts is read at the
		// same positions and must be at least as long.
		super(preview, ViewIds.mainText, preview.mainTexts);
		this.preview = preview;
	}

	@Override
	public final int getItemViewType(int position) {
		// Type 1 marks a screenshot row and 0 a text row; position must lie within mainTexts.
		return preview.mainTexts.get(position).equals("Screenshot")?1:0;
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
				
		// A screenshot row is inflated afresh on every call even when a recycled view is offered,
		// while a text row reuses convertView when there is one.
		if (convertView == null ||
				getItemViewType(position) == 1) {
			LayoutInflater vi = (LayoutInflater) preview.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			if (getItemViewType(position) == 1) {
				convertView = vi.inflate(LayoutIds.row_screenshot, null);
			} else {
				convertView = vi.inflate(LayoutIds.row_normal, null);
			}						
		}
		
		if (preview.mainTexts.get(position).equals("Screenshot")) {
			
			// Decodes the file from FeedbackActivity's static directory and file name each time
			// the row is drawn.
			Bitmap b =
					BitmapFactory.decodeFile(FeedbackActivity.screenshotDirectory +
							File.separator + FeedbackActivity.screenshotFileName);
				int width=b.getWidth();
				int height=b.getHeight();

			    // Shrink the screenshot to half its size for the preview row.
			    Matrix matrix = new Matrix();
			    matrix.postScale(0.5F, 0.5F);

			    // With the 0.5 scale, a 1080x1920 capture becomes a 540x960 bitmap.
			    Bitmap resizedBitmap = Bitmap.createBitmap(b, 0, 0, width, height,matrix, true);
			    
				ImageView img = (ImageView)
				convertView.findViewById(ViewIds.screenshotImage);
				img.setScaleType(ImageView.ScaleType.CENTER);
				img.setImageBitmap(resizedBitmap);
				
			    final TextView tvmt = (TextView) convertView.findViewById(ViewIds.mainText);
			    tvmt.setText((CharSequence) preview.mainTexts.get(position));
			    final TextView tvst = (TextView) convertView.findViewById(ViewIds.subText);
			    tvst.setText((CharSequence) preview.subTexts.get(position));
		} else {
			// This row is just text.
			if (getItemViewType(position) == 0) {
				final TextView tv = (TextView) convertView.findViewById(ViewIds.mainText);
				tv.setText((CharSequence) preview.mainTexts.get(position));
				final TextView tvs = (TextView) convertView.findViewById(ViewIds.subText);
				tvs.setText((CharSequence) preview.subTexts.get(position));
			}
		}
		return convertView;
	}
}
