package sessions

import app.billing.M3uParser
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SessionRepository(name: String) {
    val mutex = Mutex()
    val counter = M3uParser(11)
    val requestManager = com.bumptech.glide.f_2 { }

    /**
     * This never returns null; it throws ClassCastException unless counter.value holds an
     * AtomicInteger.
     */
    fun getCount(): Int? = (counter.value as AtomicInteger).get()

    /**
     * Mutex is not reentrant, so calling withLock again inside block suspends forever.
     */
    suspend fun <T> withLock(block: suspend () -> T): T {
        return mutex.withLock { block() }
    }

    // Runs the block whether or not the lock could be taken; only a lock that was taken is released.
    suspend fun <T> withOwnership(block: suspend (Boolean) -> T): T {
        val hasOwnership = mutex.tryLock()
        try {
            return block(hasOwnership)
        } finally {
            if (hasOwnership) {
                mutex.unlock()
            }
        }
    }
}
