package app.folders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

// загрузка медиа и хранение в дата модели и кэше
class FoldersLoadingCollector(
    private val viewModel: FolderListViewModel,
    private val ids: HashSet<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The loading flag is raised before any work starts, so it covers the whole first stage.
        viewModel.loadingState.emit(true)

        // 1. Загрузка и формирование списка папок
        coroutineScope {
            FolderMapLoader(viewModel, ids).invoke(this)
        }
        // Visible folders are published before hidden folders are handled. Each later step checks
        // the caller's scope, so a cancelled load emits nothing further.
        if (scope.isActive) {
            viewModel.folderState.emit(FoldersState(viewModel.allFolders, false, 2))
        }

        // завершить только статусное событие
        if (scope.isActive) {
            viewModel.loadingState.emit(false)
        }

        // 2. Обновление списка скрытых папок (скрытые папки)
        if (scope.isActive) {
            coroutineScope {
                HiddenFoldersUpdater(viewModel, ids).invoke()
            }
        }

        // 3. Завершение — обновление UI со скрытыми папками (иначе — пока ещё без них)
        if (scope.isActive) {
            // This emits again after the hidden-folder step. If hidden folders are turned off,
            // allFolders is unchanged and the same state is repeated.
            viewModel.folderState.emit(FoldersState(viewModel.allFolders, false, 2))
        }
    }
}
