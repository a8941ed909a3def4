/*
 * Plays one of four roles, chosen by which constructor builds it and recorded in kind: 0 is a lock
 * counter, 1 holds a name with a state holder, 2 wraps a ViewPager2 for ViewPagerHost, and 3
 * collects name=value entries for toString. The untyped fields adapter and state hold different
 * objects in each role. Each method casts them, so it works only on an instance built by the
 * matching constructor and throws ClassCastException otherwise. In role 2,
 * removePageChangeListener detaches whatever callback addPageChangeListener last stored in state.
 */
package app.pager

import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.b_2
import app.indicator.ViewPagerHost
import app.pagechange.PageChangeListener
import app.state.StateHolder
import app.thumbnail.ComponentProcessor
import app.inject.VideoActionReference
import com.google.android.gms.internal.measurement.e6_2
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * **Как устроено (простыми словами):** Один класс для нескольких ролей, роль задаёт конструктор ([kind]):
 * 0 — счётчик блокировок ([block]/[unblock]), 1 — имя со значением, 2 — обёртка над [ViewPager2] для [ViewPagerHost],
 * 3 — сборщик строки «имя=значение» для [toString].
 */
class ViewPagerController : ViewPagerHost {

    /**
     * Role tag from 0 to 3; only toString checks it, and the other methods rely on their casts.
     */
    val kind: Int
    /**
     * Per role this holds an AtomicInteger counter (0), a StateHolder (1), the last page callback
     * (2) or the entry list (3).
     */
    var state: Any? = null
    val adapter: Any?

    constructor(viewPager2: ViewPager2) {
        this.kind = 2
        this.adapter = viewPager2
    }

    constructor(name: String, state: StateHolder, switchingClip: ComponentProcessor) {
        this.kind = 1
        this.adapter = name
        this.state = state
    }

    override fun addPageChangeListener(onPageChangeListener: PageChangeListener) {
        val onPageChangeCallback = b_2(4, onPageChangeListener)
        // Stored so removal can detach the same instance; a second add overwrites it, so only the
        // latest callback can be removed.
        this.state = onPageChangeCallback
        (adapter as ViewPager2).b(onPageChangeCallback)
    }

    override fun getCurrentItem(): Int {
        return (adapter as ViewPager2).currentItem
    }

    override fun setCurrentItem(i: Int) {
        (adapter as ViewPager2).e(i, true)
    }

    override fun isNotEmpty(): Boolean {
        val pagerAdapter = (adapter as ViewPager2).adapter
        // A pager with no adapter counts as zero items, so it reports empty.
        return (pagerAdapter?.itemCount ?: 0) > 0
    }

    override fun removePageChangeListener() {
        // Null until addPageChangeListener runs, in which case removal does nothing.
        val onPageChangeCallback = state as b_2?
        if (onPageChangeCallback != null) {
            (adapter as ViewPager2).g(onPageChangeCallback)
        }
    }

    constructor(reference: VideoActionReference) {
        this.kind = 0
        this.adapter = AtomicBoolean(false)
        // The flag starts false, so block succeeds; the counter tracks calls to block that have
        // not yet been matched by unblock.
        this.state = AtomicInteger(0)
    }

    fun add(value: Any?, name: String) {
        val entry = e6_2.f(name, "=", value.toString())
        (state as ArrayList<String>).add(entry)
    }

    /**
     * Returns false without counting while the flag is true; otherwise, for example, two calls
     * raise the count to 2, needing two unblock calls.
     */
    fun block(): Boolean {
        synchronized(this) {
            if ((adapter as AtomicBoolean).get()) {
                return false
            }
            (state as AtomicInteger).incrementAndGet()
            return true
        }
    }

    override fun getCount(): Int {
        return (adapter as ViewPager2).adapter?.itemCount ?: 0
    }

    fun unblock() {
        synchronized(this) {
            (state as AtomicInteger).decrementAndGet()
            // The decrement happens before the check, so an unblock at 0 leaves the count at -1
            // and then throws.
            if ((state as AtomicInteger).get() < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }

    constructor(adView: Any?) {
        this.kind = 3
        this.state = ArrayList<String>()
        this.adapter = adView
    }

    override fun toString(): String {
        if (this.kind == 3) {
            val string = StringBuilder(100)
            // Throws NullPointerException if the role-3 constructor got null.
            string.append(adapter!!::class.java.simpleName)
            string.append('{')
            val items = state as ArrayList<*>
            val size = items.size
            // For entries "a=1" and "b=2" on an adapter of class Foo, this yields "Foo{a=1, b=2}",
            // with no separator after the last entry.
            for (i in 0 until size) {
                string.append(items[i] as String)
                if (i < size - 1) {
                    string.append(", ")
                }
            }
            string.append('}')
            return string.toString()
        }
        return super.toString()
    }
}
