package sessions

class EmptySuspendFunction : suspend () -> Unit {
    // Running this always fails with a NullPointerException.
    override suspend fun invoke() {
        throw NullPointerException()
    }
}
