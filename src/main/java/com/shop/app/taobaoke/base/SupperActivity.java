package com.shop.app.taobaoke.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that hosts the app's fragments.
 */
public class SupperActivity extends AppCompatActivity {
}
