/*
 * Gets positions from ComboBoxActivity: the from side for types 0 and 2, the to side for types 1
 * and 3.
 */
package com.raldazo.transzilla;

/**
 * Told the position, in its own language list, of the language picked in ComboBoxActivity.
 */
public interface ComboBoxListener {
    void onFromLanguageChanged(int position);

    void onToLanguageChanged(int position);
}
