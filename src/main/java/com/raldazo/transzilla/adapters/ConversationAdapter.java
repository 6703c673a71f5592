/*
 * Backs a chat-style list of MessageItem entries, each drawn as a speech bubble holding the
 * original text and its translation. Items are kept in a private list next to the ArrayAdapter's
 * own storage. getCount and getItem read only the private list, so adding and clearing must go
 * through this class to keep the two in step. getView reuses a recycled row when one is given and
 * sets the bubble background and alignment from the item's side.
 */
package com.raldazo.transzilla.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldazo.transzilla.data.MessageItem;
import com.raldazo.tranzilla.R;

import java.util.ArrayList;
import java.util.List;

public class ConversationAdapter extends ArrayAdapter {
	/**
	 * getCount and getItem read this list, so an item added only to the superclass would never be
	 * counted or shown.
	 */
	private List messages = new ArrayList();
	
	/**
	 * These three fields are reassigned on every getView call, so they only ever hold the views of
	 * the row bound most recently.
	 */
	private TextView bubbleText;
	private TextView bubbleTranslation;
	private LinearLayout wrapper;

	public void add(MessageItem object) {
		messages.add(object);
		super.add(object);
	}

	@Override
	public void add(Object object) {
		// A non-MessageItem argument fails here with a ClassCastException.
		add((MessageItem) object);
	}

	public ConversationAdapter(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
	}

	public void clear() {
		messages.clear();
		super.clear();
	}

	public int getCount() {
		return this.messages.size();
	}

	public MessageItem getItem(int index) {
		return (MessageItem)this.messages.get(index);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.listitem_conversation, parent, false);
		}

		wrapper = (LinearLayout) convertView
				.findViewById(R.id.wrapper);

		MessageItem coment = getItem(position);
		bubbleText = (TextView)convertView.findViewById(R.id.text);
		bubbleText.setText(coment.getText());
		bubbleTranslation = (TextView)convertView.findViewById(R.id.translation);
		bubbleTranslation.setText(coment.getTranslation());
		
		
		// A left item gets the bubble_from background and left gravity; any other item gets
		// bubble_to and right gravity.
		wrapper.setBackgroundResource(coment.isLeft() ? R.drawable.bubble_from
				: R.drawable.bubble_to);
		wrapper.setGravity(coment.isLeft() ? Gravity.LEFT : Gravity.RIGHT);
		
		// Gravity is set twice: on the wrapper's content above, and on the wrapper's own placement
		// here. The four margins are in pixels.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = coment.isLeft() ? Gravity.LEFT : Gravity.RIGHT;
		params.leftMargin = 10;
		params.rightMargin = 10;
		params.topMargin = 10;
		params.bottomMargin = 10;
		wrapper.setLayoutParams(params);
		
		return convertView;
	}

	public Bitmap decodeToBitmap(byte[] decodedByte) {
		// Decodes the whole array; a null array fails on its length, and BitmapFactory returns
		// null for bytes it cannot decode.
		return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
	}
}
