/*
 * Empty screen that the cash dialog's finish button opens once the counter reaches zero.
 */
package com.calradex.howtoztips;

import android.app.Activity;

public class FourthActivity extends Activity {
}
