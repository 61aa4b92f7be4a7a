package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's player activity. The engine (its view, renderer and scripts) is
 * not here: the game's activity runs on a plain Activity.
 */
public class UnityPlayerActivity extends Activity {
}
