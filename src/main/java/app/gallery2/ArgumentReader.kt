package app.gallery2

class ArgumentReader(
  private val kind: Int,
  private val fragment: InterstitialFragment,
) : () -> Any {

  /**
   * Kind 0 gives an Int, 1 a String that defaults to "main", and any other kind a Boolean. Missing
   * keys yield 0 or false.
   */
  override fun invoke(): Any = when (kind) {
    0 -> {
      val current = fragment.requireArguments().getInt("current")

      current
    }

    1 -> {
      val openFrom = fragment.requireArguments().getString("open_from")

      openFrom ?: "main"
    }

    else -> {
      val isForGroup = fragment.requireArguments().getBoolean("is_for_group")

      isForGroup
    }
  }
}
