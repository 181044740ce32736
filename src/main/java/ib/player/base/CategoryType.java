/*
 * The three kinds of playlist category: live channels, movies (VOD) and series.
 */
package ib.player.base;

public enum CategoryType {
    LIVE,
    VOD,
    SERIES
}
