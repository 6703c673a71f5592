package com.raldazo.transzilla;

import android.os.Bundle;

public class TranslateFragment_$FragmentBuilder_ {

	private Bundle args_;

	TranslateFragment_$FragmentBuilder_() {
		args_ = new Bundle();
	}

	/**
	 * args_ holds nothing here, so the fragment gets an empty argument bundle.
	 */
	public TranslateFragment build() {
		TranslateFragment_ fragment_ = new TranslateFragment_();
		fragment_.setArguments(args_);
		return fragment_;
	}

}
