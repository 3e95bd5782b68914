/*
 * An Activity with no behaviour beyond the base Activity.
 */
package com.valrenia.forum.activity.Chat;

import android.app.Activity;

public class ChatActivity extends Activity {
}
