/*
 * Dispatches one suspend call to one of eight bodies. These run migrations, forward a state value,
 * drain a message channel, store a session id, deliver lifecycle messages to a service, refresh
 * cached preferences, or emit the parameter to a collector. Each case casts argument, receiver and
 * p1 to the types it needs, so a mismatched pairing fails with a ClassCastException. Every case
 * except 1 returns Unit, and case 1 returns the receiver's result.
 */
package sessions

import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import app.billing.M3uParser
import dependencies.SubscriberRegistry
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import lifecycle.MessageComparator
import lifecycle.SessionStore
import messaging.MessageClient
import migration.MigrationRunner
import prefs.EditAction
import prefs.PreferenceMap
import settings.ConfigCache
import subscribers.SubscriberEntry

// Several suspend bodies share this class; caseIndex picks one, and receiver and argument are read per case.
class SessionLifecycleCoroutine(
	val caseIndex: Int,
	var receiver: Any?,
	val argument: Any?,
) : suspend (Any?) -> Any? {
	override suspend operator fun invoke(p1: Any?): Any? {
		return when (caseIndex) {
			0 -> {
				MigrationRunner.runMigrations(argument as List<*>, p1 as MigrationApi)
				Unit
			}
			1 -> (receiver as suspend (Any?) -> Any?).invoke((argument as DataState).value)
			2 -> {
				DataSource.collectInto(argument as DataSource, p1 as DataSink)
				Unit
			}
			3 -> {
				argument as MessageClient
				val count = (argument.remainingMessages as M3uParser).value as AtomicInteger
				// The loop decrements after each message, so it needs a positive start. With a
				// count of 3 it receives and dispatches exactly three messages and checks for
				// cancellation before each receive.
				check(count.get() > 0)
				do {
					(argument.scope as CoroutineScope).ensureActive()
					(argument.target as suspend (Any?) -> Any?).invoke((argument.messageQueue as ReceiveChannel<Any?>).receive())
				} while (count.decrementAndGet() != 0)
				Unit
			}
			4 -> {
				// A failed write is only logged, so the call still completes normally.
				try {
					(receiver as SessionStore).store.updateData(EditAction(ValueWriter(argument as String, null, 1), null, 1))
				} catch (e: IOException) {
					Log.w("FirebaseSessionsRepo", "Failed to update session Id: $e")
				}
				Unit
			}
			5 -> {
				argument as ArrayList<*>
				val client = receiver as MessageClient
				val collectionConfigs = SubscriberRegistry.getSubscribers()
				// With no registered subscribers nothing is built or sent.
				if (collectionConfigs.isEmpty()) {
					Log.d("SessionLifecycleClient", "Sessions SDK did not have any dependent SDKs register as dependencies." + " Events will not be sent.")
				} else {
					if (collectionConfigs.values.any { (it as SubscriberEntry).subscriber.isDataCollectionEnabled() }) {
						// Null messages are dropped and the rest sorted by MessageComparator, so
						// delivery order follows the comparator, not build order.
						for (session in mutableListOf(
							MessageClient.buildMessage(client, argument, 2),
							MessageClient.buildMessage(client, argument, 1)
						).filterNotNull().sortedWith(MessageComparator())) {
							if (client.target as Messenger? != null) {
								try {
									Log.d("SessionLifecycleClient", "Sending lifecycle ${session.what} to service")
									(client.target as Messenger?)?.send(session)
									continue
								} catch (e: RemoteException) {
									Log.w("SessionLifecycleClient", "Unable to deliver message: ${session.what}", e)
									// A message the service rejects is queued, the same as when no
									// Messenger is set.
									client.queueMessage(session)
									continue
								}
							}
							client.queueMessage(session)
						}
					} else {
						Log.d("SessionLifecycleClient", "Data Collection is disabled for all subscribers. Skipping this Event")
					}
				}
				Unit
			}
			6 -> {
				argument as ConfigCache
				// Only the store's first snapshot is read, and its entries are copied into a new
				// LinkedHashMap before the update.
				val preferences = argument.store.data.first() as PreferenceMap
				ConfigCache.update(argument, PreferenceMap(LinkedHashMap(preferences.asMap()), true))
				Unit
			}
			else -> {
				// Any other caseIndex emits p1 to the collector in argument.
				argument as FlowCollector<Any?>
				argument.emit(p1)
				Unit
			}
		}
	}
}
