package sessions

class SuspendListBuilder(
	val source: List<*>,
	val target: ArrayList<suspend () -> Unit>,
) : suspend (Any?) -> Any? {

	/**
	 * The argument comes back unchanged only for an empty source; any entry makes this throw.
	 */
	override suspend operator fun invoke(_continuation: Any?): Any? {
		var result = _continuation
		for (snippet in source) {
			// Only null entries pass the cast, and using one of them fails.
			if (snippet != null) {
				throw ClassCastException()
			}
			val shouldAdd: Boolean = throw NullPointerException()
			if (shouldAdd) {
				target.add(EmptySuspendFunction())
				throw NullPointerException()
			}
		}

		return result
	}
}
