/*
 * Declares an empty interface; implementing it requires no methods.
 */
package ib.player.base;

public interface PlayerCallbacks {
}
