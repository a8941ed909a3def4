package editor

/**
 * The player-track branch of [FilterColorClickListener] (index values other than 0 and 1): it
 * applies a track selection to the bundled player's internals (n4.e_2, b9.k_2, o2.z_2, y2.g_2,
 * h2.m0_2), which are not in the build. Kept here, out of the build, as the first commit had it.
 */
internal object FilterColorClickListenerLibraryKinds {
    fun onClick(filter: Any, fragment: Any, duoToneBinding: Any, binding: Any, index: Int) {
        when (index) {
            else -> {
                val adapter = filter as n4.e_2
                val player = fragment as b9.k_2
                // Nothing changes unless this check passes. The dismiss is inside it, so a failed
                // check leaves the dialog open.
                if (player.n(29)) {
                    val exoPlayer = player as o2.z_2
                    val parameters = exoPlayer.V() as y2.h_2
                    val builder = y2.g_2(parameters)
                    val track = binding as n4.m_2
                    val trackIndices = xd.b0_2.t(track.b)
                    val trackGroup = duoToneBinding as h2.m0_2
                    builder.e(h2.n0_2(trackGroup, trackIndices))
                    builder.i(track.a.b.c, false)
                    exoPlayer.m0(builder.a())
                    val trackName = track.c
                    // The track name is stored only when the adapter's value is 0; any other value
                    // leaves it untouched.
                    when (adapter.l) {
                        0 -> adapter.m.m.k[1] = trackName
                        else -> {}
                    }
                    adapter.k.r.dismiss()
                }
            }
        }
    }
}
