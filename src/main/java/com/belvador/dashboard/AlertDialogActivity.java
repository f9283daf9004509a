package com.belvador.dashboard;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Declares no members of its own; all behavior comes from AppCompatActivity.
 */
public class AlertDialogActivity extends AppCompatActivity {
}
