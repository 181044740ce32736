package ib.player.base.helper;

import io.realm.Realm;

/**
 * Runs on the main thread after one of AppContextHolder's Realm transactions has been committed.
 */
public interface Task extends Realm.Transaction.OnSuccess {
}
