/*
 * Classifies each observer class by how its lifecycle callbacks can be dispatched: b answers 2
 * when the class has a generated _LifecycleAdapter taking the class, or has no n0_2-annotated
 * methods and every observer supertype answers 2, and 1 otherwise. Answers are memoized in a,
 * adapter entries kept in b, and recursion fills both maps for supertypes before the child reads
 * them.
 */
package androidx.lifecycle

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

abstract class f0_2 {
    companion object {
        /**
         * Memoized answer of b per class, always 1 or 2; written before every return except cache
         * hits.
         */
        @JvmField
        val a: HashMap<Class<*>, Int> = HashMap()

        /**
         * Entry per class answering 2: the value built from its own adapter constructor, or a list
         * merging its observer supertypes' entries.
         */
        @JvmField
        val b: HashMap<Class<*>, Any> = HashMap()

        // Instantiates the generated adapter; its result is never usable here, so this always throws.
        @JvmStatic
        fun a(constructor: Constructor<*>, observer: a0_2) {
            try {
                constructor.newInstance(observer)!!
            } catch (e1: IllegalAccessException) {
                throw RuntimeException(e1)
            } catch (e1: InstantiationException) {
                throw RuntimeException(e1)
            } catch (e1: InvocationTargetException) {
                throw RuntimeException(e1)
            }

            throw ClassCastException()
        }

        // Returns 2 when generated adapters were found for the class, otherwise 1; results are cached.
        @JvmStatic
        fun b(c: Class<*>): Int {
            val cache = a
            val cached = cache[c]
            if (cached != null) {
                return cached
            }
            var list: MutableList<Any?>? = null
            // Anonymous and local classes have no canonical name, so they skip every lookup and
            // answer 1.
            if (c.canonicalName != null) {
                var declaredConstructor: Constructor<*>?
                try {
                    val p = c.getPackage()
                    // Worked example: class Outer.Inner in package p.q loses the p.q. prefix to
                    // give Outer.Inner, dots become underscores to give Outer_Inner, and
                    // p.q.Outer_Inner_LifecycleAdapter is loaded; in the default package nothing
                    // is removed or added.
                    var canonicalName = c.canonicalName
                    val name: String = if (p != null) p.name else ""
                    if (name.isNotEmpty()) {
                        canonicalName = canonicalName!!.substring(name.length + 1)
                    }
                    canonicalName = canonicalName!!.replace(".", "_")
                    val className = if (name.isNotEmpty()) "$name.$canonicalName" else canonicalName
                    val generatedClass = Class.forName("${className}_LifecycleAdapter")
                    // A missing adapter class is a normal fallback, but an adapter class without a
                    // constructor taking c becomes a RuntimeException.
                    declaredConstructor =
                        generatedClass.getDeclaredConstructor(c) as Constructor<Any?>
                    if (!declaredConstructor.isAccessible) {
                        declaredConstructor.isAccessible = true
                    }
                } catch (e1: ClassNotFoundException) {
                    declaredConstructor = null
                } catch (e1: NoSuchMethodException) {
                    throw RuntimeException(e1)
                }

                val adapters = b

                if (declaredConstructor == null) {
                    val c1 = e_2.c
                    val map = c1.b
                    // A Boolean already stored under c in c1.b skips the declared-methods scan.
                    var hasLifecycleMethods =
                        map.get(c) as Boolean?
                    if (hasLifecycleMethods == null) {
                        val methods: Array<Method>
                        try {
                            methods = c.declaredMethods
                        } catch (e: NoClassDefFoundError) {
                            throw IllegalArgumentException(
                                "The observer class has some methods that use newer APIs"
                                        + " which are not available in the current OS version. Lifecycles "
                                        + "cannot access even other methods so you should make sure that "
                                        + "your observer classes only access framework classes that are "
                                        + "available in your min API level OR use lifecycle:compiler annotation processor.", e
                            )
                        }
                        hasLifecycleMethods = false
                        // The scan stops at the first n0_2-annotated method and hands all methods
                        // to c1.a; only a negative result is stored here.
                        for (method in methods) {
                            val annotation = method.getAnnotation(n0_2::class.java)
                            if (annotation != null) {
                                c1.a(c, methods)
                                hasLifecycleMethods = true
                                break
                            }
                        }
                        if (!hasLifecycleMethods) {
                            map.put(c, false)
                        }
                    }

                    if (!hasLifecycleMethods) {
                        val superclass = c.superclass

                        // A superclass answering 1 forces 1 for c; otherwise its b entry, ensured
                        // by the recursive call, is copied into a fresh list.
                        if (superclass != null && a0_2::class.java.isAssignableFrom(superclass)) {
                            if (b(superclass) == 1) {
                                a[c] = 1
                                return 1
                            } else {
                                val o = adapters.get(superclass)!!
                                list = ArrayList(o as Collection<*>)
                            }
                        }
                        val interfaces = c.interfaces
                        // Each observer interface is checked the same way and its entries
                        // appended, e.g. superclass 2 plus interface 2 gives one list of both; any
                        // interface answering 1 makes c answer 1.
                        for (iface in interfaces) {
                            if ((iface == null) || !a0_2::class.java.isAssignableFrom(iface)) {
                                continue
                            }
                            if (b(iface) == 1) {
                                a[c] = 1
                                return 1
                            }

                            if (list == null) {
                                list = ArrayList()
                            }
                            val o = adapters.get(iface)!!
                            list.addAll(o as Collection<*>)
                        }
                        // list stays null when no supertype is an observer, so c ends at 1.
                        if (list != null) {
                            adapters.put(c, list)
                            a[c] = 2
                            return 2
                        }
                    }

                } else {
                    // With its own adapter, supertypes are never examined.
                    adapters.put(c, ce.b_2.A(declaredConstructor))
                    a[c] = 2
                    return 2
                }
            }

            a[c] = 1
            return 1

        }

    }
}
