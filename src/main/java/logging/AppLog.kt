/*
 * Defines an abstract logging Tree and a companion Broadcaster that is itself a Tree, so calls
 * such as AppLog.debug go straight to the companion. Each Broadcaster method reads the volatile
 * treeArray once into a local and loops over that snapshot, forwarding the same arguments to every
 * tree in it. Swapping in a new array therefore does not affect a broadcast already under way.
 * While the array is empty, as it starts, every call does nothing.
 */
package logging

class AppLog {

    abstract class Tree {
        private val localTag = ThreadLocal<String>()

        abstract fun verbose(message: String?, vararg args: Any?)

        abstract fun debug(message: String?, vararg args: Any?)

        abstract fun logThrowable(t: Throwable?)

        abstract fun warn(t: Throwable?, message: String?, vararg args: Any?)

        abstract fun error(t: Throwable?, message: String?, vararg args: Any?)
    }

    // Forwards every call to each registered tree.
    companion object Broadcaster : Tree() {
        private val trees = ArrayList<Tree>()

        /**
         * Volatile so that an array assigned on one thread is seen by loggers on other threads.
         * Readers take one reference per call.
         */
        @Volatile private var treeArray = emptyArray<Tree>()

        override fun verbose(message: String?, vararg args: Any?) {
            val trees: Array<Tree> = treeArray

            for (i in trees.indices) {
                // The spread operator passes args on as the callee's own varargs, not as a single
                // nested array argument.
                trees[i].verbose(message, *args)
            }
        }

        override fun debug(message: String?, vararg args: Any?) {
            val trees: Array<Tree> = treeArray

            for (i in trees.indices) {
                trees[i].debug(message, *args)
            }
        }

        override fun logThrowable(t: Throwable?) {
            val trees: Array<Tree> = treeArray

            for (i in trees.indices) {
                trees[i].logThrowable(t)
            }
        }

        override fun warn(t: Throwable?, message: String?, vararg args: Any?) {
            val trees: Array<Tree> = treeArray

            for (i in trees.indices) {
                trees[i].warn(t, message, *args)
            }
        }

        override fun error(t: Throwable?, message: String?, vararg args: Any?) {
            val trees: Array<Tree> = treeArray

            for (i in trees.indices) {
                trees[i].error(t, message, *args)
            }
        }
    }

}
