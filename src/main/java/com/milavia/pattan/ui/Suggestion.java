package com.milavia.pattan.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named in intents of the app's code that no screen reaches; it holds nothing of its own.
 */
public class Suggestion extends AppCompatActivity {
}
