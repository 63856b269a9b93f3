package com.milavia.pattan.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named by the app's code, but no job reaches this screen; it holds nothing of its own.
 */
public class Suggestion extends AppCompatActivity {
}
