package app.util

import android.content.Intent

/** True when the viewer was opened from the trash (MediaOpenAction puts the "is_trash" extra). */
fun isRestoreIntent(intent: Intent?): Boolean = intent?.getBooleanExtra("is_trash", false) == true
