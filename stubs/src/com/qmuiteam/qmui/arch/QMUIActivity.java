/*
 * Stand-in for QMUI's arch module (com.qmuiteam:arch), which no registry serves: the activity
 * base the app's BaseActivity extends. Only what the app uses is here.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
