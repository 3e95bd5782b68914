package com.valrenia.forum.activity.Forum;

import android.app.Activity;

public class ForumPlateActivity extends Activity {
}
