package app.deeplink.ui

import android.view.View
import com.obvator.welritec.paylibnative.ui.databinding.WelritecNativeFragmentDeeplinkResultBinding

/**
 * Фабричный экземпляр для ViewBinding фрагмента [DeeplinkResultFragment].
 */
private val BINDER = { pv: View -> WelritecNativeFragmentDeeplinkResultBinding.bind(pv) }
