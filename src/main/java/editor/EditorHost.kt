package editor

import androidx.fragment.app.Fragment
import com.easy.apps.garbebex.activity.EditImageActivity

/** The editor activity hosting an editor fragment. */
internal val Fragment.editActivity: EditImageActivity
    get() = requireActivity() as EditImageActivity
