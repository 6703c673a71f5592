package com.raldazo.common;

import com.raldazo.common.library.ExitMenuActivity;

/**
 * The app's exit menu: the library's, started by the inherited handle(activity).
 */
public class ExitMenuActivityExtended extends ExitMenuActivity {
}
