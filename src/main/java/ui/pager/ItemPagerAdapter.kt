package ui.pager

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import binder.ItemBinder
import com.github.chrisbanes.photoview.PhotoView
import pool.HolderPool
import java.util.ArrayList
import java.util.ConcurrentModificationException

/**
 * Пейджер для отображения элементов [List] в виде страниц с [PhotoView].
 */
class ItemPagerAdapter(
    private val context: Context,
    /**
     * Список элементов пейджера.
     */
    @JvmField
    val items: List<ItemInfo>,
    /**
     * Биндер, который привязывается к [View] в вызовах [PagerAdapter.instantiateItem].
     */
    @JvmField
    val binder: ItemBinder,
    /**
     * Значение [View.setEnabled] для создаваемых view страниц.
     */
    private val enabled: Boolean
) : PagerAdapter() {
    /**
     * [SparseArray] пулов holder'ов; используется только ключ 0.
     */
    private val pools = SparseArray<HolderPool>()

    /**
     * Массив состояний view'ов на указанных позициях. Используется для сохранения/восстановления
     * состояния, когда [View] не используется. Значения представляют собой [Bundle]s, хранящие
     * полученные от [View.saveHierarchyState] значения под ключом [KEY_STATE].
     */
    private var savedStates = SparseArray<Parcelable>()

    /**
     * Массив всех созданных [PageHolder]s.
     */
    private val pages = ArrayList<PageHolder>()

    /**
     * No state is saved here; a page keeps its state only if saveState ran while it was bound.
     */
    override fun destroyItem(parent: ViewGroup, position: Int, item: Any) {
        if (item is PageHolder) {
            parent.removeView(item.view)
            // Возвращаем holder в пул
            item.bound = false
        }
    }

    /**
     * @return количество элементов пейджера ([items].size).
     */
    override fun getCount(): Int = items.size

    /**
     * Говорит пейджеру, что [item] необходимо пересоздать через [instantiateItem].
     */
    override fun getItemPosition(item: Any): Int = POSITION_NONE

    override fun instantiateItem(parent: ViewGroup, position: Int): Any {
        // Пытаемся получить holder из пула
        var pool = pools[0]
        if (pool == null) {
            pool = HolderPool(this)
            pools.put(0, pool)
        }

        // Берём первый свободный holder, иначе создаём новый
        var holder: PageHolder? = null
        // Any unbound holder is reused, so the view count equals the most pages bound at once.
        for (candidate in pool.holders) {
            if (!candidate.bound) {
                holder = candidate
                break
            }
        }
        if (holder == null) {
            val owner = pool.adapter
            val photoView = PhotoView(owner.context)
            photoView.isEnabled = owner.enabled
            // While zoomed in (scale above 1), a drag stops the parent pager from taking the
            // touch, so panning does not turn the page.
            photoView.setOnViewDragListener { _, _ ->
                photoView.parent?.requestDisallowInterceptTouchEvent(photoView.scale > 1f)
            }
            holder = PageHolder(owner, photoView)
            owner.pages.add(holder)
            pool.holders.add(holder)
        }

        holder.bound = true
        holder.position = position
        val view = holder.view
        parent.addView(view)
        holder.position = position
        val adapter = holder.adapter
        adapter.binder.bind(holder.content, adapter.items[position])
        // Restored after binding, so the binder does not overwrite the saved hierarchy state.
        // Entries are never removed, so each instantiation at this position gets the same state.
        val savedState = savedStates[position]
        if (savedState is Bundle && savedState.containsKey(KEY_STATE)) {
            val state = savedState.getSparseParcelableArray<Parcelable>(KEY_STATE)
            if (state != null) {
                view.restoreHierarchyState(state)
            }
        }
        return holder
    }

    /**
     * Identity check: each holder owns exactly one view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean =
        obj is PageHolder && obj.view === view

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // A null or non-Bundle state leaves savedStates unchanged; a Bundle without KEY_STATES
        // resets it to empty.
        if (state != null && state is Bundle) {
            val bundle = state
            // The loader must be set before the parcelables are read from the bundle.
            bundle.classLoader = loader
            val savedStates = bundle.getSparseParcelableArray<Parcelable>(
                KEY_STATES
            )
            this.savedStates = savedStates ?: SparseArray()
        }

        super.restoreState(state, loader)
    }

    override fun saveState(): Parcelable {
        // Сохраняем состояния для каждой связанной страницы
        val holders = ArrayList<PageHolder>()
        // The size is read once, and any change to pools during the loop throws.
        val poolsSize = pools.size()
        for (i in 0 until poolsSize) {
            if (poolsSize != pools.size()) {
                throw ConcurrentModificationException()
            }

            pools.keyAt(i)
            val pool = pools.valueAt(i)
            for (holder in pool.holders) {
                if (holder.bound) {
                    holders.add(holder)
                }
            }
        }
        // States saved earlier for positions that are no longer bound stay in savedStates.
        for (holder in holders) {
            val position = holder.position
            val state = SparseArray<Parcelable>()
            holder.view.saveHierarchyState(state)
            val bundle = Bundle()
            bundle.putSparseParcelableArray(KEY_STATE, state)
            // Keyed by page position, so restoring matches a page by position, not by holder.
            savedStates.put(position, bundle)
        }
        val result = Bundle()
        result.putSparseParcelableArray(KEY_STATES, savedStates)
        return result
    }

    private companion object {
        /** Ключ состояния иерархии view в [Bundle] страницы. */
        const val KEY_STATE = "a"

        /** Ключ массива состояний страниц в [Bundle] адаптера. */
        const val KEY_STATES = "b"
    }
}
