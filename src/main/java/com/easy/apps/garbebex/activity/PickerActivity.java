/*
 * Runs MainActivity's behavior unchanged, under a separate final activity class.
 */
package com.easy.apps.garbebex.activity;

import android.annotation.SuppressLint;

import com.easy.apps.garbebex.activity.main.MainActivity;

@SuppressLint("UnsafeOptInUsageError")
public final class PickerActivity extends MainActivity {}
