/*
 * An Activity with no behaviour beyond the base Activity.
 */
package com.valrenia.forum.activity.My;

import android.app.Activity;

public class PersonDetailActivity extends Activity {
}
