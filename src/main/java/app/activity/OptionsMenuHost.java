package app.activity;

import androidx.activity.ComponentActivity;

/**
 * An activity whose options menu can be rebuilt and that reports when it is fully drawn.
 */
public class OptionsMenuHost extends ComponentActivity {
}
