/*
 * Suspends while the fragment's clusters model runs loadFoldersOnIo.
 */
package app.pages

class RefreshStoreLambda(private val fragment: ClusterPageFragment) {
    suspend operator fun invoke() {
        fragment.clustersModel().loadFoldersOnIo()
    }
}
