package com.raldazo.transzilla;

import android.os.Bundle;

public class HistoryFragment_$FragmentBuilder_ {
    private Bundle args_ = new Bundle();

    HistoryFragment_$FragmentBuilder_() {}

    /**
     * Returns the subclass so views and listeners get wired. The args bundle stays empty.
     */
    public HistoryFragment build() {
        HistoryFragment_ fragment_ = new HistoryFragment_();
        fragment_.setArguments(this.args_);
        return fragment_;
    }
}
