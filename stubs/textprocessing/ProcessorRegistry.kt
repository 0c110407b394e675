// Stand-in for an emoji library's text-processor registry: its load state, lock and init callbacks,
// and the processing that marks each emoji (a supplementary code point) with a span.
package textprocessing

import android.text.Annotation
import android.text.Spannable
import android.text.Spanned
import java.util.concurrent.locks.ReentrantReadWriteLock

class ProcessorRegistry private constructor() {
    fun interface InitCallback {
        fun onInitialized()
    }

    @JvmField
    val lock = ReentrantReadWriteLock()

    @JvmField
    val initCallbacks: MutableSet<InitCallback> = LinkedHashSet()
    private var loadState = LOADING

    fun getLoadState(): Int = loadState

    fun registerInitCallback(callback: InitCallback) {
        lock.writeLock().lock()
        try {
            // Only stored; the library calls back at once when loading has already ended.
            initCallbacks.add(callback)
        } finally {
            lock.writeLock().unlock()
        }
    }

    /** Ends loading; when loaded, the waiting callbacks are called once. */
    fun setLoadState(state: Int) {
        val waiting: List<InitCallback>
        lock.writeLock().lock()
        try {
            loadState = state
            waiting = initCallbacks.toList()
            initCallbacks.clear()
        } finally {
            lock.writeLock().unlock()
        }
        // Callbacks run on the calling thread, and a state other than LOADED drops them silently;
        // the library posts them to the main thread and reports failure.
        if (state == LOADED) waiting.forEach { it.onInitialized() }
    }

    fun process(text: Spannable) {
        var index = 0
        while (index < text.length) {
            val codePoint = Character.codePointAt(text, index)
            val end = index + Character.charCount(codePoint)
            if (Character.isSupplementaryCodePoint(codePoint) && text.getSpans(index, end, Annotation::class.java).isEmpty()) {
                // An Annotation marks each emoji here; the library sets an EmojiSpan taken from
                // its metadata.
                text.setSpan(Annotation("emoji", Integer.toHexString(codePoint)), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            index = end
        }
    }

    companion object {
        const val LOADING = 0
        const val LOADED = 1

        @Volatile
        private var instance: ProcessorRegistry? = null

        /** Creates the registry, in its loading state. */
        @JvmStatic
        fun init(): ProcessorRegistry = ProcessorRegistry().also { instance = it }

        @JvmStatic
        fun get(): ProcessorRegistry = checkNotNull(instance) { "ProcessorRegistry is not initialized" }
    }
}
