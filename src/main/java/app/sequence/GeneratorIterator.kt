/*
 * Lazy iterator over initializer(), nextFunction(previous) and so on, which stops at the first
 * null. Its states are: -2 not started, -1 consumed, 1 value ready, 0 finished.
 */
package app.sequence

class GeneratorIterator<T>(private val initializer: () -> T?, private val nextFunction: (T) -> T?) : Iterator<T> {
    private var state: Int = -2 // 初始化状态为 -2
    private var value: Any? = null // 使用 Any? 存储当前值 (T 或 null)

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (state < 0) {
            computeNext()
        }

        if (state == 0) {
            throw NoSuchElementException()
        }

        val result = value as T
        state = -1 // 状态机重置为 -1，表示当前值已被消费，需要下一次计算
        return result
    }

    // 内部方法，执行真正的迭代步骤
    private fun computeNext() {
        // State -1 follows only a non-null value, so value!! holds; once state is 0, this is never
        // called again.
        val nextValue = when (state) {
            -2 -> {
                initializer()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                nextFunction(value!! as T)
            }
        }

        value = nextValue
        state = if (nextValue == null) {
            0
        } else {
            1
        }
    }
}
