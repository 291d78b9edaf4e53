package app.ast.activity;

import flc.ast.BaseAc;

/**
 * The settings screen's type. No screen of the app opens it; only FinishOnClickListener's case 21
 * names it, to close it.
 */
public abstract class SettingsActivity extends BaseAc {
}
